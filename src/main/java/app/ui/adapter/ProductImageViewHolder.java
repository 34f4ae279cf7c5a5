/*
 * Holds the zoomable image view of one product page together with its adapter; ProductImageAdapter
 * binds through the adapter's imageList, and ProductImageTarget draws into productImage.
 */
package app.ui.adapter;

import android.view.View;

import app.briritia.briritia.R;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import recycler.BaseViewHolder;

public final class ProductImageViewHolder extends BaseViewHolder {
    public final SubsamplingScaleImageView productImage;

    public final ProductImageAdapter adapter;

    public ProductImageViewHolder(final ProductImageAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        productImage = itemView.findViewById(R.id.product_image);
    }
}
