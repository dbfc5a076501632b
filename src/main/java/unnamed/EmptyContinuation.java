/*
 * Provides two shared Continuation instances that differ only by kind. completed (kind 0) throws
 * IllegalStateException from getContext and resumeWith, while resumed (kind 1) reports
 * EmptyCoroutineContext and ignores every result passed to resumeWith.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {

    public final byte kind;

    public EmptyContinuation(byte kind) { this.kind = kind; }

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default: {
                return EmptyCoroutineContext.INSTANCE;
            }
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 returns the fixed text; other kinds fall back to Object.toString.
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }

    private void discard(Object object) {}

    /**
     * Kind 1: getContext succeeds and resumeWith is a no-op.
     */
    public static final EmptyContinuation resumed = new EmptyContinuation((byte) 1);

    public static final EmptyContinuation completed = new EmptyContinuation((byte) 0);
}
