package app.checkout;

/**
 * The object whose click ClickHandler kind 23 reports: it holds one item and the listener that is
 * told when that item is clicked. Nothing in the app builds a ClickHandler of kind 23, so no screen
 * of the app is this; it carries only the two members that handler reads.
 */
public class CheckoutFragment {

    /** Told which item was clicked. */
    public interface ItemListener {
        void onItemClicked(Object item);
    }

    public ItemListener listener;
    public Object item;
}
