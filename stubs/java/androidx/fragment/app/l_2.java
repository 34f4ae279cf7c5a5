// Stands in for ActivityResultContract.SynchronousResult as the renamed code reads it: the value
// a contract produced without launching anything.
package androidx.fragment.app;

public final class l_2 {
    public final Object s;

    public l_2(Object value) {
        this.s = value;
    }
}
