/*
 * Suspendable action on a Controller, chosen by kind. invoke builds a fresh copy bound to the
 * given continuation through create and runs its body at once with the unit value. invokeSuspend
 * first passes the result to ResultChecks.throwOnFailure and then acts: kind 0 clears
 * controller.paused, kind 1 calls resume, kind 2 calls update with the current paused flag, and
 * any other kind calls stop.
 */
package unnamed;

public final class SuspendResumeLambda extends SuspendBlock implements UnaryFunction {
    /**
     * Kinds above 3, and negative byte values, behave like 3 in every switch.
     */
    public final byte kind;
    public final Controller controller;

    @Override
    public final Resumable create(Resumable continuation) {
        switch (this.kind) {
            case 0:
                return new SuspendResumeLambda(this.controller, continuation, (byte) 0);
            case 1:
                return new SuspendResumeLambda(this.controller, continuation, (byte) 1);
            case 2:
                return new SuspendResumeLambda(this.controller, continuation, (byte) 2);
            default:
                return new SuspendResumeLambda(this.controller, continuation, (byte) 3);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.VALUE;
        Resumable continuation = (Resumable) obj;
        switch (this.kind) {
            case 0:
                // The value returned by invokeSuspend is dropped, and every kind returns unit.
                SuspendResumeLambda suspendResumeLambda = (SuspendResumeLambda) create(continuation);
                suspendResumeLambda.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendResumeLambda suspendResumeLambda2 = (SuspendResumeLambda) create(continuation);
                suspendResumeLambda2.invokeSuspend(unit);
                return unit;
            case 2:
                SuspendResumeLambda suspendResumeLambda3 = (SuspendResumeLambda) create(continuation);
                suspendResumeLambda3.invokeSuspend(unit);
                return unit;
            default:
                SuspendResumeLambda suspendResumeLambda4 = (SuspendResumeLambda) create(continuation);
                suspendResumeLambda4.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UnitValue unit = UnitValue.VALUE;
        Controller controller = this.controller;
        switch (this.kind) {
            case 0:
                ResultChecks.throwOnFailure(result);
                controller.paused = false;
                return unit;
            case 1:
                ResultChecks.throwOnFailure(result);
                controller.resume();
                return unit;
            case 2:
                ResultChecks.throwOnFailure(result);
                controller.update(controller.paused);
                return unit;
            default:
                ResultChecks.throwOnFailure(result);
                controller.stop();
                return unit;
        }
    }

    public SuspendResumeLambda(Controller controller, Resumable continuation, byte kind) {
        super(1, continuation);
        this.kind = kind;
        this.controller = controller;
    }
}
