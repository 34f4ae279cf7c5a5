/*
 * Adapter for customer reviews held in the list given at construction. Each row shows the author,
 * formatted date, text and star rating, and a null list counts as zero rows.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.R;
import views.ViewUtils;
import catalog.Review;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import java.util.ArrayList;

public final class ReviewAdapter extends BaseAdapter {
    public final ArrayList reviews;

    /**
     * The list is kept by reference, so changes made to it through the caller's reference show
     * after the adapter is notified.
     */
    public ReviewAdapter(ArrayList arrayList) {
        this.reviews = arrayList;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.reviews;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final long getItemId(int i) {
        // The review id is used as the row id, which keeps rows stable only if ids are unique in
        // the list.
        return ((Review) this.reviews.get(i)).getId();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        ReviewViewHolder reviewViewHolder = (ReviewViewHolder) baseViewHolder;
        Review review = (Review) reviewViewHolder.adapter.reviews.get(i);
        String author = review.getAuthor();
        reviewViewHolder.authorView.setText(author);
        reviewViewHolder.dateView.setText(review.getDateTimeFormatted());
        reviewViewHolder.contentView.setText(review.getContent());
        reviewViewHolder.ratingBar.setRating(review.getStars());
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        return new ReviewViewHolder(this, ViewUtils.inflate(recyclerView, R.layout.item_customer_review, recyclerView, false));
    }
}
