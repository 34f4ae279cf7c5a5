/*
 * Finds the author, rating, date and text views of one customer review row once and sets their
 * fonts: semi-bold for the author, regular for date and text. ReviewAdapter fills in the values on
 * each bind.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import app.briritia.briritia.R;
import app.briritia.briritia.app.widget.apptonize.ApptonizeRatingBar;

import fonts.FontUtils;
import fonts.FontWeight;
import recycler.BaseViewHolder;

public final class ReviewViewHolder extends BaseViewHolder {
    public final ReviewAdapter adapter;
    public final TextView authorView;
    public final TextView contentView;
    public final TextView dateView;
    public final ApptonizeRatingBar ratingBar;

    public ReviewViewHolder(ReviewAdapter reviewAdapter, View view) {
        super(view);
        this.adapter = reviewAdapter;
        this.authorView = (TextView) view.findViewById(R.id.author_title);
        this.ratingBar = (ApptonizeRatingBar) view.findViewById(R.id.rating_bar);
        this.dateView = (TextView) view.findViewById(R.id.date_title);
        this.contentView = (TextView) view.findViewById(R.id.review_text);
        this.authorView.setTypeface(FontUtils.getTypeface(FontWeight.SEMI_BOLD));
        FontWeight fontWeight = FontWeight.REGULAR;
        this.dateView.setTypeface(FontUtils.getTypeface(fontWeight));
        this.contentView.setTypeface(FontUtils.getTypeface(fontWeight));
    }
}
