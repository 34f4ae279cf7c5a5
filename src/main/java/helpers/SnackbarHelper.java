/*
 * Groups three sets of static helpers that share no state. The first set builds Material
 * snackbars, and every alias goes through make. The second picks a customer's billing or delivery
 * address by walking the list once. The third returns drawable ids for the icon set chosen in the
 * startup layout: each icon getter passes one of the 41-entry arrays at the end of the class to
 * icon(), which reads AppConfigHelper.getIconSet2 on every call. Nothing is cached, so a changed
 * icon set shows up on the next call.
 */
package helpers;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.gson.usermanagement.Address;

import app.core.AppConfigHelper;

import java.util.List;

/**
 * Snackbars (Material's Snackbar.make), the icons of the startup layout's icon set, and lookups
 * in a customer's addresses.
 */
public final class SnackbarHelper {

    /**
     * No instances are made; every member is static.
     */
    private SnackbarHelper() {}

    // Snackbars

    /** Material's Snackbar.make. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        // Snackbar.make walks up from view to a CoordinatorLayout or the window's content frame to
        // host the bar, and throws IllegalArgumentException if it finds neither. view must
        // therefore be attached to a layout. duration is Snackbar.LENGTH_SHORT, LENGTH_LONG,
        // LENGTH_INDEFINITE or a time in milliseconds.
        return Snackbar.make(view, text, duration);
    }

    /** Same as make. */
    public static Snackbar makeSnackbar(View view, CharSequence text, int duration) {
        return make(view, text, duration);
    }

    /** Same as make. */
    public static Snackbar createSnackbar(View view, CharSequence text, int duration) {
        return make(view, text, duration);
    }

    /** Same as make; the caller shows it. */
    public static Snackbar showSnackbar(View view, CharSequence text, int duration) {
        // Returning the bar, rather than showing it here, lets the caller add an action or a
        // callback before calling show().
        return make(view, text, duration);
    }

