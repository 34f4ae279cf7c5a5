// Stands in for the binder callback that a Google Play services API call sends with its request,
// as the R8 build renamed it (service.ResultCallback): it carries the call's listener, reference
// and task to the side that answers.
package service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.atomic.AtomicReference;

import completion.TaskCompletion;

public final class ResultCallback extends Binder implements IInterface {
    public final ResultListener listener;
    public final AtomicReference reference;
    public final TaskCompletion taskCompletion;

    public ResultCallback(ResultListener listener, AtomicReference reference, TaskCompletion taskCompletion) {
        this.listener = listener;
        this.reference = reference;
        this.taskCompletion = taskCompletion;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
