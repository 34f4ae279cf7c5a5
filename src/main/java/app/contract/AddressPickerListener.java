package app.contract;

/**
 * The address picker (AddressPickerFragment), to which its address list reports taps.
 */
public interface AddressPickerListener {
}
