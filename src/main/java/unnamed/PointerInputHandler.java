/*
 * Pointer-input handler that, for both kinds alike, runs pr0.s with the await scope, the captured
 * block and the continuation.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final byte kind;  // Type indicator to distinguish between two handlers
    public final de2 block;

    public PointerInputHandler(de2 block, byte kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(ak awaitPointerEventScope, aw continuation) {
        byte type = this.kind;
        Object unit = em2.a;
        ix coroutineSuspended = ix.COROUTINE_SUSPENDED;
        de2 block = this.block;
        switch (type) {
            case 0: {
                Object result = pr0.s(awaitPointerEventScope, block, continuation);
                // A COROUTINE_SUSPENDED result is passed back so the caller suspends too; any
                // completed result is dropped and replaced by em2.a.
                return result == coroutineSuspended ? result : unit;
            }
            default: {
                Object result = pr0.s(awaitPointerEventScope, block, continuation);
                return result == coroutineSuspended ? result : unit;
            }
        }
    }
}
