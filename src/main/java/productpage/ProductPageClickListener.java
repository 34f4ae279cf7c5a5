/*
 * Opens the screens linked from a product page, chosen by action: 0 shows the brand's products, 1
 * the specifications, 2 the customer reviews, and any other value the recommendations that the app
 * configuration selects. Every branch reads host.product, does nothing while it is null, and
 * navigates through host.activityCallbacks, which must be a MainActivity for the casts to succeed.
 * The specifications, reviews and recommendations screens are built as fragments with their inputs
 * in a Bundle and shown with openCategoryProducts.
 */
package productpage;

import product.BaseProductFragment;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;
import app.briritia.briritia.app.model.gson.startup.RecommendationMode;

import catalog.Product2;
import catalog.Specification;

import app.core.AppConfigHelper;

import helpers.LongArrayUtils;

import app.ui.CustomerReviewsFragment;
import app.ui.PageType;
import app.ui.ProductQueryType;
import app.ui.ProductListFragment;
import app.ui.SpecificationsFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class ProductPageClickListener implements View.OnClickListener {
    public final int action;
    public final BaseProductFragment host;

    public ProductPageClickListener(BaseProductFragment baseProductFragment, int action) {
        this.action = action;
        this.host = baseProductFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment;
        switch (this.action) {
            case 0:
                if (this.host.product != null) {
                    MainActivity mainActivity = (MainActivity) this.host.activityCallbacks;
                    long brandId = this.host.product.getBrandId();
                    mainActivity.openBrandProducts(brandId);
                    return;
                }
                return;
            case 1:
                if (this.host.product != null) {
                    MainActivity mainActivity2 = (MainActivity) this.host.activityCallbacks;
                    ArrayList<Specification> specifications = this.host.product.getSpecifications();
                    fragment = new SpecificationsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("specificationsList", specifications);
                    fragment.setArguments(bundle);
                    mainActivity2.openCategoryProducts(fragment, null);
                    return;
                }
                return;
            case 2:
                if (this.host.product != null) {
                    MainActivity mainActivity3 = (MainActivity) this.host.activityCallbacks;
                    long productId = this.host.product.getId();
                    fragment = new CustomerReviewsFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putLong("productId", productId);
                    fragment.setArguments(bundle2);
                    mainActivity3.openCategoryProducts(fragment, null);
                    return;
                }
                return;
            default:
                if (this.host.product != null) {
                    // RELATED_PRODUCTS and ARTICLE_CODE both show the product's recommendation
                    // list, SAME_BRAND opens the brand products as action 0 does, and any other
                    // mode makes the tap do nothing.
                    if (!(AppConfigHelper.getRecommendationMode() == RecommendationMode.RELATED_PRODUCTS || AppConfigHelper.getRecommendationMode() == RecommendationMode.ARTICLE_CODE)) {
                        if (AppConfigHelper.getRecommendationMode() == RecommendationMode.SAME_BRAND) {
                            MainActivity mainActivity4 = (MainActivity) this.host.activityCallbacks;
                            long brandId2 = this.host.product.getBrandId();
                            mainActivity4.openBrandProducts(brandId2);
                            return;
                        }
                        return;
                    }
                    MainActivity mainActivity5 = (MainActivity) this.host.activityCallbacks;
                    ArrayList<Product2> recommendations = this.host.product.getRecommendations();
                    ArrayList arrayList = new ArrayList();
                    // Null or empty recommendations leave the id list empty, and the list screen
                    // still opens.
                    if (recommendations != null && !recommendations.isEmpty()) {
                        Iterator<Product2> iterator = recommendations.iterator();

                        while (iterator.hasNext()) {
                            arrayList.add(Long.valueOf(iterator.next().getId()));
                        }
                    }
                    Bundle bundle3 = new Bundle();

                    // The first of getAvailableViews2 is both put in the bundle and stored on the
                    // activity; the sorting type is cleared and the loading type set to
                    // BY_PRODUCTS_IDS in the same two places, so the activity's state matches the
                    // arguments.
                    bundle3.putSerializable("productsPreviewType", mainActivity5.productOverviewPreviewType = AppConfigHelper.getAvailableViews2()[0]);
                    Serializable serializable = null;
                    mainActivity5.productOverviewSortingType = null;
                    bundle3.putSerializable("productsSortingType", serializable);
                    bundle3.putSerializable("productsLoadingType", mainActivity5.productOverviewLoadingType = ProductQueryType.BY_PRODUCTS_IDS);
                    bundle3.putSerializable("pageType", PageType.OVERVIEW);
                    bundle3.putLong("selectedNavDrawerId", -1L);
                    bundle3.putString("toolbarTitle", com.bumptech.glide.e_2.f(R.string.related_products));
                    // Ids keep the recommendation order, e.g. recommendations with ids 7 and 12
                    // become the long array [7, 12].
                    bundle3.putSerializable("productsIds", LongArrayUtils.toPrimitive((Long[]) arrayList.toArray(new Long[0])));
                    bundle3.putBoolean("forceHideSortFilter", true);
                    com.bumptech.glide.f_2.b();
                    ProductListFragment productsOverviewFragment = new ProductListFragment();
                    productsOverviewFragment.setArguments(bundle3);
                    mainActivity5.openCategoryProducts(productsOverviewFragment, null);
                    return;
                }
                return;
        }
    }
}
