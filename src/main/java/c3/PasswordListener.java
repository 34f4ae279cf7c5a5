package c3;

/**
 * The host of the change-password form (ChangePasswordFragment); MainActivity.
 */
public interface PasswordListener {
}
