package app.common;

/**
 * Something that selects one of its entries by index (DispatchRunnable type 4).
 */
public interface IndexSelector {

    void select(int index);
}
