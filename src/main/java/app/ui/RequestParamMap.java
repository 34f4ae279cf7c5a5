/*
 * A HashMap subclass whose constructors fill it with preset entries. Depending on the constructor,
 * it holds false flags for startup steps or font levels, a guest address form as request
 * parameters, four fixed long-to-name pairs, or one key-to-image-view entry. The map uses raw
 * types, so the kinds of keys and values depend on which constructor built it. A null value from
 * an optional field is kept as a key mapped to null, since HashMap allows null values.
 */
package app.ui;

import android.widget.ImageView;

import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;

import app.core.AppConfigHelper;

import java.util.HashMap;

import fonts.FontLevel;
import views.ViewUtils;

public final class RequestParamMap extends HashMap {

    // Variant 1 marks every font level as not yet handled, any other variant every startup step.
    public RequestParamMap(int variant) {
        if (variant != 1) {
            StartupStep step = StartupStep.FIREBASE_REMOTE_CONFIG;
            Boolean notDone = Boolean.FALSE;
            // Both startup steps, FIREBASE_REMOTE_CONFIG and LOAD_STARTUP_DATA, start as false.
            put(step, notDone);
            put(StartupStep.LOAD_STARTUP_DATA, notDone);
            return;
        }
        FontLevel level = FontLevel.FIRST;
        Boolean notDone = Boolean.FALSE;
        // All three font levels start as false.
        put(level, notDone);
        put(FontLevel.SECOND, notDone);
        put(FontLevel.THIRD, notDone);
    }

    // Guest address form as request parameters: variant 1 gives the billing keys, any other the delivery keys.
    public RequestParamMap(AddGuestAddressFragment addGuestAddressFragment, Country country, String str, int variant) {
        AddGuestAddressFragment addGuestAddressFragment2 = addGuestAddressFragment;
        if (variant != 1) {
            // Every text field is trimmed before it is stored; for example, " 12 " in the house
            // number field is sent as "12".
            put("delivery_guest_company_name", addGuestAddressFragment2.companyName.getText().toString().trim());
            put("delivery_guest_first_name", addGuestAddressFragment2.firstName.getText().toString().trim());
            put("delivery_guest_last_name", addGuestAddressFragment2.lastName.getText().toString().trim());
            // Lightspeed adds gender, middle name, extension and mobile number. Gender and mobile
            // number are null unless the configuration requires them.
            if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                put("delivery_guest_gender", AppConfigHelper.isGenderRequired() ? addGuestAddressFragment2.genderValue.getText().toString().trim() : null);
                put("delivery_guest_middle_name", addGuestAddressFragment2.middleName.getText().toString().trim());
                put("delivery_guest_extension", addGuestAddressFragment2.houseNumberExt.getText().toString().trim());
                put("delivery_guest_mobile_phone_number", AppConfigHelper.isMobilePhoneNumberRequired() ? ViewUtils.getText(addGuestAddressFragment2.mobilePhoneNumber) : null);
            } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                // Shopify adds the region code, which is null when the country has no regions, so
                // a region passed in str is dropped for such a country.
                put("delivery_guest_region_code", !country.hasRegions() ? null : str);
            }
            put("delivery_guest_street", addGuestAddressFragment2.street.getText().toString().trim());
            put("delivery_guest_house_number", addGuestAddressFragment2.houseNumber.getText().toString().trim());
            put("delivery_guest_zipcode", addGuestAddressFragment2.postcode.getText().toString().trim());
            put("delivery_guest_city", addGuestAddressFragment2.city.getText().toString().trim());
            put("delivery_guest_country_code", country.getCode());
            // The phone number is sent when the configuration requires it, and always on Shopify;
            // otherwise the key maps to null.
            put("delivery_guest_phone_number", AppConfigHelper.isPhoneNumberRequired() || AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY ? ViewUtils.getText(addGuestAddressFragment2.phoneNumber) : null);
            put("delivery_guest_email", addGuestAddressFragment2.email.getText().toString().trim());
            return;
        }
        // The billing branch repeats every delivery key with the billing_guest_ prefix and follows
        // the same platform and configuration rules.
        put("billing_guest_company_name", addGuestAddressFragment2.companyName.getText().toString().trim());
        put("billing_guest_first_name", addGuestAddressFragment2.firstName.getText().toString().trim());
        put("billing_guest_last_name", addGuestAddressFragment2.lastName.getText().toString().trim());
        if (AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            put("billing_guest_gender", AppConfigHelper.isGenderRequired() ? addGuestAddressFragment2.genderValue.getText().toString().trim() : null);
            put("billing_guest_middle_name", addGuestAddressFragment2.middleName.getText().toString().trim());
            put("billing_guest_extension", addGuestAddressFragment2.houseNumberExt.getText().toString().trim());
            put("billing_guest_mobile_phone_number", AppConfigHelper.isMobilePhoneNumberRequired() ? ViewUtils.getText(addGuestAddressFragment2.mobilePhoneNumber) : null);
        } else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            put("billing_guest_region_code", !country.hasRegions() ? null : str);
        }
        put("billing_guest_street", addGuestAddressFragment2.street.getText().toString().trim());
        put("billing_guest_house_number", addGuestAddressFragment2.houseNumber.getText().toString().trim());
        put("billing_guest_zipcode", addGuestAddressFragment2.postcode.getText().toString().trim());
        put("billing_guest_city", addGuestAddressFragment2.city.getText().toString().trim());
        put("billing_guest_country_code", country.getCode());
        put("billing_guest_phone_number", AppConfigHelper.isPhoneNumberRequired() || AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY ? ViewUtils.getText(addGuestAddressFragment2.phoneNumber) : null);
        put("billing_guest_email", addGuestAddressFragment2.email.getText().toString().trim());
    }

    /**
     * The four keys are Long values, so a lookup must use a long; for example, get(461L) finds an
     * entry and get(461) finds none.
     */
    public RequestParamMap() {
        put(461L, "FIREPERF_AUTOPUSH");
        put(462L, "FIREPERF");
        put(675L, "FIREPERF_INTERNAL_LOW");
        put(676L, "FIREPERF_INTERNAL_HIGH");
    }

    public RequestParamMap(String key, ImageView view, int variant) {
        // Every variant stores the same single key-to-view entry, so the variant never changes the
        // map's contents.
        switch (variant) {
            case 1:
                put(key, view);
                return;
            case 2:
                put(key, view);
                return;
            case 3:
                put(key, view);
                return;
            case 4:
                put(key, view);
                return;
            case 5:
                put(key, view);
                return;
            case 6:
                put(key, view);
                return;
            default:
                put(key, view);
                return;
        }
    }
}
