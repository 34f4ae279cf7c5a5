// Stands in for the play-services GoogleApi client through which FirebaseDynamicLinksImpl calls
// the Dynamic Links service (renamed linkclient.LinkApi): execute(method, call) runs the call,
// here on this device against the local link store, and answers its task.
package linkclient;

import tasks.PendingTask;

public final class LinkApi {
    public final LinkStore store;

    public LinkApi(LinkStore store) {
        this.store = store;
    }

    public PendingTask execute(int method, LinkCall call) {
        return call.run(store);
    }
}
