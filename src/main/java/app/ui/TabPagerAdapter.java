/*
 * Supplies pages to a pager for two screens chosen by pageType: 0 yields a sign-in page and a
 * registration page built from the SignInUpTabsFragment that owns the adapter, and any other value
 * yields wishlist pages. For non-zero types the page count depends on the configured wishlist
 * layout. For type 1 the item ids are fixed constants that t checks, so the ids returned by b and
 * those accepted by t must stay in step.
 */
package app.ui;

import android.os.Bundle;

import app.core.AppConfigHelper;
import app.briritia.briritia.app.model.gson.startup.WishlistPageType;

public final class TabPagerAdapter extends androidx.viewpager2.adapter.f_2 {

    /**
     * Must be a SignInUpTabsFragment when pageType is 0, because u casts it to read navDrawerId,
     * actionAfter and guestOrderPossible.
     */
    public final androidx.fragment.app.u_2 profileFragment;
    public final int pageType;

    public TabPagerAdapter(androidx.fragment.app.u_2 profileFragment, androidx.fragment.app.r0_2 fm,
                    androidx.lifecycle.u_2 lifecycle, int pageType) {
        super(fm, lifecycle);
        this.pageType = pageType;
        this.profileFragment = profileFragment;
    }

    /**
     * Type 1 maps position 0 to 8000, position 1 to 9000 and any other position to 0; every other
     * type uses the position itself, e.g. position 1 gives id 1.
     */
    @Override
    public final long b(int position) {
        switch (pageType) {
            default:
            case 0: return position;
            case 1:
                switch (position) {
                    case 0:
                        return 8000L;
                    case 1:
                        return 9000L;
                }
                return 0L;
        }
    }

    /**
     * Type 0 always has two pages; every other type has two only for WISHLISTPAGE_7_DEV or
     * WISHLISTPAGE_8, and one otherwise.
     */
    @Override
    public final int a() {
        switch (pageType) {
            case 0:
                // Loginfragment, signupfragment
                return 2;
            default:
                if (AppConfigHelper.getWishlistPageLayout() == WishlistPageType.WISHLISTPAGE_7_DEV
                        || AppConfigHelper.getWishlistPageLayout() == WishlistPageType.WISHLISTPAGE_8) {
                    return 2;
                } else {
                    return 1;
                }
        }
    }

    /**
     * Type 1 accepts only the ids 8000 and 9000 that b produces; every other type defers to the
     * base class check.
     */
    @Override
    public final boolean t(long itemId) {
        switch (pageType) {
            default:
            case 0:
                return super.t(itemId);
            case 1:
                return (itemId == 8000 || itemId == 9000);
        }
    }

    /**
     * In type 0, positions 0 and 1 build login and registration pages whose arguments copy the
     * owner's navigation id and follow-up action; only the login page also receives the
     * guest-order flag.
     */
    @Override
    public final androidx.fragment.app.u_2 u(int position) {
        switch (pageType) {
            case 0:
                switch (position) {
                    case 0:
                        SignInUpTabsFragment loginSignupFragment = ((SignInUpTabsFragment) profileFragment);
                        long navId = loginSignupFragment.navDrawerId;
                        AccountMenuAction actionAfter = loginSignupFragment.actionAfter;
                        boolean isOrderAsAGuestPossible = loginSignupFragment.guestOrderPossible;
                        LoginFragment loginFragment = new LoginFragment();
                        Bundle data = new Bundle();
                        data.putLong("selectedNavDrawerId", navId);
                        data.putSerializable("actionAfter", actionAfter);
                        data.putBoolean("isOrderAsAGuestPossible", isOrderAsAGuestPossible);
                        loginFragment.o0(data);
                        return loginFragment;
                    case 1:
                        SignInUpTabsFragment loginSignupFragment2 = ((SignInUpTabsFragment) profileFragment);
                        RegisterFragment signupFragment;
                        long navId2 = loginSignupFragment2.navDrawerId;
                        AccountMenuAction actionAfter2 = loginSignupFragment2.actionAfter;
                        signupFragment = new RegisterFragment();
                        Bundle data2 = new Bundle();
                        data2.putLong("selectedNavDrawerId", navId2);
                        data2.putSerializable("actionAfter", actionAfter2);
                        signupFragment.o0(data2);
                        return signupFragment;
                }
            // Type 0 positions other than 0 and 1 fall through into this branch and reach its
            // default, which returns null.
            default:
                // For non-zero types, position 0 is the wishlist and position 1 the recently
                // purchased list; any other position returns null.
                switch (position) {
                    case 0:
                        return new WishlistFragment();
                    case 1:
                        return new RecentlyPurchasedFragment();
                    default:
                        return null;
                }

        }
    }

}
