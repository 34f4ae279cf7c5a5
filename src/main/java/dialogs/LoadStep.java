package dialogs;

/**
 * The loading steps of the filter screen.
 */
public enum LoadStep {
    LOAD_FILTER_VALUES,
    LOAD_PRODUCT_FILTERS,
    LOAD_PRODUCT_SEARCH_FILTERS
}
