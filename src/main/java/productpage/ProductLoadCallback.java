/*
 * Receives the outcome of a product request made for a product fragment and decides what the page
 * does next. Both handlers return at once when the call's K check is true, which the code's
 * comments describe as cancellation. On an accepted response the stock layout is refreshed and the
 * product view is tracked. Otherwise, and on a thrown failure, the page goes back through the main
 * activity when an origin was given, or else refreshes the stock layout and loads a fallback
 * product for the same id and variant.
 */
package productpage;

import product.BaseProductFragment;
import android.content.Context;

import ab.CompatUtils;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

import gg.d_2;
import gg.g_2;
import gg.p0_2;

import app.checkout.Logger2;

import catalog.Product;

import views.ViewUtils;

/**
 * Callback for a product load; on failure it either navigates back or loads the fallback product.
 */
public final class ProductLoadCallback implements g_2 {
    public final BaseProductFragment fragment;
    public final String origin;
    public final Context context;
    public final Long productId;
    public final String variant;

    public ProductLoadCallback(BaseProductFragment fragment, String origin, Context context, Long productId, String variant) {
        this.fragment = fragment;
        this.origin = origin;
        this.context = context;
        this.productId = productId;
        this.variant = variant;
    }

    @Override
    public void c(d_2 call, p0_2 response) {
        // if the call has been canceled, ignore the response
        if (call.K()) return;
        response.a();
        Logger2.log();

        // Both conditions must hold; a response whose b is null takes the fallback branch even
        // when a() passes.
        boolean responseOk = response.a() && response.b !=null;

        if (responseOk) {
            fragment.updateStockLayout();
            Product product = (Product) response.b;
            // The view is flagged as a different variant whenever any variant string was supplied,
            // without checking its content.
            boolean differentVariant = variant != null;
            fragment.trackProductView(context, product, differentVariant);
        } else {
            // Fallback
            if (origin != null) {
                ((MainActivity) fragment.activityCallbacks).onBackPressed();
            } else {
                fragment.updateStockLayout();
                // Origin is always null here, since a non-null origin goes back instead; the error
                // message comes from CompatUtils.loadConfig on this response, with the
                // error_loading_data_text string also passed in.
                fragment.loadFallbackProduct(context, productId, origin, variant,
                        CompatUtils.loadConfig(response, com.bumptech.glide.e_2.f(R.string.error_loading_data_text)).getErrorMessage());
            }
        }
    }

    @Override
    public void a(d_2 call, Throwable throwable) {
        // if the call has been canceled, ignore the response
        if (call.K()) return;

        ViewUtils.handleError(throwable, throwable);
        if (origin != null) {
            ((MainActivity) fragment.activityCallbacks).onBackPressed();
        } else {
            fragment.updateStockLayout();
            // Unlike the response path, a thrown failure hands the fallback a null message.
            fragment.loadFallbackProduct(context, productId, origin, variant, null);
        }

    }
}
