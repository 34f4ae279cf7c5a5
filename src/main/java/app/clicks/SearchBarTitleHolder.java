/*
 * Builds another search bar style whose views carry the suffix 5. It sets the find-product text,
 * the search icon, the configured background color and a regular font. It passes clicks on the
 * whole row to ActionClickListener with code 29. Like the other search holders, it binds nothing
 * per position.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.briritia.briritia.R;

import recycler.BaseViewHolder;

import app.ui.adapter.ActionClickListener;

import app.core.AppConfigHelper;

import fonts.FontUtils;
import fonts.FontWeight;

import helpers.SnackbarHelper;

public final class SearchBarTitleHolder extends BaseViewHolder {

    public final HomeAdapter listener;

    public SearchBarTitleHolder(HomeAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
        // The suffix 5 ids must exist in the inflated layout, or these lookups return null and the
        // setup below fails.
        RelativeLayout container = itemView.findViewById(R.id.search_container_5);
        TextView title = itemView.findViewById(R.id.search_bar_title_5);
        ImageView icon = itemView.findViewById(R.id.search_bar_icon_5);

        // setup
        title.setText(com.bumptech.glide.e_2.f(R.string.find_product));
        icon.setImageResource(SnackbarHelper.getSearchIconRes());

        // style
        container.setBackgroundColor(AppConfigHelper.getBackgroundColor(container.getContext()));
        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // listener
        itemView.setOnClickListener(new ActionClickListener(this, 29));

    }

}
