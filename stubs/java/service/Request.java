// Stands in for the request of one Google Play services API call, as the R8 build renamed it
// (service.Request): it travels as a Parcelable.
package service;

import android.os.Parcelable;

public interface Request extends Parcelable {
}
