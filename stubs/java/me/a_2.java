// Stands in for Kotlin's IntRange (kotlin.ranges) as the R8 build renamed it (me.a_2): the ints
// from first to last, both included, stepping by one; iterated with me.b_2.
package me;

import java.util.Iterator;

public final class a_2 implements Iterable<Integer> {

    public final int first;
    public final int last;

    public a_2(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new b_2(first, last, 1);
    }
}