    // Equality

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and a null first argument never equals a non-null second. With a
        // non-null first argument, first.equals decides, so the caller needs no null check of its
        // own.
        return first == null ? second == null : first.equals(second);
    }

    /** Same as areEqual. */
    public static boolean isSame(Object first, Object second) {
        return areEqual(first, second);
    }

    // Addresses

    /** The first billing address, else the first default address, or null. */
    public static Address findBillingAddress(List<Address> addresses) {
        // A single pass that returns the first address matching either test, so list order decides
        // between a billing address and a default one. For example, [default A, billing B] gives
        // A, and [billing B, default A] gives B. Only when no billing address appears before the
        // first default address does this behave as "billing, else default".
        for (Address address : addresses) {
            if (address.isBillingAddress() || address.isDefault()) {
                return address;
            }
        }
        // An empty list, or one with no billing and no default address, ends here with null. A
        // null list throws NullPointerException at the loop.
        return null;
    }

    /** The first delivery address, else the first default address, or null. */
    public static Address findDeliveryAddress(List<Address> addresses) {
        // Works like findBillingAddress with the delivery flag: the first address that is a
        // delivery address or a default one wins. For example, [default A, delivery C] gives A
        // even though C is marked for delivery.
        for (Address address : addresses) {
            if (address.isDeliveryAddress() || address.isDefault()) {
                return address;
            }
        }
        // Null when nothing matches, including for an empty list; callers must handle a missing
        // delivery address.
        return null;
    }

    /** Same as findBillingAddress. */
    public static Address findDefaultBillingAddress(List<Address> addresses) {
        // Keeps findBillingAddress's order rule, so a default address listed before the billing
        // address is what comes back.
        return findBillingAddress(addresses);
    }

    /** Same as findDeliveryAddress. */
    public static Address findDefaultShippingAddress(List<Address> addresses) {
        // Keeps findDeliveryAddress's order rule: the first delivery or default address in list
        // order.
        return findDeliveryAddress(addresses);
    }

    // Icons of the icon set (layout.iconSet, 1 to 41; any other value gives set 1)

    private static int icon(int[] set) {
        // The setting counts icon sets from 1 and the arrays count from 0, which is why one is
        // subtracted.
        int index = AppConfigHelper.getIconSet2() - 1;
        // With getIconSet2() returning 5, index is 4 and HEART gives ic_heart5. A setting of 0
        // gives index -1 and 42 gives index 41; both fall outside the 41 entries, so set[0], the
        // set 1 drawable, is used instead of throwing ArrayIndexOutOfBoundsException. Because the
        // check uses set.length, a shorter array would also fall back for each set it lacks.
        return index >= 0 && index < set.length ? set[index] : set[0];
    }

    /**
     * Filled heart for a product on the wishlist. These five getters return the same id, so any of
     * them can be used, and changing HEART_FILLED changes all of them.
     */
    public static int getLikedIcon() { return icon(HEART_FILLED); }
    public static int getLikedIconRes() { return icon(HEART_FILLED); }
    public static int getFavoriteFilledIcon() { return icon(HEART_FILLED); }
    public static int getFavoriteOnIcon() { return icon(HEART_FILLED); }
    public static int getWishlistActiveIcon() { return icon(HEART_FILLED); }

    /**
     * Outlined heart for a product not on the wishlist. It is taken from HEART at the same index
     * as the filled heart, so a toggle stays within one icon set.
     */
    public static int getUnlikedIcon() { return icon(HEART); }
    public static int getLikeIcon() { return icon(HEART); }
    public static int getLikeIconRes() { return icon(HEART); }
    public static int getFavoriteIcon() { return icon(HEART); }
    public static int getFavoriteOffIcon() { return icon(HEART); }
    public static int getWishlistIcon() { return icon(HEART); }
    public static int getWishlistInactiveIcon() { return icon(HEART); }

    /**
     * Checked and unchecked come from separate arrays read at the same index, so both states of a
     * choice are drawn from the same icon set.
     */
    public static int getCheckedIcon() { return icon(CHECKED); }
    public static int getUncheckedIcon() { return icon(UNCHECKED); }

    /**
     * Both share getters return the same SHARE entry.
     */
    public static int getShareIcon() { return icon(SHARE); }
    public static int getShareIconRes() { return icon(SHARE); }

    /**
     * Both search getters return the same SEARCH entry.
     */
    public static int getSearchIcon() { return icon(SEARCH); }
    public static int getSearchIconRes() { return icon(SEARCH); }

    /**
     * getBackIcon, getNavigationIconRes and getIcon all return the back arrow from BACK; getIcon
     * is not a generic lookup.
     */
    public static int getBackIcon() { return icon(BACK); }
    public static int getNavigationIconRes() { return icon(BACK); }
    public static int getIcon() { return icon(BACK); }

    /**
     * Sort has its own array, while getFilterIcon and getFiltersIcon share FILTER and return the
     * same drawable.
     */
    public static int getSortIcon() { return icon(SORT); }
    public static int getFilterIcon() { return icon(FILTER); }
    public static int getFiltersIcon() { return icon(FILTER); }

    /**
     * Both cart getters return the same CART entry.
     */
    public static int getCartIconRes() { return icon(CART); }
    public static int getCartIconResource() { return icon(CART); }

    /**
     * getCloseIcon, getCloseIconResource and getIconResource all return the close cross from
     * CROSS.
     */
    public static int getCloseIcon() { return icon(CROSS); }
    public static int getCloseIconResource() { return icon(CROSS); }
    public static int getIconResource() { return icon(CROSS); }

    /**
     * Both edit getters return the same EDIT entry.
     */
    public static int getEditIcon() { return icon(EDIT); }
    public static int getEditIconResource() { return icon(EDIT); }

    /**
     * Both delete getters return the same DELETE entry.
     */
    public static int getDeleteIcon() { return icon(DELETE); }
    public static int getDeleteIconRes() { return icon(DELETE); }

    /**
     * Home has a single getter; like every icon here, it falls back to the set 1 drawable for an
     * out-of-range icon set.
     */
    public static int getHomeIconResource() { return icon(HOME); }

    /** Outlined heart: not on the wishlist, in icon sets 1 to 41. */
    private static final int[] HEART = {
            R.drawable.ic_heart1, R.drawable.ic_heart2, R.drawable.ic_heart3, R.drawable.ic_heart4,
            R.drawable.ic_heart5, R.drawable.ic_heart6, R.drawable.ic_heart7, R.drawable.ic_heart8,
            R.drawable.ic_heart9, R.drawable.ic_heart10, R.drawable.ic_heart11, R.drawable.ic_heart12,
            R.drawable.ic_heart13, R.drawable.ic_heart14, R.drawable.ic_heart15, R.drawable.ic_heart16,
            R.drawable.ic_heart17, R.drawable.ic_heart18, R.drawable.ic_heart19, R.drawable.ic_heart20,
            R.drawable.ic_heart21, R.drawable.ic_heart22, R.drawable.ic_heart23, R.drawable.ic_heart24,
            R.drawable.ic_heart25, R.drawable.ic_heart26, R.drawable.ic_heart27, R.drawable.ic_heart28,
            R.drawable.ic_heart29, R.drawable.ic_heart30, R.drawable.ic_heart31, R.drawable.ic_heart32,
            R.drawable.ic_heart33, R.drawable.ic_heart34, R.drawable.ic_heart35, R.drawable.ic_heart36,
            R.drawable.ic_heart37, R.drawable.ic_heart38, R.drawable.ic_heart39, R.drawable.ic_heart40,
            R.drawable.ic_heart41};

    /** Filled heart: on the wishlist, in icon sets 1 to 41. */
    private static final int[] HEART_FILLED = {
            R.drawable.ic_heart_filled1, R.drawable.ic_heart_filled2, R.drawable.ic_heart_filled3, R.drawable.ic_heart_filled4,
            R.drawable.ic_heart_filled5, R.drawable.ic_heart_filled6, R.drawable.ic_heart_filled7, R.drawable.ic_heart_filled8,
            R.drawable.ic_heart_filled9, R.drawable.ic_heart_filled10, R.drawable.ic_heart_filled11, R.drawable.ic_heart_filled12,
            R.drawable.ic_heart_filled13, R.drawable.ic_heart_filled14, R.drawable.ic_heart_filled15, R.drawable.ic_heart_filled16,
            R.drawable.ic_heart_filled17, R.drawable.ic_heart_filled18, R.drawable.ic_heart_filled19, R.drawable.ic_heart_filled20,
            R.drawable.ic_heart_filled21, R.drawable.ic_heart_filled22, R.drawable.ic_heart_filled23, R.drawable.ic_heart_filled24,
            R.drawable.ic_heart_filled25, R.drawable.ic_heart_filled26, R.drawable.ic_heart_filled27, R.drawable.ic_heart_filled28,
            R.drawable.ic_heart_filled29, R.drawable.ic_heart_filled30, R.drawable.ic_heart_filled31, R.drawable.ic_heart_filled32,
            R.drawable.ic_heart_filled33, R.drawable.ic_heart_filled34, R.drawable.ic_heart_filled35, R.drawable.ic_heart_filled36,
            R.drawable.ic_heart_filled37, R.drawable.ic_heart_filled38, R.drawable.ic_heart_filled39, R.drawable.ic_heart_filled40,
            R.drawable.ic_heart_filled41};

    /** A chosen option, in icon sets 1 to 41. */
    private static final int[] CHECKED = {
            R.drawable.ic_checked1, R.drawable.ic_checked2, R.drawable.ic_checked3, R.drawable.ic_checked4,
            R.drawable.ic_checked5, R.drawable.ic_checked6, R.drawable.ic_checked7, R.drawable.ic_checked8,
            R.drawable.ic_checked9, R.drawable.ic_checked10, R.drawable.ic_checked11, R.drawable.ic_checked12,
            R.drawable.ic_checked13, R.drawable.ic_checked14, R.drawable.ic_checked15, R.drawable.ic_checked16,
            R.drawable.ic_checked17, R.drawable.ic_checked18, R.drawable.ic_checked19, R.drawable.ic_checked20,
            R.drawable.ic_checked21, R.drawable.ic_checked22, R.drawable.ic_checked23, R.drawable.ic_checked24,
            R.drawable.ic_checked25, R.drawable.ic_checked26, R.drawable.ic_checked27, R.drawable.ic_checked28,
            R.drawable.ic_checked29, R.drawable.ic_checked30, R.drawable.ic_checked31, R.drawable.ic_checked32,
            R.drawable.ic_checked33, R.drawable.ic_checked34, R.drawable.ic_checked35, R.drawable.ic_checked36,
            R.drawable.ic_checked37, R.drawable.ic_checked38, R.drawable.ic_checked39, R.drawable.ic_checked40,
            R.drawable.ic_checked41};

    /** An option not chosen, in icon sets 1 to 41. */
    private static final int[] UNCHECKED = {
            R.drawable.ic_unchecked1, R.drawable.ic_unchecked2, R.drawable.ic_unchecked3, R.drawable.ic_unchecked4,
            R.drawable.ic_unchecked5, R.drawable.ic_unchecked6, R.drawable.ic_unchecked7, R.drawable.ic_unchecked8,
            R.drawable.ic_unchecked9, R.drawable.ic_unchecked10, R.drawable.ic_unchecked11, R.drawable.ic_unchecked12,
            R.drawable.ic_unchecked13, R.drawable.ic_unchecked14, R.drawable.ic_unchecked15, R.drawable.ic_unchecked16,
            R.drawable.ic_unchecked17, R.drawable.ic_unchecked18, R.drawable.ic_unchecked19, R.drawable.ic_unchecked20,
            R.drawable.ic_unchecked21, R.drawable.ic_unchecked22, R.drawable.ic_unchecked23, R.drawable.ic_unchecked24,
            R.drawable.ic_unchecked25, R.drawable.ic_unchecked26, R.drawable.ic_unchecked27, R.drawable.ic_unchecked28,
            R.drawable.ic_unchecked29, R.drawable.ic_unchecked30, R.drawable.ic_unchecked31, R.drawable.ic_unchecked32,
            R.drawable.ic_unchecked33, R.drawable.ic_unchecked34, R.drawable.ic_unchecked35, R.drawable.ic_unchecked36,
            R.drawable.ic_unchecked37, R.drawable.ic_unchecked38, R.drawable.ic_unchecked39, R.drawable.ic_unchecked40,
            R.drawable.ic_unchecked41};

    /** Share, in icon sets 1 to 41. */
    private static final int[] SHARE = {
            R.drawable.ic_share1, R.drawable.ic_share2, R.drawable.ic_share3, R.drawable.ic_share4,
            R.drawable.ic_share5, R.drawable.ic_share6, R.drawable.ic_share7, R.drawable.ic_share8,
            R.drawable.ic_share9, R.drawable.ic_share10, R.drawable.ic_share11, R.drawable.ic_share12,
            R.drawable.ic_share13, R.drawable.ic_share14, R.drawable.ic_share15, R.drawable.ic_share16,
            R.drawable.ic_share17, R.drawable.ic_share18, R.drawable.ic_share19, R.drawable.ic_share20,
            R.drawable.ic_share21, R.drawable.ic_share22, R.drawable.ic_share23, R.drawable.ic_share24,
            R.drawable.ic_share25, R.drawable.ic_share26, R.drawable.ic_share27, R.drawable.ic_share28,
            R.drawable.ic_share29, R.drawable.ic_share30, R.drawable.ic_share31, R.drawable.ic_share32,
            R.drawable.ic_share33, R.drawable.ic_share34, R.drawable.ic_share35, R.drawable.ic_share36,
            R.drawable.ic_share37, R.drawable.ic_share38, R.drawable.ic_share39, R.drawable.ic_share40,
            R.drawable.ic_share41};

    /** Search, in icon sets 1 to 41. */
    private static final int[] SEARCH = {
            R.drawable.ic_search1, R.drawable.ic_search2, R.drawable.ic_search3, R.drawable.ic_search4,
            R.drawable.ic_search5, R.drawable.ic_search6, R.drawable.ic_search7, R.drawable.ic_search8,
            R.drawable.ic_search9, R.drawable.ic_search10, R.drawable.ic_search11, R.drawable.ic_search12,
            R.drawable.ic_search13, R.drawable.ic_search14, R.drawable.ic_search15, R.drawable.ic_search16,
            R.drawable.ic_search17, R.drawable.ic_search18, R.drawable.ic_search19, R.drawable.ic_search20,
            R.drawable.ic_search21, R.drawable.ic_search22, R.drawable.ic_search23, R.drawable.ic_search24,
            R.drawable.ic_search25, R.drawable.ic_search26, R.drawable.ic_search27, R.drawable.ic_search28,
            R.drawable.ic_search29, R.drawable.ic_search30, R.drawable.ic_search31, R.drawable.ic_search32,
            R.drawable.ic_search33, R.drawable.ic_search34, R.drawable.ic_search35, R.drawable.ic_search36,
            R.drawable.ic_search37, R.drawable.ic_search38, R.drawable.ic_search39, R.drawable.ic_search40,
            R.drawable.ic_search41};

    /** Back, in icon sets 1 to 41. */
    private static final int[] BACK = {
            R.drawable.ic_back1, R.drawable.ic_back2, R.drawable.ic_back3, R.drawable.ic_back4,
            R.drawable.ic_back5, R.drawable.ic_back6, R.drawable.ic_back7, R.drawable.ic_back8,
            R.drawable.ic_back9, R.drawable.ic_back10, R.drawable.ic_back11, R.drawable.ic_back12,
            R.drawable.ic_back13, R.drawable.ic_back14, R.drawable.ic_back15, R.drawable.ic_back16,
            R.drawable.ic_back17, R.drawable.ic_back18, R.drawable.ic_back19, R.drawable.ic_back20,
            R.drawable.ic_back21, R.drawable.ic_back22, R.drawable.ic_back23, R.drawable.ic_back24,
            R.drawable.ic_back25, R.drawable.ic_back26, R.drawable.ic_back27, R.drawable.ic_back28,
            R.drawable.ic_back29, R.drawable.ic_back30, R.drawable.ic_back31, R.drawable.ic_back32,
            R.drawable.ic_back33, R.drawable.ic_back34, R.drawable.ic_back35, R.drawable.ic_back36,
            R.drawable.ic_back37, R.drawable.ic_back38, R.drawable.ic_back39, R.drawable.ic_back40,
            R.drawable.ic_back41};

    /** Sort, in icon sets 1 to 41. */
    private static final int[] SORT = {
            R.drawable.ic_sort1, R.drawable.ic_sort2, R.drawable.ic_sort3, R.drawable.ic_sort4,
            R.drawable.ic_sort5, R.drawable.ic_sort6, R.drawable.ic_sort7, R.drawable.ic_sort8,
            R.drawable.ic_sort9, R.drawable.ic_sort10, R.drawable.ic_sort11, R.drawable.ic_sort12,
            R.drawable.ic_sort13, R.drawable.ic_sort14, R.drawable.ic_sort15, R.drawable.ic_sort16,
            R.drawable.ic_sort17, R.drawable.ic_sort18, R.drawable.ic_sort19, R.drawable.ic_sort20,
            R.drawable.ic_sort21, R.drawable.ic_sort22, R.drawable.ic_sort23, R.drawable.ic_sort24,
            R.drawable.ic_sort25, R.drawable.ic_sort26, R.drawable.ic_sort27, R.drawable.ic_sort28,
            R.drawable.ic_sort29, R.drawable.ic_sort30, R.drawable.ic_sort31, R.drawable.ic_sort32,
            R.drawable.ic_sort33, R.drawable.ic_sort34, R.drawable.ic_sort35, R.drawable.ic_sort36,
            R.drawable.ic_sort37, R.drawable.ic_sort38, R.drawable.ic_sort39, R.drawable.ic_sort40,
            R.drawable.ic_sort41};

    /** Filters, in icon sets 1 to 41. */
    private static final int[] FILTER = {
            R.drawable.ic_filter1, R.drawable.ic_filter2, R.drawable.ic_filter3, R.drawable.ic_filter4,
            R.drawable.ic_filter5, R.drawable.ic_filter6, R.drawable.ic_filter7, R.drawable.ic_filter8,
            R.drawable.ic_filter9, R.drawable.ic_filter10, R.drawable.ic_filter11, R.drawable.ic_filter12,
            R.drawable.ic_filter13, R.drawable.ic_filter14, R.drawable.ic_filter15, R.drawable.ic_filter16,
            R.drawable.ic_filter17, R.drawable.ic_filter18, R.drawable.ic_filter19, R.drawable.ic_filter20,
            R.drawable.ic_filter21, R.drawable.ic_filter22, R.drawable.ic_filter23, R.drawable.ic_filter24,
            R.drawable.ic_filter25, R.drawable.ic_filter26, R.drawable.ic_filter27, R.drawable.ic_filter28,
            R.drawable.ic_filter29, R.drawable.ic_filter30, R.drawable.ic_filter31, R.drawable.ic_filter32,
            R.drawable.ic_filter33, R.drawable.ic_filter34, R.drawable.ic_filter35, R.drawable.ic_filter36,
            R.drawable.ic_filter37, R.drawable.ic_filter38, R.drawable.ic_filter39, R.drawable.ic_filter40,
            R.drawable.ic_filter41};

    /** Shopping cart, in icon sets 1 to 41. */
    private static final int[] CART = {
            R.drawable.ic_cart1, R.drawable.ic_cart2, R.drawable.ic_cart3, R.drawable.ic_cart4,
            R.drawable.ic_cart5, R.drawable.ic_cart6, R.drawable.ic_cart7, R.drawable.ic_cart8,
            R.drawable.ic_cart9, R.drawable.ic_cart10, R.drawable.ic_cart11, R.drawable.ic_cart12,
            R.drawable.ic_cart13, R.drawable.ic_cart14, R.drawable.ic_cart15, R.drawable.ic_cart16,
            R.drawable.ic_cart17, R.drawable.ic_cart18, R.drawable.ic_cart19, R.drawable.ic_cart20,
            R.drawable.ic_cart21, R.drawable.ic_cart22, R.drawable.ic_cart23, R.drawable.ic_cart24,
            R.drawable.ic_cart25, R.drawable.ic_cart26, R.drawable.ic_cart27, R.drawable.ic_cart28,
            R.drawable.ic_cart29, R.drawable.ic_cart30, R.drawable.ic_cart31, R.drawable.ic_cart32,
            R.drawable.ic_cart33, R.drawable.ic_cart34, R.drawable.ic_cart35, R.drawable.ic_cart36,
            R.drawable.ic_cart37, R.drawable.ic_cart38, R.drawable.ic_cart39, R.drawable.ic_cart40,
            R.drawable.ic_cart41};

    /** Close, in icon sets 1 to 41. */
    private static final int[] CROSS = {
            R.drawable.ic_cross1, R.drawable.ic_cross2, R.drawable.ic_cross3, R.drawable.ic_cross4,
            R.drawable.ic_cross5, R.drawable.ic_cross6, R.drawable.ic_cross7, R.drawable.ic_cross8,
            R.drawable.ic_cross9, R.drawable.ic_cross10, R.drawable.ic_cross11, R.drawable.ic_cross12,
            R.drawable.ic_cross13, R.drawable.ic_cross14, R.drawable.ic_cross15, R.drawable.ic_cross16,
            R.drawable.ic_cross17, R.drawable.ic_cross18, R.drawable.ic_cross19, R.drawable.ic_cross20,
            R.drawable.ic_cross21, R.drawable.ic_cross22, R.drawable.ic_cross23, R.drawable.ic_cross24,
            R.drawable.ic_cross25, R.drawable.ic_cross26, R.drawable.ic_cross27, R.drawable.ic_cross28,
            R.drawable.ic_cross29, R.drawable.ic_cross30, R.drawable.ic_cross31, R.drawable.ic_cross32,
            R.drawable.ic_cross33, R.drawable.ic_cross34, R.drawable.ic_cross35, R.drawable.ic_cross36,
            R.drawable.ic_cross37, R.drawable.ic_cross38, R.drawable.ic_cross39, R.drawable.ic_cross40,
            R.drawable.ic_cross41};

    /** Edit, in icon sets 1 to 41. */
    private static final int[] EDIT = {
            R.drawable.ic_edit1, R.drawable.ic_edit2, R.drawable.ic_edit3, R.drawable.ic_edit4,
            R.drawable.ic_edit5, R.drawable.ic_edit6, R.drawable.ic_edit7, R.drawable.ic_edit8,
            R.drawable.ic_edit9, R.drawable.ic_edit10, R.drawable.ic_edit11, R.drawable.ic_edit12,
            R.drawable.ic_edit13, R.drawable.ic_edit14, R.drawable.ic_edit15, R.drawable.ic_edit16,
            R.drawable.ic_edit17, R.drawable.ic_edit18, R.drawable.ic_edit19, R.drawable.ic_edit20,
            R.drawable.ic_edit21, R.drawable.ic_edit22, R.drawable.ic_edit23, R.drawable.ic_edit24,
            R.drawable.ic_edit25, R.drawable.ic_edit26, R.drawable.ic_edit27, R.drawable.ic_edit28,
            R.drawable.ic_edit29, R.drawable.ic_edit30, R.drawable.ic_edit31, R.drawable.ic_edit32,
            R.drawable.ic_edit33, R.drawable.ic_edit34, R.drawable.ic_edit35, R.drawable.ic_edit36,
            R.drawable.ic_edit37, R.drawable.ic_edit38, R.drawable.ic_edit39, R.drawable.ic_edit40,
            R.drawable.ic_edit41};

    /** Delete, in icon sets 1 to 41. */
    private static final int[] DELETE = {
            R.drawable.ic_delete1, R.drawable.ic_delete2, R.drawable.ic_delete3, R.drawable.ic_delete4,
            R.drawable.ic_delete5, R.drawable.ic_delete6, R.drawable.ic_delete7, R.drawable.ic_delete8,
            R.drawable.ic_delete9, R.drawable.ic_delete10, R.drawable.ic_delete11, R.drawable.ic_delete12,
            R.drawable.ic_delete13, R.drawable.ic_delete14, R.drawable.ic_delete15, R.drawable.ic_delete16,
            R.drawable.ic_delete17, R.drawable.ic_delete18, R.drawable.ic_delete19, R.drawable.ic_delete20,
            R.drawable.ic_delete21, R.drawable.ic_delete22, R.drawable.ic_delete23, R.drawable.ic_delete24,
            R.drawable.ic_delete25, R.drawable.ic_delete26, R.drawable.ic_delete27, R.drawable.ic_delete28,
            R.drawable.ic_delete29, R.drawable.ic_delete30, R.drawable.ic_delete31, R.drawable.ic_delete32,
            R.drawable.ic_delete33, R.drawable.ic_delete34, R.drawable.ic_delete35, R.drawable.ic_delete36,
            R.drawable.ic_delete37, R.drawable.ic_delete38, R.drawable.ic_delete39, R.drawable.ic_delete40,
            R.drawable.ic_delete41};

    /** Home, in icon sets 1 to 41. */
    private static final int[] HOME = {
            R.drawable.ic_home1, R.drawable.ic_home2, R.drawable.ic_home3, R.drawable.ic_home4,
            R.drawable.ic_home5, R.drawable.ic_home6, R.drawable.ic_home7, R.drawable.ic_home8,
            R.drawable.ic_home9, R.drawable.ic_home10, R.drawable.ic_home11, R.drawable.ic_home12,
            R.drawable.ic_home13, R.drawable.ic_home14, R.drawable.ic_home15, R.drawable.ic_home16,
            R.drawable.ic_home17, R.drawable.ic_home18, R.drawable.ic_home19, R.drawable.ic_home20,
            R.drawable.ic_home21, R.drawable.ic_home22, R.drawable.ic_home23, R.drawable.ic_home24,
            R.drawable.ic_home25, R.drawable.ic_home26, R.drawable.ic_home27, R.drawable.ic_home28,
            R.drawable.ic_home29, R.drawable.ic_home30, R.drawable.ic_home31, R.drawable.ic_home32,
            R.drawable.ic_home33, R.drawable.ic_home34, R.drawable.ic_home35, R.drawable.ic_home36,
            R.drawable.ic_home37, R.drawable.ic_home38, R.drawable.ic_home39, R.drawable.ic_home40,
            R.drawable.ic_home41};
}
