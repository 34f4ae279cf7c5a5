/*
 * Builds the JSON object sent for a user address. The keys depend on the constructor used and, for
 * the two-argument form, on the shop platform the app config reports. The two-argument form adds
 * platform fields to a shared set. The Address-only form writes a fixed set that includes region
 * and phone. The Long form carries just an id.
 */
package app.ui;

import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.usermanagement.Address;

import app.core.AppConfigHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddressJson extends JSONObject {
    /**
     * Lightspeed adds delivery and billing flags, attention-of and extension. Shopify adds the
     * default flag and first and last name. Any other platform gets only the shared keys below.
     */
    public AddressJson(Address address, int type) throws JSONException {
        if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            put("isdeliveryaddress", address.isDeliveryAddress());
            put("isbillingaddress", address.isBillingAddress());
            put("theattentionof", address.getTheAttentionOf());
            // A null extension is written as 0, because JSONObject.put with a null value removes
            // the key instead of storing it.
            put("extension", address.getExtension() == null ? 0 : address.getExtension());
        } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            put("isdefault", address.isDefault());
            put("firstname", address.getFirstName());
            put("lastname", address.getLastName());
        }

        put("id", address.getId());
        // A null company name is also sent as the number 0, so the companyname key is present in
        // every case.
        put("companyname", address.getCompanyName() != null ? address.getCompanyName() : 0);
        put("street", address.getStreet());
        put("housenumber", address.getHouseNumber());
        put("zipcode", address.getZipCode());
        put("city", address.getCity());
        put("countrycode", address.getCountryCode());
    }

    public AddressJson(Address address) throws JSONException {
        put("id", address.getId());
        put("isdefault", address.isDefault());
        put("companyname", address.getCompanyName() == null ? 0 : address.getCompanyName());
        put("firstname", address.getFirstName());
        put("lastname", address.getLastName());
        put("street", address.getStreet());
        put("housenumber", address.getHouseNumber());
        put("zipcode", address.getZipCode());
        put("city", address.getCity());
        put("countrycode", address.getCountryCode());
        put("regioncode", address.getRegionCode() != null ? address.getRegionCode() : 0);
        put("phone", address.getPhone());
    }

    public AddressJson(Long id) throws JSONException {
        put("id", id);
    }
}
