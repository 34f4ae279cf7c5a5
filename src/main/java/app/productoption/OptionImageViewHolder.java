/*
 * Binds one image tile in an option value list to its OptionSelectAdapter, which later reads the
 * adapter field back to fill the tile. The constructor makes the image square and puts a
 * ClickHandler on the whole row.
 */
package app.productoption;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briritia.briritia.R;

import app.clicks.ClickHandler;

import androidx.constraintlayout.widget.ConstraintSet;

import recycler.BaseViewHolder;

public final class OptionImageViewHolder extends BaseViewHolder {
    public final OptionSelectAdapter adapter;
    public final ConstraintLayout imageContainer;
    public final ImageView image;

    public OptionImageViewHolder(OptionSelectAdapter optionSelectAdapter, View view) {
        super(view);
        this.adapter = optionSelectAdapter;
        this.imageContainer = (ConstraintLayout) view.findViewById(R.id.image_container);
        this.image = (ImageView) view.findViewById(R.id.image);
        ConstraintSet constraintSetBuilder = new ConstraintSet();
        constraintSetBuilder.clone(this.imageContainer);
        // "H, 1:1" makes ConstraintLayout take the image's height from its width, so each tile
        // stays square at any column width.
        constraintSetBuilder.setDimensionRatio(R.id.image, "H, 1:1");
        constraintSetBuilder.applyTo(this.imageContainer);
        view.setOnClickListener(new ClickHandler(5, this));
    }
}
