/*
 * Holds an image card for ContentBlockAdapter2 and sets it up once per holder. The adapter's title
 * field becomes the image's dimension ratio, and the title block is placed low in its container.
 * The adapter's placeholder field, when non-null, colors both texts, and the title is set in bold.
 * A click goes to an ActionClickListener built with code 17.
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

public final class TitledImageViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public final TextView title, subtitle;
    public final ImageView image;
    public final ContentBlockAdapter2 adapter;

    public TitledImageViewHolder(ContentBlockAdapter2 adapter, View view) {
        super(view);

        this.adapter = adapter;

        this.title = view.findViewById(R.id.title);
        this.subtitle = view.findViewById(R.id.subtitle);
        final ConstraintLayout imageContainer = view.findViewById(R.id.image_container);
        this.image = view.findViewById(R.id.image);

        ConstraintSet set = new ConstraintSet();
        set.clone(imageContainer);
        set.setDimensionRatio(R.id.image, adapter.title);
        // A vertical bias of 0.85 puts the title container 85% of the way down its free vertical
        // space; it has to be set before applyTo to take effect.
        set.getConstraint(R.id.title_container).layout.verticalBias = 0.85F;
        set.applyTo(imageContainer);

        if (adapter.placeholder != null) {
            title.setTextColor(adapter.placeholder);
            subtitle.setTextColor(adapter.placeholder);
        }

        title.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));
        subtitle.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        view.setOnClickListener(new ActionClickListener(this, 17));
    }
}
