/*
 * Continuation through which MatrixManager.getSsoUrl resumes after suspending: it stores the
 * resumed result and calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class ContinuationWrapper2 extends ContinuationImpl {
    public final MatrixManager handler;
    public Object result;
    public int label;
    public Job state;

    public ContinuationWrapper2(MatrixManager handler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int r1 = 0x80000000;
        this.result = result;
        // Setting the top bit of label marks this continuation as resuming, the convention
        // suspending code uses to tell a resume from a fresh call.
        this.label |= r1;
        return this.handler.getSsoUrl(null, this);
    }
}
