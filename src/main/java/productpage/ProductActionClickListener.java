/*
 * Handles the product page controls chosen by action: 0 lowers the selected quantity, 1 raises it,
 * 2 toggles the product as a favourite, 3 expands or collapses the description, and any other
 * value opens the cart through MainActivity. The quantity steps change fragment.selectedQuantity
 * first and then call updateQuantity with the new value and the resolved variant or null; for
 * variants the limits come from getMinOrderAmount, getMaxOrderAmount, getInStock and isBackorder.
 * The description toggle flips isDescriptionExpanded and runs a DescriptionExpandAnimation on
 * descriptionWebView, in mode 0 to expand or 1 to collapse. Actions 0 to 3 do nothing while
 * fragment.product is null.
 */
package productpage;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import app.briritia.briritia.R;
import app.briritia.briritia.app.activity.MainActivity;

import catalog.Product;
import catalog.ProductVariant;

import app.core.AppConfigHelper;

import helpers.SnackbarHelper;

import app.productoption.ProductOptionAdapter;

public final class ProductActionClickListener implements View.OnClickListener {
    /**
     * Action 4 is the value CartClickListener passes for its snackbar's open action.
     */
    public final int action;
    public final ProductPageFragment fragment;

    public ProductActionClickListener(ProductPageFragment productPageFragment, int action) {
        this.action = action;
        this.fragment = productPageFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int defaultInt = ProductPageFragment.DEFAULT_INT;
                Product product = this.fragment.product;
                if (product != null) {
                    ProductVariant productVariant = null;
                    // Products lacking options or variants go down one step while the result stays
                    // at least 1, e.g. 3 becomes 2; at 1 this test fails and control falls through
                    // to the variant checks below.
                    if ((product.getOptions() == null || product.getOptions().isEmpty() || product.getVariants() == null || product.getVariants().isEmpty()) && this.fragment.selectedQuantity - 1 >= 1) {
                        ProductPageFragment productPageFragment = this.fragment;
                        productPageFragment.selectedQuantity--;
                        productPageFragment.updateQuantity(productPageFragment.selectedQuantity, null, true);
                        return;
                    }
                    if (this.fragment.optionsAdapter.hasAllSelections()) {
                        ProductOptionAdapter productOptionAdapter = this.fragment.optionsAdapter;
                        productVariant = productOptionAdapter.findVariantByIds(productOptionAdapter.selectedIds);
                    }
                    if (productVariant != null) {
                        // The message is computed for the lowered quantity before any change, so
                        // it describes the requested step.
                        String quantityErrorMessage = this.fragment.getQuantityErrorMessage(productVariant, this.fragment.selectedQuantity - 1);
                        // The minimum order amount is the floor: with a minimum of 2, quantity 3
                        // drops to 2, while at 2 it stays.
                        if (productVariant.getMinOrderAmount() < this.fragment.selectedQuantity) {
                            ProductPageFragment productPageFragment2 = this.fragment;
                            productPageFragment2.selectedQuantity--;
                            productPageFragment2.updateQuantity(productPageFragment2.selectedQuantity, productVariant, true);
                        }
                        // Called whether or not the quantity moved, with the message for the
                        // attempted value.
                        this.fragment.showQuantityError(quantityErrorMessage);
                    } else {
                        // No variant bound is checked here; the quantity is lowered by one while
                        // it stays at least 1.
                        ProductPageFragment productPageFragment3 = this.fragment;
                        if (productPageFragment3.selectedQuantity - 1 >= 1) {
                            int newQuantity = productPageFragment3.selectedQuantity - 1;
                            productPageFragment3.selectedQuantity = newQuantity;
                            this.fragment.updateQuantity(newQuantity, productVariant, true);
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                int defaultInt = ProductPageFragment.DEFAULT_INT;
                Product product2 = this.fragment.product;
                if (product2 != null) {
                    // Only products with both options and variants get an upper bound; the others
                    // increase with no limit.
                    if (product2.getOptions() != null && !product2.getOptions().isEmpty() && product2.getVariants() != null && !product2.getVariants().isEmpty()) {
                        ProductVariant productVariant2 = null;
                        if (this.fragment.optionsAdapter.hasAllSelections()) {
                            ProductOptionAdapter productOptionAdapter2 = this.fragment.optionsAdapter;
                            productVariant2 = productOptionAdapter2.findVariantByIds(productOptionAdapter2.selectedIds);
                        }
                        if (productVariant2 != null) {
                            String quantityErrorMessage2 = this.fragment.getQuantityErrorMessage(productVariant2, this.fragment.selectedQuantity + 1);
                            // The ceiling is getMaxOrderAmount for backorder variants and the
                            // smaller of getInStock and getMaxOrderAmount otherwise: with 5 in
                            // stock, a maximum of 10, no backorder and quantity 4, the limit is 5,
                            // so the quantity becomes 5.
                            if ((productVariant2.getMaxOrderAmount() > this.fragment.selectedQuantity && productVariant2.isBackorder()) || (Math.min(productVariant2.getInStock(), productVariant2.getMaxOrderAmount()) > this.fragment.selectedQuantity && !productVariant2.isBackorder())) {
                                ProductPageFragment productPageFragment4 = this.fragment;
                                productPageFragment4.selectedQuantity++;
                                productPageFragment4.updateQuantity(productPageFragment4.selectedQuantity, productVariant2, true);
                                // The same test after the step decides whether another increase is
                                // still possible; in the example 5 > 5 fails, so focus does not
                                // move to the input.
                                if ((productVariant2.getMaxOrderAmount() > this.fragment.selectedQuantity && productVariant2.isBackorder()) || (Math.min(productVariant2.getInStock(), productVariant2.getMaxOrderAmount()) > this.fragment.selectedQuantity && !productVariant2.isBackorder())) {
                                    ProductPageFragment productPageFragment5 = this.fragment;
                                    productPageFragment5.quantityInput.requestFocus();
                                    ProductPageFragment productPageFragment6 = this.fragment;
                                    EditText editText = productPageFragment6.quantityInput;
                                    // Putting the selection at the text length places the cursor
                                    // after the last digit.
                                    editText.setSelection(editText.getText().length());
                                }
                            }
                            // Shown whether or not the step happened, with the message computed
                            // for one above the old quantity.
                            this.fragment.showQuantityError(quantityErrorMessage2);
                        } else {
                            // Without a complete selection resolving to a variant, the quantity
                            // rises with no bound.
                            ProductPageFragment productPageFragment7 = this.fragment;
                            int newQuantity = productPageFragment7.selectedQuantity + 1;
                            productPageFragment7.selectedQuantity = newQuantity;
                            this.fragment.updateQuantity(newQuantity, productVariant2, true);
                            ProductPageFragment productPageFragment8 = this.fragment;
                            productPageFragment8.quantityInput.requestFocus();
                            ProductPageFragment productPageFragment9 = this.fragment;
                            EditText editText2 = productPageFragment9.quantityInput;
                            editText2.setSelection(editText2.getText().length());
                        }
                    } else {
                        ProductPageFragment productPageFragment10 = this.fragment;
                        int newQuantity = productPageFragment10.selectedQuantity + 1;
                        productPageFragment10.selectedQuantity = newQuantity;
                        this.fragment.updateQuantity(newQuantity, null, true);
                        this.fragment.quantityInput.requestFocus();
                        ProductPageFragment productPageFragment11 = this.fragment;
                        EditText editText3 = productPageFragment11.quantityInput;
                        editText3.setSelection(editText3.getText().length());
                    }
                    return;
                }
                return;
            }
            case 2: {
                int defaultInt = ProductPageFragment.DEFAULT_INT;
                Product product3 = this.fragment.product;
                if (product3 != null) {
                    // The stored favourite state decides the direction; the icon and the toolbar
                    // flag are set to match, then both sets of badge counts are refreshed.
                    if (this.fragment.database.isFavorite(product3.getId())) {
                        this.fragment.database.removeFavorite(this.fragment.product.getId());
                        this.fragment.likeButton.setImageResource(SnackbarHelper.getFavoriteOffIcon());
                        this.fragment.toolbarController.setFavorite(false);
                    } else {
                        this.fragment.database.addFavorite(this.fragment.product);
                        this.fragment.likeButton.setImageResource(SnackbarHelper.getFavoriteOnIcon());
                        this.fragment.toolbarController.setFavorite(true);
                    }
                    this.fragment.toolbarController.updateCounters(this.fragment.database.getWishlistCount(), this.fragment.database.getCartCount());
                    MainActivity mainActivity = (MainActivity) this.fragment.activityCallbacks;
                    mainActivity.updateBadgeCounts(this.fragment.database.getWishlistCount(), this.fragment.database.getCartCount());
                    return;
                }
                return;
            }
            case 3: {
                int defaultInt = ProductPageFragment.DEFAULT_INT;
                if (this.fragment.product == null || this.fragment.isBindingPending) {
                    return;
                }
                ProductPageFragment productPageFragment12 = this.fragment;
                // The flag flips before the animation starts, so the rotation below already reads
                // the new state.
                boolean expanded = !productPageFragment12.isDescriptionExpanded;
                productPageFragment12.isDescriptionExpanded = expanded;
                if (expanded) {
                    WebView webView = this.fragment.descriptionWebView;
                    // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED: the view is measured
                    // at its parent's width with unbounded height, and that full content height
                    // becomes the expand target.
                    webView.measure(View.MeasureSpec.makeMeasureSpec(((View) webView.getParent()).getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
                    int measuredHeight = webView.getMeasuredHeight();
                    if (AppConfigHelper.isFoldDescription2()) {
                        // In fold mode the height is set to 1 before the view is made visible (0
                        // is View.VISIBLE), so the first frame begins from almost no height.
                        webView.getLayoutParams().height = 1;
                    }
                    webView.setVisibility(0);
                    DescriptionExpandAnimation descriptionExpandAnimation = new DescriptionExpandAnimation(this.fragment, webView, measuredHeight, 0);
                    // Only the expand animation gets an ExpansionStateListener; collapsing
                    // attaches none.
                    descriptionExpandAnimation.setAnimationListener(new ExpansionStateListener(this.fragment, 3));
                    descriptionExpandAnimation.setDuration(this.fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration));
                    webView.startAnimation(descriptionExpandAnimation);
                    if (AppConfigHelper.isFoldDescription2()) {
                        // With the flag already true this turns the button by -90 degrees, and
                        // collapsing turns it back by +90, e.g. 0 to -90 and back to 0.
                        this.fragment.descriptionNextButton.animate().setDuration(this.fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration)).rotation(this.fragment.descriptionNextButton.getRotation() + (this.fragment.isDescriptionExpanded ? -90 : 90)).start();
                        return;
                    } else {
                        // Without fold mode the fade overlay goes from opaque to clear while the
                        // description grows, and the label switches to read_less; collapsing
                        // reverses both.
                        this.fragment.descriptionFadeView.setAlpha(1.0f);
                        this.fragment.descriptionFadeView.animate().setDuration(this.fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration)).alpha(0.0f).start();
                        this.fragment.readMoreTitle.setText(com.bumptech.glide.e_2.f(R.string.read_less));
                        return;
                    }
                }
                WebView webView2 = this.fragment.descriptionWebView;
                // Collapse starts from the height of the last measure rather than measuring again.
                int measuredHeight2 = webView2.getMeasuredHeight();
                DescriptionExpandAnimation descriptionExpandAnimation2 = new DescriptionExpandAnimation(this.fragment, webView2, measuredHeight2, 1);
                descriptionExpandAnimation2.setDuration(this.fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration));
                webView2.startAnimation(descriptionExpandAnimation2);
                if (AppConfigHelper.isFoldDescription2()) {
                    this.fragment.descriptionNextButton.animate().setDuration(this.fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration)).rotation(this.fragment.descriptionNextButton.getRotation() + (this.fragment.isDescriptionExpanded ? -90 : 90)).start();
                    return;
                } else {
                    this.fragment.descriptionFadeView.setAlpha(0.0f);
                    this.fragment.descriptionFadeView.animate().setDuration(this.fragment.getResources().getInteger(R.integer.webview_product_description_anim_duration)).alpha(1.0f).start();
                    this.fragment.readMoreTitle.setText(com.bumptech.glide.e_2.f(R.string.read_more));
                    return;
                }
            }
            default: {
                int defaultInt = ProductPageFragment.DEFAULT_INT;
                ((MainActivity) this.fragment.activityCallbacks).openCart();
                return;
            }
        }
    }
}
