package app.filter;

/**
 * A values picker (SpinnerItemsDialog), to which its list reports the tapped value.
 */
public interface FilterView {
}
