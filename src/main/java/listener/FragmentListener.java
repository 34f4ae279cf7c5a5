package listener;

/**
 * The host of the guest address editor (EditGuestAddressFragment); MainActivity.
 */
public interface FragmentListener {
}
