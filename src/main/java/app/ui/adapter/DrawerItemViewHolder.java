/*
 * Holds one drawer menu row for DrawerAdapter. It finds the image container, image, title and
 * arrow views that DrawerAdapter's bind code fills in, and sizes the image with
 * AppConfigHelper.getImageRatio(). It picks the title weight from the menu style and sends row
 * clicks through ClickDispatcher with code 12.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.startup.MenuStyle;

import app.core.AppConfigHelper;
import fonts.FontUtils;
import fonts.FontWeight;
import app.dialogs.ClickDispatcher;

public final class DrawerItemViewHolder extends recycler.BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final TextView titleView;
    public final ConstraintLayout container;
    /**
     * DrawerAdapter's bind code reads its items list through this field to find the DrawerMenu for
     * the row.
     */
    public final DrawerAdapter adapter;
    public final ImageView imageView;
    public final ImageView arrowView;

    public DrawerItemViewHolder(DrawerAdapter drawerAdapter, View v) {
        super(v);
        adapter = drawerAdapter;

        container = v.findViewById(R.id.image_container);
        imageView = v.findViewById(R.id.image);
        titleView = v.findViewById(R.id.title);
        arrowView = v.findViewById(R.id.arrow);

        // apply the configured image aspect ratio to the image container
        r0.n_2 constraintSet = new r0.n_2();
        constraintSet.c(container);
        constraintSet.l(R.id.image, AppConfigHelper.getImageRatio());
        constraintSet.a(container);

        // The menu type is read once, at construction, so a holder keeps the weight chosen when it
        // was created. MENU_1, MENU_5 and MENU_9 get medium; every other style gets regular.
        if (AppConfigHelper.getMenuType() == MenuStyle.MENU_1 || AppConfigHelper.getMenuType() == MenuStyle.MENU_5 ||
                AppConfigHelper.getMenuType() == MenuStyle.MENU_9) {
            titleView.setTypeface(FontUtils.getTypeface(FontWeight.MEDIUM));
        }
        else {
            titleView.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));
        }

        // listeners
        v.setOnClickListener(new ClickDispatcher(12, this));
    }
}
