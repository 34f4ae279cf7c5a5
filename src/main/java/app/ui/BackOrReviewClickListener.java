/*
 * Click handler for CustomerReviewsFragment. Kind 0 runs back handling on the hosting
 * MainActivity; any other kind starts a review of the fragment's product. The review path stores
 * productId on the activity and opens AddReviewFragment for an identified customer. Otherwise it
 * opens the sign-in/up tabs, with OPEN_ADD_REVIEW as the action to follow.
 */
package app.ui;

import android.view.View;

import app.briritia.briritia.app.activity.MainActivity;

import app.checkout.GuestCheckoutStore;
import app.callbacks.ActivityHost2;

// 表示 返回 | 写下评论
public final class BackOrReviewClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomerReviewsFragment owner;

    public BackOrReviewClickListener(CustomerReviewsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        CustomerReviewsFragment fragment = this.owner;
        switch (this.kind) {
            case 0: // back
                ((MainActivity) fragment.listener).onBackPressed();
                return;
            default: // review
                ActivityHost2 activityHost2 = fragment.listener;
                long j = fragment.productId;
                MainActivity activity = (MainActivity) activityHost2;
                // The id is written before branching, so the activity holds it whether the review
                // screen opens now or sign-in comes first.
                activity.productId = j;
                if (GuestCheckoutStore.isCustomerIdentified()) {
                    activity.openCategoryProducts(AddReviewFragment.newInstance(j), null);
                } else {
                    activity.openCategoryProducts(SignInUpTabsFragment.newInstance(-1, AccountMenuAction.OPEN_ADD_REVIEW, false), null);
                }
        }
    }
}
