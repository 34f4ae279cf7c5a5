package app.contract;

/**
 * The host of the address picker (AddressPickerFragment); MainActivity.
 */
public interface AddressPickerHost {
}
