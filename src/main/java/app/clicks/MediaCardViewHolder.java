/*
 * Holds the views of one horizontal card and sets up, once per holder, everything that depends
 * only on the owning adapter: the image aspect ratio, an optional text color and a regular
 * typeface. A click anywhere on the card goes to an ActionClickListener built with code 16.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briritia.briritia.R;

import app.ui.adapter.ActionClickListener;

import recycler.BaseViewHolder;

import fonts.FontUtils;
import fonts.FontWeight;

import androidx.constraintlayout.widget.ConstraintSet;

public final class MediaCardViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public final ImageView image;
    public final TextView title, subtitle;
    public final HorizontalCardAdapter adapter;
    public final ConstraintLayout container;

    public MediaCardViewHolder(HorizontalCardAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        container = (ConstraintLayout) view.findViewById(R.id.parent_container);
        final ConstraintLayout imageContainer = view.findViewById(R.id.image_container);
        this.image = view.findViewById(R.id.image);
        this.title = view.findViewById(R.id.title);
        this.subtitle = view.findViewById(R.id.subtitle);

        ConstraintSet set = new ConstraintSet();
        set.clone(imageContainer);
        // The constraints are cloned from the container, changed and applied back, and without
        // applyTo the layout would stay untouched; a ratio of "1:1", for example, gives a square
        // image.
        set.setDimensionRatio(R.id.image, adapter.dimensionRatio);
        set.applyTo(imageContainer);

        // With a null color the layout's own text colors stay.
        if (adapter.textColor != null) {
            title.setTextColor(adapter.textColor);
            subtitle.setTextColor(adapter.textColor);
        }

        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        subtitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        view.setOnClickListener(new ActionClickListener(this, 16));
    }
}
