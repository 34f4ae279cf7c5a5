// Stands in for androidx.compose.runtime.collection.MutableVector (Compose runtime) under its
// renamed name: a growable array with a cached List view.
package collection;

public final class MutableVector {
    public Object[] content;
    public int size;
    /** The List view over this vector, created on first use. */
    public VectorList listView;

    public MutableVector(Object[] content) {
        this.content = content;
        this.size = 0;
    }
}
