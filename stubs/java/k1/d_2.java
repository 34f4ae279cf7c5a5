// Stands in for androidx.core's CompoundButtonCompat.Api23Impl as the R8 build renamed it
// (k1.d_2): a = getButtonDrawable (API 23+).
package k1;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class d_2 {

    private d_2() {
    }

    public static Drawable a(CompoundButton button) {
        return button.getButtonDrawable();
    }
}
