package app.layout;

/**
 * The option numbers 1 to n of a small fixed set (the gender options, the shop countries), in
 * order.
 */
public final class OptionIndexes {

    private OptionIndexes() {
    }

    /** {1, 2, ..., n}. */
    public static int[] indexesOf(int n) {
        int[] indexes = new int[n];
        for (int i = 0; i < n; i++) {
            indexes[i] = i + 1;
        }
        return indexes;
    }

    /** The same as indexesOf. */
    public static int[] values(int n) {
        return indexesOf(n);
    }
}
