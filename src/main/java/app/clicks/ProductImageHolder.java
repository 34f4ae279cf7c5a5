/*
 * Binds one content-block image row. The constructor fixes the image's aspect ratio once from the
 * adapter's dimensionRatio. bindImage takes the block at a position and loads its picture through
 * Glide, with request options from ContentBlockAdapter, into a fit-centre ScaledImageTarget.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.ContentBlock;
import app.briritia.briritia.app.model.gson.startup.HomeRowType;

import imaging.ScaledImageTarget;

import recycler.BaseViewHolder;

import androidx.constraintlayout.widget.ConstraintSet;

public class ProductImageHolder extends BaseViewHolder {

    public final ConstraintLayout imageContainer;
    public final ImageView image;
    public final ContentBlockAdapter adapter;

    public ProductImageHolder(ContentBlockAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        imageContainer = (ConstraintLayout) itemView.findViewById(R.id.image_container);
        image = (ImageView) itemView.findViewById(R.id.image);

        ConstraintSet cs = new ConstraintSet();
        // The ratio is written to a ConstraintSet copied from the container and applied back to
        // it, so every holder of one adapter gets the same ratio.
        cs.clone(imageContainer);
        cs.setDimensionRatio(R.id.image, adapter.dimensionRatio);
        cs.applyTo(imageContainer);
    }

    public void bindImage(int position, int viewType) {
        ContentBlock contentBlock = adapter.items.get(position);

        if (viewType == HomeRowType.ROW_2_12.viewType() || viewType == HomeRowType.ROW_2_13_DEMO.viewType() || viewType == HomeRowType.ROW_2_14_DEMO.viewType()) {
            // These row types get no image here
            return;
        }

        // A video URL that ends in .gif after trimming and lowercasing, for example " Promo.GIF ",
        // takes the first branch and loads that URL. Anything else, including a null video URL,
        // loads the large image URL for large-image rows and the small one otherwise.
        if(contentBlock.getVideoUrl() != null && contentBlock.getVideoUrl().trim().toLowerCase().endsWith(".gif")) {
            com.bumptech.glide.m_2 asGif = (com.bumptech.glide.m_2) com.bumptech.glide.c_2.d(image.getContext()).p().W(contentBlock.getVideoUrl()).k();
            contentBlock.getHomeNumber();
            com.bumptech.glide.m_2 gifWithOptions = asGif.O_2(ContentBlockAdapter.createRequestOptions(adapter, viewType));
            gifWithOptions.S(new ScaledImageTarget(image, ImageView.ScaleType.FIT_CENTER), gifWithOptions);
        } else {
            com.bumptech.glide.m_2 asDrawable = (com.bumptech.glide.m_2) com.bumptech.glide.c_2.d(image.getContext()).v(ContentBlockAdapter.isLargeImageRow(viewType) ? contentBlock.getImgUrl() : contentBlock.getImgUrlSmall()).k();
            contentBlock.getHomeNumber();
            com.bumptech.glide.m_2 drawableWithOptions = asDrawable.O_2(ContentBlockAdapter.createRequestOptions(adapter, viewType));
            drawableWithOptions.S(new ScaledImageTarget(image, ImageView.ScaleType.FIT_CENTER), drawableWithOptions);
        }
    }
}
