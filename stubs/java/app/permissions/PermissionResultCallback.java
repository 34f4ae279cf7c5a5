// Stands in for androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback (core 1.6.0)
// under the name the app's build gave it: an activity told the result of a permission request.
package app.permissions;

import androidx.core.app.ActivityCompat;

public interface PermissionResultCallback extends ActivityCompat.OnRequestPermissionsResultCallback {
}
