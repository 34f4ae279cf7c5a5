package c3;

/**
 * The host of the account page (AccountFragment); MainActivity.
 */
public interface ProfileHost {
}
