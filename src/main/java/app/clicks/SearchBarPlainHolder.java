/*
 * Builds a search bar style with a plain ImageView icon. The constructor sets the find-product
 * text, the search icon, the configured background color and a regular font. It routes clicks on
 * the whole row to ActionClickListener with code 27. No per-position binding happens, so every
 * reuse looks identical.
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

public final class SearchBarPlainHolder extends BaseViewHolder {

    public final HomeAdapter listener;

    public SearchBarPlainHolder(HomeAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
        // The suffix 3 ids tie this holder to its own layout; inflating any other layout leaves
        // these views null, and the calls below throw.
        RelativeLayout container = itemView.findViewById(R.id.search_container_3);
        ImageView icon = itemView.findViewById(R.id.search_bar_icon_3);
        TextView title = itemView.findViewById(R.id.search_bar_title_3);

        // setup
        title.setText(com.bumptech.glide.e_2.f(R.string.find_product));
        icon.setImageResource(SnackbarHelper.getSearchIconRes());

        // style
        container.setBackgroundColor(AppConfigHelper.getBackgroundColor(container.getContext()));
        title.setTypeface(FontUtils.getTypeface(FontWeight.REGULAR));

        // listener
        itemView.setOnClickListener(new ActionClickListener(this, 27));

    }

}
