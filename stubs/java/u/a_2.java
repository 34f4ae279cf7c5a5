// Stands in for an R8-merged class of small library lambdas (u.a_2), told apart by the int kind
// its constructor takes; the app only makes one, bound to its owner.
package u;

public final class a_2 {

    public final int kind;
    public final Object owner;

    public a_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
