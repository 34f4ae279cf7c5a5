// Stands in for androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks (fragment 1.3.6)
// under its renamed name: onFragmentViewCreated is handed on to the renamed f for the app's
// fragments.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;

public abstract class m0_2 extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f instanceof u_2) {
            f(new r0_2(fm), (u_2) f, v);
        }
    }

    /** onFragmentViewCreated(FragmentManager, Fragment, View, Bundle) without the unused bundle. */
    public void f(r0_2 manager, u_2 fragment, View view) {
    }
}
