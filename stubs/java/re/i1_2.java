// Stands in for kotlinx-coroutines' SupervisorJobImpl (private there) as the R8 build renamed it
// (re.i1_2): a job whose children fail without cancelling it, built on the served JobImpl.
package re;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public class i1_2 extends JobImpl {

    public i1_2(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
