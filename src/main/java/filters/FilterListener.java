package filters;

import app.briritia.briritia.app.model.FilterOption;

/**
 * Told what was chosen in a list of values (SpinnerItemsDialog): a value, or no value (the
 * choice was cleared).
 */
public interface FilterListener {

    void onItemSelected(FilterOption item);

    /** The choice was cleared. */
    void runPayloadUpdate();
}
