/*
 * Builds the argument Bundle for a product list screen through typed setters and can also turn the
 * same Bundle into a dynamic link Uri. Simple values go straight into the Bundle as primitives or
 * Serializable enums. List values are put into CacheHelper under a fresh random UUID, and only
 * that UUID string is kept in the Bundle. build() attaches the Bundle as it stands to a new
 * ProductListFragment.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import analytics.AnalyticsLogger;
import app.briritia.briritia.app.model.gson.startup.LayoutStyle;
import app.cachehelper.CacheHelper;
import linkclient.DynamicLinkClient;
import shop.api.SortingType;
import text.StringUtils;

import java.util.ArrayList;
import java.util.Stack;
import java.util.UUID;

public final class ScreenArguments {
    public final Bundle arguments;

    public ScreenArguments() {
        arguments = new Bundle();
    }

    public ScreenArguments(Bundle args) {
        // Wraps an existing Bundle, so the setters below write into it directly.
        this.arguments = args;
    }

    public final ProductListFragment build() {
        ProductListFragment result = new ProductListFragment();
        result.setArguments(arguments);
        return result;
    }

    /**
     * Returns the ready link stored under "dynamicLink" when there is one; otherwise builds a link
     * from the scheme, authority and path of "domainUriPrefix", with each entry of the
     * "parameters" Bundle added as a query parameter.
     */
    public final Uri toDynamicLink() {
        Bundle bundle = arguments;
        DynamicLinkClient.validateParameters(bundle);
        Uri deepLink = bundle.getParcelable("dynamicLink");
        if (deepLink == null) {
            Uri.Builder uriBuilder = new Uri.Builder();
            String domainUriPrefix = bundle.getString("domainUriPrefix");
            AnalyticsLogger.checkNotNull(domainUriPrefix);
            Uri parsedDomainUri = Uri.parse(domainUriPrefix);
            uriBuilder.scheme(parsedDomainUri.getScheme());
            uriBuilder.authority(parsedDomainUri.getAuthority());
            uriBuilder.path(parsedDomainUri.getPath());
            Bundle parameters = bundle.getBundle("parameters");
            if (parameters != null) {
                for (String parameterName : parameters.keySet()) {
                    Object parameterValue = parameters.get(parameterName);
                    // Null values are skipped and the rest are added through toString; for
                    // example, an Integer 5 under "n" becomes n=5.
                    if (parameterValue != null) uriBuilder.appendQueryParameter(parameterName, parameterValue.toString());
                }
            }
            deepLink = uriBuilder.build();
        }
        return deepLink;
    }

    public final void setNavigationDrawerStack(Stack value) {
        Bundle bundle = arguments;
        // The flag byte is 0 for a null stack and 1 otherwise, so a reader can tell null from
        // empty; the size and per-level keys are written only when the stack is not null.
        if (value == null) {
            bundle.putByte("navigationDrawerStackIsNull", (byte) 0);
        } else {
            bundle.putByte("navigationDrawerStackIsNull", (byte) 1);
            bundle.putInt("navigationDrawerStackSize", value.size());
            // Each stack level is cached under a random key kept in the bundle
            for (int i = 0; i < value.size(); i++) {
                // For a two-level stack, the Bundle gets flag 1, size 2 and one fresh UUID string
                // per level, while each level's ArrayList goes into CacheHelper under the value
                // read back from the Bundle for that level.
                String innerKey = StringUtils.concat("navigationDrawerStackUuid-i", i);
                String innerValue = UUID.randomUUID().toString();
                bundle.putString(innerKey, innerValue);
                CacheHelper.putArrayList(bundle.getString("navigationDrawerStackUuid-i" + i), (ArrayList) value.get(i));
            }
        }
    }

    public final void setNavDrawerId(long value) {
        arguments.putLong("selectedNavDrawerId", value);
    }

    public final void setPageType(PageType value) {
        arguments.putSerializable("pageType", value);
    }

    public final void setPreviewType(LayoutStyle value) {
        arguments.putSerializable("productsPreviewType", value);
    }

    public final void setLoadingType(ProductQueryType value) {
        arguments.putSerializable("productsLoadingType", value);
    }

    public final void setFilters(ArrayList value) {
        Bundle bundle = arguments;
        String key = "selectedCategoriesIdsHistoryUuid";
        // Each call makes a new UUID, so calling again caches another list and the Bundle keeps
        // only the newest key.
        bundle.putString(key, UUID.randomUUID().toString());
        CacheHelper.putArrayList(bundle.getString(key), value);
    }

    public final void setSortingType(SortingType value) {
        arguments.putSerializable("productsSortingType", value);
    }

    public final void setAlternativeNavigation(boolean value) {
        arguments.putBoolean("useAlternativeNavigation", value);
    }
}
