package app.contract;

/**
 * The product list (ProductListFragment), to which its product cards report taps.
 */
public interface OverviewListener {
}
