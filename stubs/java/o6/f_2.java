// Stands in for play-services-tasks' SuccessContinuation as the R8 build renamed it (o6.f_2).
package o6;

public interface f_2 {
    tasks.PendingTask then(Object result);
}
