// Stands in for androidx.core's ObjectsCompat statics as the R8 build renamed them (f1.b_2):
// a = equals; hands on to the served ObjectsCompat.
package f1;

import androidx.core.util.ObjectsCompat;

public final class b_2 {

    private b_2() {
    }

    public static boolean a(Object first, Object second) {
        return ObjectsCompat.equals(first, second);
    }
}
