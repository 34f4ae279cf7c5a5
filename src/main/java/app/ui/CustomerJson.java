/*
 * JSON body that holds an OrderDetailsFragment's customer id and identifier under "customerid" and
 * "customeridentifier"; every kind writes the same two keys. org.json's put removes a key when its
 * value is null, so a null field leaves that key out of the body.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerJson extends JSONObject {

   public CustomerJson(OrderDetailsFragment fragment, int kind) throws JSONException {
      super();
      switch(kind) {
         case 1:
            this.put("customerid", fragment.customerId);
            this.put("customeridentifier", fragment.customerIdentifier);
            break;
         case 2:
            this.put("customerid", fragment.customerId);
            this.put("customeridentifier", fragment.customerIdentifier);
            break;
         default:
            this.put("customerid", fragment.customerId);
            this.put("customeridentifier", fragment.customerIdentifier);
      }

   }
}
