/*
 * Holds the image and description views of a ProductOverviewAdapter row and, at construction, sets
 * the image's aspect ratio inside its ConstraintLayout container. The ratio is the overview page's
 * formatted image ratio, read once per holder, so a later change reaches only holders created
 * after it.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briritia.briritia.R;

import recycler.BaseViewHolder;

import androidx.constraintlayout.widget.ConstraintSet;

public final class ImageDescriptionViewHolder extends BaseViewHolder {
    public final ImageView imageView;
    public final TextView descriptionText;

    public final ProductOverviewAdapter adapter;

    public ImageDescriptionViewHolder(ProductOverviewAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        final ConstraintLayout imageContainer = itemView.findViewById(R.id.image_container);

        imageView = itemView.findViewById(R.id.image);

        descriptionText = itemView.findViewById(R.id.description);

        // Cloning first keeps the container's other constraints; only the image's ratio is
        // replaced when applyTo writes the set back.
        final ConstraintSet csBuilder = new ConstraintSet();

        csBuilder.clone(imageContainer);
        csBuilder.setDimensionRatio(
            R.id.image,
            com.bumptech.glide.f_2.C().getOverviewPage().getImageRatioFormatted()
        );
        csBuilder.applyTo(imageContainer);
    }
}
