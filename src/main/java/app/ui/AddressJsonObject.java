/*
 * Builds JSON request bodies for addresses by having each constructor write its keys into the
 * object itself. Most constructors check AppConfigHelper.getShopType2() first. On Lightspeed they
 * add delivery and billing flags, the attention-of name and the extension, and on Shopify they add
 * the default flag, first and last names, region code and phone. The street, house number, zip
 * code, city, country and company keys follow for every platform. Customer identity comes from
 * GuestCheckoutStore, and one constructor builds a product line (id, quantity, optional variant)
 * rather than an address.
 */
package app.ui;

import app.briritia.briritia.app.model.gson.startup.Country;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.core.AppConfigHelper;
import app.checkout.GuestCheckoutStore;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Being a JSONObject subclass, each instance is itself the payload; the constructor chosen decides
 * which keys exist, and no keys are added after construction by this class.
 */
public final class AddressJsonObject extends JSONObject {

    /**
     * Both values fall back to null when nothing is stored, and org.json's put removes the key for
     * a null value, so a guest with no stored id gets an object without that key.
     */
    public AddressJsonObject() throws JSONException {
        this.put("customerid", GuestCheckoutStore.readString("customer_id", null));
        this.put("customeridentifier", GuestCheckoutStore.readString("customer_identifier", null));
    }

    /**
     * The type argument is never read, so this yields exactly the same two keys as the no-argument
     * constructor.
     */
    public AddressJsonObject(int type) throws JSONException {
        this.put("customerid", GuestCheckoutStore.readString("customer_id", null));
        this.put("customeridentifier", GuestCheckoutStore.readString("customer_identifier", null));
    }

