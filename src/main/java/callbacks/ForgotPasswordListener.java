package callbacks;

/**
 * The host of the forgot-password form (ForgotPasswordFragment); MainActivity.
 */
public interface ForgotPasswordListener {
}
