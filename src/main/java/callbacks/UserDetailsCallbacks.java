package callbacks;

/**
 * The host of the personal / business details editor (EditUserDetailsFragment); MainActivity.
 */
public interface UserDetailsCallbacks {
}
