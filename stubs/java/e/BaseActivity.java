// Stands in for androidx.appcompat.app.AppCompatActivity (appcompat 1.3.1) under its renamed name.
// It derives from the real AppCompatActivity through y_2 (the renamed FragmentActivity), so the
// app's fragments find their host under the renamed type too.
package e;

public class BaseActivity extends androidx.fragment.app.y_2 {
}
