// Stands in for a Compose UI holder under its renamed name: it keeps one value.
package holder;

public final class Holder {
    public Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
