package app.ui;

/**
 * The page that holds the login form (SignInUpTabsFragment, or the account page), which the login form reports to.
 */
public interface LoginCallback {
}
