// Stands in for androidx.fragment.app.FragmentActivity (fragment 1.3.6) under its renamed name. The
// app's activities derive from AppCompatActivity (a FragmentActivity), so this class sits on top of
// the real AppCompatActivity and adds the renamed members the fragments call on their host.
package androidx.fragment.app;

import androidx.appcompat.app.AppCompatActivity;

public class y_2 extends AppCompatActivity {
    /** getSupportFragmentManager(). */
    public final r0_2 i() {
        return new r0_2(getSupportFragmentManager());
    }
}
