package app.checkout;

/**
 * A page whose top bar shows the contact button (the home page, when the startup configuration
 * names a contact page).
 */
public interface ToolbarListener {
}
