/*
 * Holds one pager page: it finds the product_image view, paints its background in the app's
 * background colour and attaches a ClickHandler with code 6. The adapter reference lets binding
 * reach the image list.
 */
package app.productoption;

import android.view.View;
import android.widget.ImageView;

import app.clicks.ClickHandler;

import app.core.AppConfigHelper;

import app.briritia.briritia.R;

import k2.i1_2;

public final class ProductImageViewHolder extends recycler.BaseViewHolder {
    public static final int viewType = 0;

    public final ProductImageAdapter adapter;
    public final ImageView image;

    public ProductImageViewHolder(ProductImageAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        image = itemView.findViewById(R.id.product_image);
        image.setBackgroundColor(AppConfigHelper.getBackgroundColor(image.getContext()));
        image.setOnClickListener(new ClickHandler(6, this));
    }
}
