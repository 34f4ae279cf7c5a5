// Stands in for Kotlin's collection statics (kotlin.collections.CollectionsKt) as the R8 build
// renamed them (pe.e_2): l = collectionSizeOrDefault(10), the size of a collection and 10 for any
// other iterable.
package pe;

import java.util.Collection;

public final class e_2 {

    private e_2() {
    }

    public static int l(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
