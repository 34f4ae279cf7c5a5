// Stands in for play-services-basement's BaseGmsClient as the R8 build renamed it
// (client.BaseClient): getService() is the bound service's interface.
package client;

import android.os.IInterface;

public abstract class BaseClient implements Client {
    private IInterface service;

    protected void setService(IInterface service) {
        this.service = service;
    }

    public IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