    // isdefault is only sent as true when defaultSet is false and the address is the default one
    public AddressJsonObject(Address address, Boolean defaultSet) throws JSONException {
        // getShopType2() is asked again for the else-if; a platform that is neither Lightspeed nor
        // Shopify skips both branches and gets only the shared keys below.
        if(AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            this.put("isdeliveryaddress", address.isDeliveryAddress());
            this.put("isbillingaddress", address.isBillingAddress());
            this.put("theattentionof", address.getTheAttentionOf());
            // A null extension is sent as the number 0 instead of being passed to put, which would
            // drop the key; the same 0 substitution is used for company name and region code.
            this.put("extension", address.getExtension() == null ? 0 : address.getExtension());
        }
        else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            // With defaultSet true the address is always sent as not default; with false its own
            // flag is copied, e.g. isDefault() true gives isdefault true. A null defaultSet would
            // fail on unboxing here.
            this.put("isdefault", defaultSet ? false : address.isDefault());
            this.put("firstname", address.getFirstName());
            this.put("lastname", address.getLastName());
            this.put("regioncode", address.getRegionCode() == null ? 0 : address.getRegionCode());
            this.put("phone", address.getPhone());
        }
        // The id is copied from the existing address for both platforms, so updates keep the
        // server-side identity.
        this.put("id", address.getId());
        this.put("companyname", address.getCompanyName() == null ? 0 : address.getCompanyName());
        this.put("street", address.getStreet());
        this.put("housenumber", address.getHouseNumber());
        this.put("zipcode", address.getZipCode());
        this.put("city", address.getCity());
        this.put("countrycode", address.getCountryCode());
    }


    /**
     * Identical to the previous constructor; the int argument is not used, so both produce the
     * same keys for the same address.
     */
    public AddressJsonObject(Address address, Boolean defaulSet, int type) throws JSONException {
        if(AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            this.put("isdeliveryaddress", address.isDeliveryAddress());
            this.put("isbillingaddress", address.isBillingAddress());
            this.put("theattentionof", address.getTheAttentionOf());
            this.put("extension", address.getExtension() == null ? 0 : address.getExtension());
        }
        else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            this.put("isdefault", defaulSet ? false : address.isDefault());
            this.put("firstname", address.getFirstName());
            this.put("lastname", address.getLastName());
            this.put("regioncode", address.getRegionCode() == null ? 0 : address.getRegionCode());
            this.put("phone", address.getPhone());
        }
        this.put("id", address.getId());
        this.put("companyname", address.getCompanyName() == null ? 0 : address.getCompanyName());
        this.put("street", address.getStreet());
        this.put("housenumber", address.getHouseNumber());
        this.put("zipcode", address.getZipCode());
        this.put("city", address.getCity());
        this.put("countrycode", address.getCountryCode());
    }

    public AddressJsonObject(ArrayList addresses, String name, String extension, Boolean isDefaultAddress, String lastName, Country country,
                             String regionCode, String phone, String companyName, String street, String houseNumber, String zipCode, String city) throws JSONException {
        if(AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            // If the first address is a billing address, this one is sent as the delivery address
            if (addresses != null && !addresses.isEmpty() && ((Address) addresses.get(0)).isBillingAddress()) {
                this.put("id", "deliveryaddress");
                this.put("isdeliveryaddress", true);
            } else {
                this.put("id", "billingaddress");
                this.put("isbillingaddress", true);
            }
            this.put("theattentionof", name);
            this.put("extension", extension == null ? 0 : extension);
        }
        else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            // A fresh random UUID is used as the id because a new Shopify address built from form
            // fields has none yet; each call yields a different id.
            this.put("id", UUID.randomUUID().toString());
            this.put("isdefault", isDefaultAddress);
            this.put("firstname", name);
            this.put("lastname", lastName);
            // The region code is only kept when the country has regions and a code was given; e.g.
            // a country without regions sends 0 even if regionCode is "NH". country must be
            // non-null, as it is also read for countrycode below.
            this.put("regioncode", !country.hasRegions() || regionCode == null ? 0 : regionCode);
            this.put("phone", phone);
        }
        this.put("companyname", companyName == null ? 0 : companyName);
        this.put("street", street);
        this.put("housenumber", houseNumber);
        this.put("zipcode", zipCode);
        this.put("city", city);
        this.put("countrycode", country.getCode());
    }

    /**
     * The caller supplies the id and both flags explicitly, so this suits editing an address whose
     * identity is already known; the id is written after the platform branch for every platform.
     */
    public AddressJsonObject(Boolean isDeliveryAddress, Boolean isBillingAddress, String name, String extension, Boolean isDefaultAddress, String lastName, Country country,
                             String regionCode, String phone, String id, String companyName, String street, String houseNumber, String zipCode, String city) throws JSONException {
        if(AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
            this.put("isdeliveryaddress", isDeliveryAddress);
            this.put("isbillingaddress", isBillingAddress);
            this.put("theattentionof", name);
            this.put("extension", extension == null ? 0 : extension);
        }
        else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
            this.put("isdefault", isDefaultAddress);
            this.put("firstname", name);
            this.put("lastname", lastName);
            this.put("regioncode", !country.hasRegions() || regionCode == null ? 0 : regionCode);
            this.put("phone", phone);
        }
        this.put("id", id);
        this.put("companyname", companyName == null ? 0 : companyName);
        this.put("street", street);
        this.put("housenumber", houseNumber);
        this.put("zipcode", zipCode);
        this.put("city", city);
        this.put("countrycode", country.getCode());
    }

    /**
     * No platform check is made: the result is always the Lightspeed-style delivery address with
     * the fixed id "deliveryaddress" and no billing or Shopify keys.
     */
    public AddressJsonObject(String theAttentionOf, String extension, String companyName, String street, String houseNumber, String zipCode, String city, Country country) throws JSONException {
        this.put("id", "deliveryaddress");
        this.put("isdeliveryaddress", true);
        this.put("theattentionof", theAttentionOf);
        this.put("extension", extension == null ? 0 : extension);
        this.put("companyname", companyName == null ? 0 : companyName);
        this.put("street", street);
        this.put("housenumber", houseNumber);
        this.put("zipcode", zipCode);
        this.put("city", city);
        this.put("countrycode", country.getCode());
    }

    /**
     * Despite the class name this builds a cart line: the product id under "id" and the quantity
     * under "numberofitems".
     */
    public AddressJsonObject(long productId, int quantity, String variantId) throws JSONException {
        this.put("id", productId);
        this.put("numberofitems", quantity);

        // Add the variant parameter only when there is a value
        if (variantId != null && !variantId.trim().isEmpty()) {
            this.put("variantid", variantId);
        }
    }


    /**
     * Every case from 1 to 5, and any other value of i, writes the same keys. Unlike the
     * constructors above, company name, extension and region code go to put unchanged, so a null
     * value drops the key instead of sending 0, and no id or flag keys are written.
     */
    public AddressJsonObject(Address address, int i) throws JSONException
    {
        switch (i)
        {
            case 1:
                this.put("companyname", address.getCompanyName());
                if(AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                    this.put("theattentionof", address.getTheAttentionOf());
                    this.put("extension", address.getExtension());
                }
                else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                    this.put("firstname", address.getFirstName());
                    this.put("lastname", address.getLastName());
                    this.put("phone", address.getPhone());
                    this.put("regioncode", address.getRegionCode());
                }
                this.put("street", address.getStreet());
                this.put("housenumber", address.getHouseNumber());
                this.put("zipcode", address.getZipCode());
                this.put("city", address.getCity());
                this.put("countrycode", address.getCountryCode());
                break;
            case 2:
                this.put("companyname", address.getCompanyName());
                if(AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                    this.put("theattentionof", address.getTheAttentionOf());
                    this.put("extension", address.getExtension());
                }
                else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                    this.put("firstname", address.getFirstName());
                    this.put("lastname", address.getLastName());
                    this.put("phone", address.getPhone());
                    this.put("regioncode", address.getRegionCode());
                }
                this.put("street", address.getStreet());
                this.put("housenumber", address.getHouseNumber());
                this.put("zipcode", address.getZipCode());
                this.put("city", address.getCity());
                this.put("countrycode", address.getCountryCode());
                break;
            case 3:
                this.put("companyname", address.getCompanyName());
                if(AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                    this.put("theattentionof", address.getTheAttentionOf());
                    this.put("extension", address.getExtension());
                }
                else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                    this.put("firstname", address.getFirstName());
                    this.put("lastname", address.getLastName());
                    this.put("phone", address.getPhone());
                    this.put("regioncode", address.getRegionCode());
                }
                this.put("street", address.getStreet());
                this.put("housenumber", address.getHouseNumber());
                this.put("zipcode", address.getZipCode());
                this.put("city", address.getCity());
                this.put("countrycode", address.getCountryCode());
                break;
            case 4:
                this.put("companyname", address.getCompanyName());
                if(AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                    this.put("theattentionof", address.getTheAttentionOf());
                    this.put("extension", address.getExtension());
                }
                else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                    this.put("firstname", address.getFirstName());
                    this.put("lastname", address.getLastName());
                    this.put("phone", address.getPhone());
                    this.put("regioncode", address.getRegionCode());
                }
                this.put("street", address.getStreet());
                this.put("housenumber", address.getHouseNumber());
                this.put("zipcode", address.getZipCode());
                this.put("city", address.getCity());
                this.put("countrycode", address.getCountryCode());
                break;
            case 5:
            default:
                this.put("companyname", address.getCompanyName());
                if(AppConfigHelper.getShopType2() == EcommercePlatform.LIGHTSPEED) {
                    this.put("theattentionof", address.getTheAttentionOf());
                    this.put("extension", address.getExtension());
                }
                else if (AppConfigHelper.getShopType2() == EcommercePlatform.SHOPIFY) {
                    this.put("firstname", address.getFirstName());
                    this.put("lastname", address.getLastName());
                    this.put("phone", address.getPhone());
                    this.put("regioncode", address.getRegionCode());
                }
                this.put("street", address.getStreet());
                this.put("housenumber", address.getHouseNumber());
                this.put("zipcode", address.getZipCode());
                this.put("city", address.getCity());
                this.put("countrycode", address.getCountryCode());
                break;
        }
    }

}
