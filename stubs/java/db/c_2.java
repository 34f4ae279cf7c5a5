// Stands in for androidx.core.view.SoftwareKeyboardControllerCompat under its renamed name: the
// keyboard controller of a view that WindowInsetsControllerCompat takes. The renamer merged a
// second class of the same shape into this name; its constructor only records the kind.
package db;

import android.view.View;

public final class c_2 {
    public final View view;
    public final int kind;

    public c_2(View view) {
        this.view = view;
        this.kind = 0;
    }

    public c_2(int kind) {
        this.view = null;
        this.kind = kind;
    }
}
