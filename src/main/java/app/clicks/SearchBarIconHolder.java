/*
 * Builds one search bar style for the home list. The constructor sets the find-product text, the
 * search icon, the configured background color and a regular font. It makes the whole row
 * clickable through ActionClickListener with code 25. Nothing depends on position, so a reused
 * holder looks the same in every row.
 */
package app.clicks;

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

public final class SearchBarIconHolder extends BaseViewHolder {

    public final HomeAdapter listener;

    public SearchBarIconHolder(HomeAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
        // These ids carry the suffix 1, so the holder must be inflated with the layout that holds
        // them; otherwise findViewById returns null and the setup calls below throw.
        RelativeLayout container = itemView.findViewById(R.id.search_container_1);
        ImageButton icon = itemView.findViewById(R.id.search_bar_icon_1);
        TextView title = itemView.findViewById(R.id.search_bar_title_1);

        // setup
        title.setText(com.bumptech.glide.e_2.f(R.string.find_product));
        icon.setImageResource(SnackbarHelper.getSearchIconRes());

        // style
        container.setBackgroundColor(AppConfigHelper.getBackgroundColor(container.getContext()));
        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // listener
        itemView.setOnClickListener(new ActionClickListener(this, 25));

    }

}
