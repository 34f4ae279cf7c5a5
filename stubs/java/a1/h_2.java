// Stands in for androidx.core.graphics.drawable.TintAwareDrawable under its renamed name.
package a1;

public interface h_2 {
}
