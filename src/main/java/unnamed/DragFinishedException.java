/*
 * Cancellation signal thrown to end an anchored drag. It captures no stack trace, so creating and
 * throwing it is cheap.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DragFinishedException extends CancellationException {
    public DragFinishedException() {
        super("Anchored drag finished");
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Installs a shared empty trace instead of walking the current stack.
        setStackTrace(PaddingKt.EMPTY_STACK_TRACE);
        return this;
    }
}
