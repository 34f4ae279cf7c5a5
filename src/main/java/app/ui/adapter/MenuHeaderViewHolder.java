/*
 * Header row holder for CategoryAdapter. It finds the title, image container and image views, and
 * sizes the image with AppConfigHelper.getImageRatio(). It sets the title to regular weight and
 * sends row clicks through ClickDispatcher with code 2.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briritia.briritia.R;

import app.core.AppConfigHelper;
import fonts.FontUtils;
import fonts.FontWeight;
import app.dialogs.ClickDispatcher;

public final class MenuHeaderViewHolder extends recycler.BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final TextView titleView;
    /**
     * The owning adapter, kept so the click dispatcher can reach it through this holder.
     */
    public final CategoryAdapter adapter;
    public final ConstraintLayout container;
    public final ImageView arrowView;

    public MenuHeaderViewHolder(CategoryAdapter adapter, View v) {
        super(v);

        this.adapter = adapter;

        titleView = v.findViewById(R.id.title);
        ImageView arrowImg = v.findViewById(R.id.arrow);
        container = v.findViewById(R.id.image_container);
        arrowView = v.findViewById(R.id.image);

        // apply the configured image aspect ratio to the image container
        r0.n_2 constraintSet = new r0.n_2();
        constraintSet.c(container);
        constraintSet.l(R.id.image, AppConfigHelper.getImageRatio());
        constraintSet.a(container);

        // Regular weight here, whereas TitleViewHolder2 uses bold for its title.
        titleView.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        //listeners
        v.setOnClickListener(new ClickDispatcher(2, this));
    }
}
