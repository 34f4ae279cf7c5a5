package productpage;

import android.os.Bundle;

import androidx.fragment.app.u_2;

import catalog.ProductVariants;

import app.core.AppConfigHelper;

import product.BaseProductFragment;

/**
 * Collects the arguments of a product page (under the keys the product pages read) and builds
 * the product page of the configured style. Whatever is known of the product is shown at once;
 * the rest is loaded by the page (by id, url, EAN, or the "loadedProduct" given here).
 */
public final class ProductCardBuilder {

    public final Bundle arguments = new Bundle();

    public final void setId(long id) {
        arguments.putLong("productId", id);
    }

    /** The same as setId. */
    public final void setProductId(long id) {
        setId(id);
    }

    public final void setImageUrl(String imageUrl) {
        arguments.putString("productImageUrl", imageUrl);
    }

    public final void setBrand(String brand) {
        arguments.putString("productBrand", brand);
    }

    public final void setName(String name) {
        arguments.putString("productName", name);
    }

    public final void setFullTitle(String fullTitle) {
        arguments.putString("productFullTitle", fullTitle);
    }

    /** The title of the page the product is opened from. */
    public final void setPreviousTitle(String previousTitle) {
        arguments.putString("previousTitle", previousTitle);
    }

    /** The category the product is opened from. */
    public final void setCategoryCode(String categoryCode) {
        arguments.putString("categoryCode", categoryCode);
    }

    public final void setPrice(double price) {
        arguments.putDouble("productPrice", price);
    }

    /** The same as setPrice: the price as shown (with or without VAT, as configured). */
    public final void setPriceRespectVat(double price) {
        setPrice(price);
    }

    public final void setOriginalPrice(double originalPrice) {
        arguments.putDouble("productOriginalPrice", originalPrice);
    }

    /** The same as setOriginalPrice. */
    public final void setOriginalPriceRespectVat(double originalPrice) {
        setOriginalPrice(originalPrice);
    }

    public final void setManyPrices(boolean manyPrices) {
        arguments.putBoolean("productIsManyPrices", manyPrices);
    }

    public final void setAllVariants(ProductVariants variants) {
        arguments.putParcelable("productAllVariants", variants);
    }

    /** The same as setAllVariants. */
    public final void setVariants(ProductVariants variants) {
        setAllVariants(variants);
    }

    public final void setProductLabelName(String labelName) {
        arguments.putString("badgeProductLabelName", labelName);
    }

    /** The same as setProductLabelName. */
    public final void setLabelName(String labelName) {
        setProductLabelName(labelName);
    }

    public final void setProductLabelColor(int labelColor) {
        arguments.putInt("badgeProductLabelColor", labelColor);
    }

    /** The same as setProductLabelColor. */
    public final void setLabelColor(int labelColor) {
        setProductLabelColor(labelColor);
    }

    public final void setSale(boolean sale) {
        arguments.putBoolean("badgeIsSale", sale);
    }

    public final void setDiscountPercentage(double discountPercentage) {
        arguments.putDouble("badgeDiscountPercentage", discountPercentage);
    }

    /** The page is opened with a shared element transition from the product image. */
    public final void setAnimated() {
        arguments.putBoolean("supportSharedTransitionAnim", true);
    }

    /** The same as setAnimated. */
    public final void finishSetup() {
        setAnimated();
    }

    /** The same as setAnimated. */
    public final void withTransition() {
        setAnimated();
    }

    /** The same as setAnimated. */
    public final void prepare() {
        setAnimated();
    }

    /** The product page of the configured style, with the collected arguments. */
    public final u_2 build() {
        BaseProductFragment fragment;
        switch (AppConfigHelper.getProductPageLayout()) {
            case PRODUCT_PAGE_1:
                fragment = new ProductPageFragment6();
                break;
            case PRODUCT_PAGE_3:
                fragment = new ProductPageFragment2();
                break;
            case PRODUCT_PAGE_9:
                fragment = new ProductPageFragment4();
                break;
            case PRODUCT_PAGE_17:
                fragment = new ProductPageFragment3();
                break;
            case PRODUCT_PAGE_18:
                fragment = new ProductPageFragment5();
                break;
            default:
                // PRODUCT_PAGE_20.
                fragment = new ProductPageFragment();
                break;
        }
        fragment.o0(new Bundle(arguments));
        return fragment;
    }
}
