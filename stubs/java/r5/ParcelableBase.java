// Stands in for play-services-basement's AbstractSafeParcelable as the R8 build renamed it
// (r5.ParcelableBase): the base of the SafeParcelable data classes.
package r5;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class ParcelableBase extends AbstractSafeParcelable {
}
