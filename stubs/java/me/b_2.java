// Stands in for Kotlin's IntProgressionIterator (kotlin.ranges, internal there) as the R8 build
// renamed it (me.b_2): u tells whether an element is left, b() gives the next one. It is a real
// kotlin.collections.IntIterator.
package me;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class b_2 extends IntIterator {

    public final int t;
    public boolean u;
    public int v;
    private final int step;

    public b_2(int first, int last, int step) {
        this.step = step;
        this.t = last;
        this.u = step > 0 ? first <= last : first >= last;
        this.v = u ? first : last;
    }

    @Override
    public boolean hasNext() {
        return u;
    }

    public int b() {
        int value = v;
        if (value == t) {
            if (!u) {
                throw new NoSuchElementException();
            }
            u = false;
        } else {
            v += step;
        }
        return value;
    }

    @Override
    public int nextInt() {
        return b();
    }
}
