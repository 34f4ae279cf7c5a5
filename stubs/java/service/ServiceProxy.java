// Stands in for the binder proxy of one Google Play services API, as the R8 build renamed it
// (service.ServiceProxy).
package service;

import android.os.IBinder;

public class ServiceProxy extends binder.BaseProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
