package c3;

/**
 * The host of the sign in / sign up tabs (SignInUpTabsFragment); MainActivity.
 */
public interface SignInUpListener {
}
