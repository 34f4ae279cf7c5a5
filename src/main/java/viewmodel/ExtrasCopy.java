/*
 * Starts with every entry of the given extras, copied into this object's map; a null argument
 * throws before anything is copied.
 */
package viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class ExtrasCopy extends CreationExtras {
    public ExtrasCopy(CreationExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
