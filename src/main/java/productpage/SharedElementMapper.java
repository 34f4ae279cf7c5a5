/*
 * Supplies the shared-element view for a product page transition, taking its source from a mode
 * fixed at construction. Mode 0 uses the product image inside the image pager's current page, and
 * any other mode uses the image of the recommendations row at the fragment's pending position.
 * Only the first transition name is ever mapped.
 */
package productpage;

import product.BaseProductFragment;
import android.view.View;

import app.briritia.briritia.R;

import util.ElementTransitionCallback;

import java.util.ArrayList;

import k2.i1_2;

/**
 * Maps the shared element of the product page, taken either from the image pager
 * or from the recommendations list.
 */
public final class SharedElementMapper extends ElementTransitionCallback {
    public final int mode;
    public final BaseProductFragment fragment;

    public SharedElementMapper(BaseProductFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onMapSharedElements(ArrayList names, androidx.collection.ArrayMap sharedElements) {
        switch (mode) {
            case 0:
                View currentView = fragment.viewPager.findViewWithTag("j" + fragment.viewPager.getCurrentItem());
                if (currentView != null) {
                    // Only page 0 maps its image; on any other page, for example item 2, the map
                    // is emptied so no element is shared.
                    if (fragment.viewPager.getCurrentItem() != 0) {
                        sharedElements.clear();
                    } else {
                        sharedElements.put((String) names.get(0), currentView.findViewById(R.id.product_image));
                    }
                }
                return;

            default:
                i1_2 holder = (i1_2) fragment.recommendationsList.findViewHolderForAdapterPosition(fragment.pendingPosition);
                // If that row has no view holder at the moment, the map is left as it was.
                if (holder != null) {
                    sharedElements.put((String) names.get(0), holder.a.findViewById(R.id.image));
                }
                return;
        }
    }
}
