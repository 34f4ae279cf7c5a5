package listener;

/**
 * The host of the guest address form (AddGuestAddressFragment); MainActivity.
 */
public interface AddGuestAddressListener {
}
