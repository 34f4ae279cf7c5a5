// Stands in for androidx.activity.result.ActivityResultCallback under its renamed name.
package androidx.activity.result;

public interface b_2 {
    /** onActivityResult(Object). */
    void d(Object result);
}
