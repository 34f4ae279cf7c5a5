package app.host;

/**
 * The host of the edit-address form (EditAddressFragment); MainActivity.
 */
public interface HostListener {
}
