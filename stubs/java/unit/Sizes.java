// Stands in for androidx.compose.ui.unit.IntSize (Compose UI) under a renamed name: the packed size
// a node starts with (zero by zero).
package unit;

public final class Sizes {
    public static final int initial = 0;
}
