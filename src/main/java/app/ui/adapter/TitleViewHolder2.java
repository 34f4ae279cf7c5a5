/*
 * Title row holder for CategoryAdapter. It finds the image container, image and title views, and
 * sizes the image with AppConfigHelper.getImageRatio(). It sets the title in bold and sends row
 * clicks through ClickDispatcher with code 3.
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

public final class TitleViewHolder2 extends recycler.BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final TextView titleView;
    public final CategoryAdapter adapter;
    public final ImageView imageView;

    public TitleViewHolder2(CategoryAdapter menuAdapter, View v) {
        super(v);
        // The owning adapter, reachable from the click dispatcher through this holder.
        adapter = menuAdapter;

        // The container is needed only for the ratio setup below, so it is not kept as a field.
        ConstraintLayout container = v.findViewById(R.id.image_container);
        imageView = v.findViewById(R.id.image);
        titleView = v.findViewById(R.id.title);

        // apply the configured image aspect ratio to the image container
        r0.n_2 constraintSet = new r0.n_2();
        constraintSet.c(container);
        // Uses AppConfigHelper.getImageRatio, like the menu and drawer rows, not the cart page ratio.
        constraintSet.l(R.id.image, AppConfigHelper.getImageRatio());
        constraintSet.a(container);

        // Bold sets this title apart from the regular-weight header and cart rows.
        titleView.setTypeface(FontUtils.getTypeface(FontWeight.BOLD));

        // listeners
        v.setOnClickListener(new ClickDispatcher(3, this));
    }
}
