// Stands in for androidx.compose.ui.unit.Constraints (Compose UI) under a renamed name: the bit
// offset of the minimum height for each of the four focus tags.
package k0;

public final class a_2 {
    public static final int[] b = {18, 20, 17, 15};
}
