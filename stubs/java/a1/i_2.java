// Stands in for androidx.core.graphics.drawable.WrappedDrawable under its renamed name.
package a1;

public interface i_2 {
}
