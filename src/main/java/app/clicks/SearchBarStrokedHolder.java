/*
 * Builds the outlined search bar style. The title gets the find-product text and a border drawn in
 * the main color, the icon button is filled with that color, and the container uses the configured
 * background. Clicks on the whole row go to ActionClickListener with code 26. All styling happens
 * once, in the constructor.
 */
package app.clicks;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.briritia.briritia.R;

import recycler.BaseViewHolder;

import app.ui.adapter.ActionClickListener;

import app.core.AppConfigHelper;

import fonts.FontUtils;
import fonts.FontWeight;

import helpers.SnackbarHelper;

public final class SearchBarStrokedHolder extends BaseViewHolder {

    public final HomeAdapter listener;

    public SearchBarStrokedHolder(HomeAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
        RelativeLayout container = itemView.findViewById(R.id.search_container_2);
        TextView title = itemView.findViewById(R.id.search_bar_title_2);
        ImageButton button = itemView.findViewById(R.id.search_bar_icon_2);

        // setup
        title.setText(com.bumptech.glide.e_2.f(R.string.find_product));
        button.setImageResource(SnackbarHelper.getSearchIconRes());

        // style
        container.setBackgroundColor(AppConfigHelper.getBackgroundColor(container.getContext()));
        // mutate() gives this title its own drawable state, so changing its stroke does not
        // recolor other views that share the same background resource. The cast needs the title's
        // background to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) title.getBackground().mutate();
        drawable.setStroke((int) com.bumptech.glide.f_2.c(2.0F), AppConfigHelper.getMainColor(title.getContext()));
        button.setBackgroundColor(AppConfigHelper.getMainColor(button.getContext()));
        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // listener
        itemView.setOnClickListener(new ActionClickListener(this, 26));

    }

}
