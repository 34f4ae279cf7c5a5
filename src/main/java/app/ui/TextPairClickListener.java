/*
 * Click listener that passes its two stored strings, in order, to
 * RecentlyPurchasedFragment.loadRecentPurchases. Both kind branches make the same call, so kind
 * never changes the result.
 */
package app.ui;

import android.view.View;

// Calls RecentlyPurchasedFragment.loadRecentPurchases with the two stored strings on click
public final class TextPairClickListener implements View.OnClickListener {
    public final int kind;
    public final RecentlyPurchasedFragment owner;
    public final String first;
    public final String second;

    /**
     * first and second are fixed at creation, so every click reloads with the same pair.
     */
    public TextPairClickListener(RecentlyPurchasedFragment owner, String first, String second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 0 takes the default branch, which repeats the case 0 call with the
        // same owner and strings.
        switch (this.kind) {
            case 0:
                final RecentlyPurchasedFragment fragment = this.owner;
                final String str1 = this.first;
                final String str2 = this.second;
                int i = RecentlyPurchasedFragment.STATE_NONE;
                fragment.loadRecentPurchases(str1, str2);
                return;
            default:
                final RecentlyPurchasedFragment target = this.owner;
                final String str3 = this.first;
                final String str4 = this.second;
                int state = RecentlyPurchasedFragment.STATE_NONE;
                target.loadRecentPurchases(str3, str4);
        }
    }
}
