package pairing;

import java.util.HashMap;

/**
 * The rows of a block of eight products in the mixed overview layout (kind 0): each entry lists
 * the indexes (within the block) of one row. A pair shares a row (the first index with the next
 * position, the second with the previous one); the last entry lists, from its third slot on, the
 * large products that fill a row alone (indexes 0 and 3).
 */
public final class PairedPositionMap extends HashMap<Integer, int[]> {

    public final int kind;

    public PairedPositionMap(int kind) {
        this.kind = kind;
        put(0, new int[]{1, 2});
        put(1, new int[]{4, 5});
        put(2, new int[]{6, 7});
        put(3, new int[]{-1, -1, 0, 3});
    }
}
