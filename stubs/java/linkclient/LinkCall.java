// Stands in for play-services' TaskApiCall, as the Dynamic Links calls use it (renamed
// linkclient.LinkCall): one call, run against the local link store.
package linkclient;

import tasks.PendingTask;

public interface LinkCall {
    PendingTask run(LinkStore store);
}
