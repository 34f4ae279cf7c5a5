// Stands in for androidx.compose.runtime.SnapshotMutableStateImpl (Compose runtime) under its
// renamed name: a value (a()) with the policy (s) that decides when a new value is a change.
package q;

public class k_2<T> implements u.i_2<T> {
    public final Object s;
    private T value;

    public k_2(T value, Object policy) {
        this.value = value;
        this.s = policy;
    }

    public T a() {
        return value;
    }
}
