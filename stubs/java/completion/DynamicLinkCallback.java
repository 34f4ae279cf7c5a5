// Stands in for play-services-tasks' OnCompleteListener as the R8 build renamed it
// (completion.DynamicLinkCallback, onComplete as onResult).
package completion;

import tasks.PendingTask;

public interface DynamicLinkCallback {
    void onResult(PendingTask task);
}
