// Stands in for play-services-tasks' OnFailureListener as the R8 build renamed it
// (o6.FailureListener).
package o6;

public interface FailureListener {
    void onFailure(Exception exception);
}
