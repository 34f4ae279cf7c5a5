/*
 * Builds a JSON object from an Address by putting its fields under fixed lowercase keys during
 * construction, so the instance can go wherever a JSONObject is expected. The constructor throws
 * JSONException when a put fails.
 */
package app.ui;

import app.briritia.briritia.app.model.gson.usermanagement.Address;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserAddressJson extends JSONObject {
    public UserAddressJson(Address address, int type) throws JSONException {
        // A missing company name is sent as 0
        Object emptyCompanyName = 0;
        put("id", address.getId());
        // Type 1 builds a non-default address, any other type the default one
        put("isdefault", type != 1);
        put("companyname", address.getCompanyName() != null ? address.getCompanyName() : emptyCompanyName);
        // The remaining values go in exactly as returned; org.json's put removes the key for a
        // null value, so absent fields are left out of the object.
        put("firstname", address.getFirstName());
        put("lastname", address.getLastName());
        put("street", address.getStreet());
        put("housenumber", address.getHouseNumber());
        put("zipcode", address.getZipCode());
        put("city", address.getCity());
        put("countrycode", address.getCountryCode());
        put("regioncode", address.getRegionCode());
        put("phone", address.getPhone());
    }
}
