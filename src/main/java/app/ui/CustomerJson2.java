/*
 * Builds a JSON object from a Customer by calling put on itself during construction, so the
 * finished instance is the payload. The keys depend only on the platform reported by
 * AppConfigHelper. The Lightspeed platform adds company name, gender, middle name and both phone
 * numbers, and first name, last name and email are written for every platform. The action argument
 * picks a switch branch, but every branch, including the default for values other than 1 and 2,
 * writes the same keys in the same order.
 */
package app.ui;

import app.core.AppConfigHelper;

import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomerJson2 extends JSONObject
{
    /**
     * Throws JSONException when put rejects a value. org.json's put removes the key when the value
     * is null, so customer fields that are null are left out of the object rather than written as
     * JSON null.
     */
    public CustomerJson2(Customer customer, int action) throws JSONException
    {
        super();
        switch(action)
        {
            case 1:
                if(AppConfigHelper.getPlatform() == EcommercePlatform.LIGHTSPEED)
                {
                    put("companyname", customer.getCompanyName());
                    // Gender goes through NavigationHelper.genderToString, so the JSON holds that
                    // string rather than the Gender value itself.
                    put("gender", NavigationHelper.genderToString(customer.getGender()));
                    put("middlename", customer.getMiddleName());
                    put("phonenumber", customer.getPhoneNumber());
                    put("mobilephonenumber", customer.getMobilePhoneNumber());
                }
                // These are written after the platform check, so every platform gets these three
                // keys.
                put("firstname", customer.getFirstName());
                put("lastname", customer.getLastName());
                put("email", customer.getEmail());
                break;
            case 2:
                if(AppConfigHelper.getPlatform() == EcommercePlatform.LIGHTSPEED)
                {
                    put("companyname", customer.getCompanyName());
                    put("gender", NavigationHelper.genderToString(customer.getGender()));
                    put("middlename", customer.getMiddleName());
                    put("phonenumber", customer.getPhoneNumber());
                    put("mobilephonenumber", customer.getMobilePhoneNumber());
                }
                put("firstname", customer.getFirstName());
                put("lastname", customer.getLastName());
                put("email", customer.getEmail());
                break;
            default:
                if(AppConfigHelper.getPlatform() == EcommercePlatform.LIGHTSPEED)
                {
                    put("companyname", customer.getCompanyName());
                    put("gender", NavigationHelper.genderToString(customer.getGender()));
                    put("middlename", customer.getMiddleName());
                    put("phonenumber", customer.getPhoneNumber());
                    put("mobilephonenumber", customer.getMobilePhoneNumber());
                }
                put("firstname", customer.getFirstName());
                put("lastname", customer.getLastName());
                put("email", customer.getEmail());
        }
    }
}
