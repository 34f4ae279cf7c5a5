// Stands in for com.google.android.material.bottomnavigation.BottomNavigationView (material 1.4.0)
// under its renamed name.
package u6;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Only the one- and two-argument constructors of the real view are offered.
 */
public class BottomNavBase extends BottomNavigationView {

    public BottomNavBase(Context context) {
        super(context);
    }

    public BottomNavBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
