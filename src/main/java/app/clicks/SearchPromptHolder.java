/*
 * Builds a text-only search prompt. It shows the search string in semi-bold on the configured
 * background color. Taps on the whole row go to ActionClickListener with code 28. Unlike the other
 * search bar holders, it sets no icon, and it does all its work once in the constructor.
 */
package app.clicks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.briritia.briritia.R;

import recycler.BaseViewHolder;

import app.ui.adapter.ActionClickListener;

import app.core.AppConfigHelper;

import fonts.FontUtils;
import fonts.FontWeight;

public final class SearchPromptHolder extends BaseViewHolder {

    public final HomeAdapter listener;

    public SearchPromptHolder(HomeAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;
        RelativeLayout container = itemView.findViewById(R.id.search_container_4);
        View line = itemView.findViewById(R.id.search_bar_line_4);
        TextView title = itemView.findViewById(R.id.search_bar_title_4);

        // setup
        title.setText(com.bumptech.glide.e_2.f(R.string.search));

        // style
        container.setBackgroundColor(AppConfigHelper.getBackgroundColor(container.getContext()));
        title.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));

        // listener
        itemView.setOnClickListener(new ActionClickListener(this, 28));

    }

}
