/*
 * Lists the shipping states that an order's status string can match. Each constant pairs the raw
 * value that Order.getShippingStatusParsed compares against with a text computed from a string
 * resource when the enum is initialized.
 */
package app.briritia.briritia.app.model.gson.usermanagement;

import app.briritia.briritia.R;

public enum ShippingStatus {
   SHIPPED("shipped", com.bumptech.glide.e_2.f(R.string.order_shippingstatus_shipped)),
   /**
    * The not-shipped state takes its text from the awaiting string resource.
    */
   NOTSHIPPED("notshipped", com.bumptech.glide.e_2.f(R.string.order_shippingstatus_awaiting)),
   CANCELLED("cancelled", com.bumptech.glide.e_2.f(R.string.order_shippingstatus_cancelled));

   private String value;
   private String textCode;

   private ShippingStatus(String value, String textCode) {
      this.value = value;
      this.textCode = textCode;
   }

   public String textCode() {
      return this.textCode;
   }

   public String value() {
      return this.value;
   }
}
