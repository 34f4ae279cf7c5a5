/*
 * Keeps a guest shopper's checkout data as string entries in one private SharedPreferences file
 * named "shared_prefs", and rebuilds Address and Customer objects from them for the current shop
 * platform. Every static method reaches a lazily created singleton. getPrefs opens the file on
 * first use from that singleton's context, so the context must be assigned before any read or
 * write. Delivery and billing fields use parallel keys with "delivery_guest_" and "billing_guest_"
 * prefixes, and the completeness checks, the address and customer builders and the clear routine
 * all share these keys. Only LIGHTSPEED and SHOPIFY are handled; other platforms get false, an
 * empty list or null.
 */
package app.checkout;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppConfigHelper;
import app.ui.AddressType;
import app.briritia.briritia.app.model.gson.startup.EcommercePlatform;
import app.briritia.briritia.app.model.gson.usermanagement.Address;
import app.briritia.briritia.app.model.gson.usermanagement.Customer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class GuestCheckoutStore
{
	/**
	 * Created on the first getInstance call and kept from then on; it holds the context and the
	 * cached preferences for the static methods.
	 */
	public static GuestCheckoutStore instance;
	/**
	 * Cached handle that getPrefs fills on first use; it is null until then.
	 */
	public        SharedPreferences  prefs;
	/**
	 * Must be set by the caller before any preference access; getPrefs throws a
	 * NullPointerException while this is still null and prefs is not yet cached.
	 */
	public        Context            context;

	public static synchronized GuestCheckoutStore getInstance()
	{
		if (instance == null)
		{
			instance = new GuestCheckoutStore();
		}

		return instance;
	}

	/**
	 * Opens the preferences file once and reuses the cached handle afterwards, so changing context
	 * after prefs is set has no effect.
	 */
	public static SharedPreferences getPrefs()
	{
		if (getInstance().prefs == null)
		{
			GuestCheckoutStore store = getInstance();
			if (getInstance().context == null)
			{
				throw new NullPointerException("Call init() first");
			}
			store.prefs = getInstance().context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
		}
		return getInstance().prefs;
	}

	public static synchronized String readString(String key, String defaultValue)
	{
		return getPrefs().getString(key, defaultValue);
	}

	public static synchronized String getString(String key, String defaultValue)
	{
		return readString(key, defaultValue);
	}

	/**
	 * Returns false for a key that was never saved; since saveBoolean only ever writes true,
	 * removing the key is how a flag goes back to false.
	 */
	public static synchronized boolean readBoolean(String key)
	{
		return getPrefs().getBoolean(key, false);
	}

	public static synchronized long readLong(String key)
	{
		return getPrefs().getLong(key, 0L);
	}

	public static synchronized void saveString(String key, String value)
	{
		getPrefs().edit().putString(key, value).apply();
	}

	public static synchronized void putString(String key, String value)
	{
		saveString(key, value);
	}

	public static synchronized void saveBoolean(String key)
	{
		getPrefs().edit().putBoolean(key, true).apply();
	}

	/**
	 * Takes the value before the key, the reverse of saveString's argument order.
	 */
	public static synchronized void saveLong(long value, String key)
	{
		getPrefs().edit().putLong(key, value).apply();
	}

	/**
	 * Puts every entry into one editor and applies once, so all entries are committed together
	 * rather than with one write per key.
	 */
	public static synchronized void saveAll(HashMap<String, String> map)
	{
		SharedPreferences.Editor editor = getPrefs().edit();
		for (Map.Entry<String, String> entry : map.entrySet())
		{
			editor.putString(entry.getKey(), entry.getValue());
		}
		editor.apply();
	}

	public static synchronized void remove(String key)
	{
		getPrefs().edit().remove(key).apply();
	}

	/**
	 * Removes each field with its own edit and apply. The billing gender and mobile phone keys,
	 * which getGuestCustomer reads, are not in this list and keep their values after the call.
	 */
	public static synchronized void clearGuestAddressPrefs()
	{
		remove("delivery_guest_company_name");
		remove("delivery_guest_first_name");
		remove("delivery_guest_middle_name");
		remove("delivery_guest_last_name");
		remove("delivery_guest_street");
		remove("delivery_guest_house_number");
		remove("delivery_guest_extension");
		remove("delivery_guest_zipcode");
		remove("delivery_guest_city");
		remove("delivery_guest_country_code");
		remove("delivery_guest_region_code");
		remove("delivery_guest_phone_number");
		remove("delivery_guest_email");
		remove("billing_guest_company_name");
		remove("billing_guest_first_name");
		remove("billing_guest_middle_name");
		remove("billing_guest_last_name");
		remove("billing_guest_street");
		remove("billing_guest_house_number");
		remove("billing_guest_extension");
		remove("billing_guest_zipcode");
		remove("billing_guest_city");
		remove("billing_guest_country_code");
		remove("billing_guest_region_code");
		remove("billing_guest_phone_number");
		remove("billing_guest_email");
	}

	/**
	 * An address is complete when first name, last name, street, house number, zip code, city and
	 * country code each hold text other than whitespace; middle name, company, extension, region,
	 * phone and email are optional. Both platforms check the same seven fields. A missing key
	 * reads as "" and so fails the check, and a street of "  " also makes the result false.
	 */
	public static synchronized boolean isAddressComplete(AddressType addressType)
	{
		if (addressType == AddressType.DELIVERY)
		{
			if (AppConfigHelper.getShopType() == EcommercePlatform.LIGHTSPEED)
			{
				return !(
						readString("delivery_guest_first_name", "").trim().isEmpty()
								|| readString("delivery_guest_last_name", "").trim().isEmpty()
								|| readString("delivery_guest_street", "").trim().isEmpty()
								|| readString("delivery_guest_house_number", "").trim().isEmpty()
								|| readString("delivery_guest_zipcode", "").trim().isEmpty()
								|| readString("delivery_guest_city", "").trim().isEmpty()
								|| readString("delivery_guest_country_code", "").trim().isEmpty()
				);
			} else if (AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY)
			{
				return !(
						readString("delivery_guest_first_name", "").trim().isEmpty()
								|| readString("delivery_guest_last_name", "").trim().isEmpty()
								|| readString("delivery_guest_street", "").trim().isEmpty()
								|| readString("delivery_guest_house_number", "").trim().isEmpty()
								|| readString("delivery_guest_zipcode", "").trim().isEmpty()
								|| readString("delivery_guest_city", "").trim().isEmpty()
								|| readString("delivery_guest_country_code", "").trim().isEmpty());
			}
		} else if (addressType == AddressType.BILLING)
		{
			if (AppConfigHelper.getShopType() == EcommercePlatform.LIGHTSPEED)
			{
				return !(
						readString("billing_guest_first_name", "").trim().isEmpty()
								|| readString("billing_guest_last_name", "").trim().isEmpty()
								|| readString("billing_guest_street", "").trim().isEmpty()
								|| readString("billing_guest_house_number", "").trim().isEmpty()
								|| readString("billing_guest_zipcode", "").trim().isEmpty()
								|| readString("billing_guest_city", "").trim().isEmpty()
								|| readString("billing_guest_country_code", "").trim().isEmpty()
				);
			} else if (AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY)
			{
				return !(
						readString("billing_guest_first_name", "").trim().isEmpty()
								|| readString("billing_guest_last_name", "").trim().isEmpty()
								|| readString("billing_guest_street", "").trim().isEmpty()
								|| readString("billing_guest_house_number", "").trim().isEmpty()
								|| readString("billing_guest_zipcode", "").trim().isEmpty()
								|| readString("billing_guest_city", "").trim().isEmpty()
								|| readString("billing_guest_country_code", "").trim().isEmpty());
			}
		}
		// Reached for any address type or platform other than the two handled above.
		return false;
	}

	public static synchronized boolean isGuestDataComplete()
	{
		return isAddressComplete(AddressType.DELIVERY) && isAddressComplete(AddressType.BILLING);
	}

	/**
	 * Both keys must exist; an empty string still counts as present, because only null is tested.
	 */
	public static synchronized boolean isCustomerIdentified()
	{
		return readString("customer_id", null) != null
				&& readString("customer_identifier", null) != null;
	}

	public static synchronized boolean isLoggedIn()
	{
		return isCustomerIdentified();
	}

	public static synchronized ArrayList getDeletedRecentlyPurchasedProducts()
	{
		// Passes null when nothing has been stored under the key.
		return BadgeCounter.parseIdList(readString("deleted_recently_purchased_products", null));
	}

	public static synchronized ArrayList getGuestAddresses()
	{
		// Returned empty when the platform is neither LIGHTSPEED nor SHOPIFY; otherwise the
		// delivery address is added before the billing address.
		ArrayList addresses = new ArrayList();
		if (AppConfigHelper.getShopType() == EcommercePlatform.LIGHTSPEED)
		{
			String       firstName         = readString("delivery_guest_first_name", "");
			String       middleName        = readString("delivery_guest_middle_name", null);
			// Adds a trailing space only for a non-blank middle name, so the format below gives
			// single spacing: "Ana", "de", "Vries" becomes "Ana de Vries", and with no middle name
			// the result is "Ana Vries".
			String       middleNameAndSpace = middleName == null || middleName.trim().isEmpty() ? "" : middleName.concat(" ");
			String       lastName          = readString("delivery_guest_last_name", "");
			final Address address           = new Address("deliveryaddress",
					false,
					true,
					readString("delivery_guest_company_name", null),
					String.format("%s %s%s", firstName, middleNameAndSpace, lastName),
					readString("delivery_guest_street", ""),
					readString("delivery_guest_house_number", ""),
					readString("delivery_guest_extension", null),
					readString("delivery_guest_zipcode", ""),
					readString("delivery_guest_city", ""),
					readString("delivery_guest_country_code", ""));
			addresses.add(address);

			firstName         = readString("billing_guest_first_name", "");
			middleName        = readString("billing_guest_middle_name", null);
			middleNameAndSpace = middleName == null || middleName.trim().isEmpty() ? "" : middleName.concat(" ");
			lastName          = readString("billing_guest_last_name", "");
			// Passes the same two boolean flags as the delivery address, but in swapped order.
			final Address billingAddress = new Address("billingaddress",
					true,
					false,
					readString("billing_guest_company_name", null),
					String.format("%s %s%s", firstName, middleNameAndSpace, lastName),
					readString("billing_guest_street", ""),
					readString("billing_guest_house_number", ""),
					readString("billing_guest_extension", null),
					readString("billing_guest_zipcode", ""),
					readString("billing_guest_city", ""),
					readString("billing_guest_country_code", ""));
			addresses.add(billingAddress);
		} else if (AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY)
		{
			// A new random id is generated on every call, so repeated calls return addresses with
			// different ids for the same stored data.
			final Address deliveryAddress = new Address(UUID.randomUUID().toString()
					, false
					, false
					, true
					, readString("delivery_guest_company_name", null)
					, readString("delivery_guest_first_name", "")
					, readString("delivery_guest_last_name", "")
					, readString("delivery_guest_street", "")
					, readString("delivery_guest_house_number", "")
					, readString("delivery_guest_zipcode", "")
					, readString("delivery_guest_city", "")
					, readString("delivery_guest_country_code", "")
					, readString("delivery_guest_region_code", "")
					, readString("delivery_guest_phone_number", ""));
			addresses.add(deliveryAddress);
			// Same fields as the delivery address, read from billing keys, with the second and
			// third flags swapped.
			final Address billingAddress = new Address(UUID.randomUUID().toString()
					, false
					, true
					, false
					, readString("billing_guest_company_name", null)
					, readString("billing_guest_first_name", "")
					, readString("billing_guest_last_name", "")
					, readString("billing_guest_street", "")
					, readString("billing_guest_house_number", "")
					, readString("billing_guest_zipcode", "")
					, readString("billing_guest_city", "")
					, readString("billing_guest_country_code", "")
					, readString("billing_guest_region_code", "")
					, readString("billing_guest_phone_number", ""));
			addresses.add(billingAddress);
		}
		return addresses;
	}

	/**
	 * Builds the customer only from billing fields, including email; delivery contact data is not
	 * used. Returns null for any other platform.
	 */
	public static synchronized Customer getGuestCustomer()
	{
		if (AppConfigHelper.getShopType() == EcommercePlatform.LIGHTSPEED)
		{
			final Customer guestCustomer = new Customer(readString("billing_guest_company_name", null),
					readString("billing_guest_gender", null),
					readString("billing_guest_first_name", ""),
					readString("billing_guest_middle_name", null),
					readString("billing_guest_last_name", ""),
					readString("billing_guest_email", ""),
					readString("billing_guest_phone_number", null),
					readString("billing_guest_mobile_phone_number", null),
					null,
					null,
					null);
			return guestCustomer;
		} else if (AppConfigHelper.getShopType() == EcommercePlatform.SHOPIFY)
		{
			// This constructor takes only company, first name, last name and email, so the gender,
			// middle name and phone fields are dropped for this platform.
			final Customer guestCustomer = new Customer(readString("billing_guest_company_name", null),
					readString("billing_guest_first_name", ""),
					readString("billing_guest_last_name", ""),
					readString("billing_guest_email", ""));
			return guestCustomer;
		}
		return null;
	}
}
