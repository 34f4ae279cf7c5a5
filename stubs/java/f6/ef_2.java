// Stands in for f6.ef_2, into which the R8 build merged Compose UI's Constraints helper
// bitsNeedForSize (d): the bits a Constraints field needs to hold a size.
package f6;

public final class ef_2 {

    public static int d(int size) {
        if (size < 0x1FFF) {
            return 13;
        }
        if (size < 0x7FFF) {
            return 15;
        }
        if (size < 0xFFFF) {
            return 16;
        }
        if (size < 0x3FFFF) {
            return 18;
        }
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }
}
