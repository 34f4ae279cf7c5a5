/*
 * Holds the current base URL, API URL, shop id and customer id in one-element static arrays whose
 * slot is replaced at run time. getShopId reloads a saved id on every call, and setShopId splits
 * an optional country prefix off that id to pick the base URL.
 */
package shop.api;

import app.checkout.GuestCheckoutStore;
import app.layout.OptionIndexes;
import app.ui.NavigationHelper;

public abstract class ShopConfig {

  public static final String[] baseUrls = { NavigationHelper.getBaseUrl(3) };
  public static final String[] apiVersions = { "1.7" };
  public static final String[] apiUrls = { NavigationHelper.buildUrl(new StringBuilder().append(baseUrls[0]).append("api/"), apiVersions[0], "/") };
  public static final String[] shopIds = { "YOUR_SHOP_ID" };
  public static final String[] customerIds = { "" };

  public static String getShopId() {
    loadShopId();
    return shopIds[0];
  }

  public static void loadShopId() {
    // A stored demo shop id wins over the selected country's id; with neither stored, the current
    // values are left as they are.
    String demoShopId = GuestCheckoutStore.readString("demo_shop_id", null);
    if (demoShopId != null) {
      setShopId(demoShopId);
    } else {
      String savedCountryShopId = GuestCheckoutStore.readString("selected_country_shop_id", null);
      if (savedCountryShopId != null) {
        setShopId(savedCountryShopId);
      }
    }
  }

  public static void setShopId(String newShopId) {
    StringBuilder shopId = new StringBuilder();
    int countryId = 3;
    String[] tmpShopId = newShopId.replaceAll("\\s+", "").split("-");
    if (tmpShopId.length == 0 || tmpShopId[0].trim().isEmpty()) {
      // Empty id: keep the default country and an empty shop id
    } else {
      // Check for countrycode
      for (int i : OptionIndexes.indexesOf(3)) {
        if (tmpShopId[0].equalsIgnoreCase(NavigationHelper.getCountryCode(i))) {
          countryId = i;
          break;
        }
      }
      // Assemble new shop id without the country code
      for (int i = (countryId == 3) ? 0 : 1; i < tmpShopId.length; i++) {
        shopId.append((shopId.length() != 0) ? "-" : "");
        shopId.append(tmpShopId[i]);
      }
    }

    baseUrls[0] = NavigationHelper.getBaseUrl(countryId);
    apiUrls[0] = NavigationHelper.buildUrl(new StringBuilder().append(baseUrls[0]).append("api/"), apiVersions[0], "/");
    shopIds[0] = shopId.toString();
    // Every change of shop also clears the customer id slot and rebuilds the API URL from the new
    // base URL.
    customerIds[0] = "";
  }

}
