/*
 * Click listener for a ProductPageFragment5 page. Mode 0 validates the option selection and passes
 * the selected ids to the fragment's addToCartSelected; any other mode shares the product link.
 * Both actions are skipped while no product is loaded.
 */
package productpage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.briritia.briritia.R;

import com.bumptech.glide.e_2;
import format.PriceFormatter;

public final class CartActionClickListener implements View.OnClickListener {

    public final int mode;
    public final ProductPageFragment5 owner;
    public final Context context;

    public CartActionClickListener(ProductPageFragment5 f, Context context, int mode) {
        this.mode = mode;
        this.owner = f;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                if (owner.product != null) {
                    // The add is refused only when options exist, some are selected and not all
                    // are. In that case the toast lists what getUnavailableOptions returns, and
                    // nothing is added.
                    if (!owner.optionsAdapter.options.isEmpty() && !owner.optionsAdapter.selectedOptions.isEmpty() &&
                            !owner.optionsAdapter.hasAllSelections()) {
                        String unavSelected = TextUtils.join(", ", owner.optionsAdapter.getUnavailableOptions());
                        PriceFormatter.makeToast(context, String.format("%s: %s", e_2.f(R.string.please_select), unavSelected)).show();
                    } else {
                        // The cart write itself, and any badge or count refresh, is left to the
                        // fragment.
                        owner.addToCartSelected(context, owner.optionsAdapter.selectedIds);
                    }
                }
                break;
            default:
                if (owner.product != null) {
                    owner.shareProductLink(context);
                }
                break;
        }
    }
}
