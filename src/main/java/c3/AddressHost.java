package c3;

/**
 * The host of the add-address form (AddAddressFragment); MainActivity.
 */
public interface AddressHost {
}
