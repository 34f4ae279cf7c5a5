/*
 * Reloads the reviews of the owning CustomerReviewsFragment for the stored id when clicked. Code
 * 0, code 1 and any other value through the default label all run the same loadReviews call.
 */
package app.ui;

import android.view.View;

public final class DetailClickListener implements View.OnClickListener {
    public final int action;
    public final long id;
    public final CustomerReviewsFragment fragment;

    /**
     * The parameter order differs from the field order: j is the id and i is the action code.
     */
    public DetailClickListener(CustomerReviewsFragment fragment, long j, int i) {
        this.action = i;
        this.fragment = fragment;
        this.id = j;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            default:
            case 0:
                int i = CustomerReviewsFragment.DEFAULT_FLAG;
                this.fragment.loadReviews(this.id);
                break;
            case 1:
                int i2 = CustomerReviewsFragment.DEFAULT_FLAG;
                this.fragment.loadReviews(this.id);
                break;
        }
    }
}
