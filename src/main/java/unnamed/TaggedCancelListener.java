/*
 * Cancellation listener whose reaction depends on a byte tag. Tag 0 calls a(null) on the target as
 * an a92. Any other tag treats the target as a nullable vf2 and passes dh2.b first to e, then to
 * f, on its d field.
 */
package unnamed;

import android.os.CancellationSignal;

public final class TaggedCancelListener implements CancellationSignal.OnCancelListener {
    public final byte tag;
    public final Object target;

    public TaggedCancelListener(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        Object tgt = this.target;
        switch(tag) {
            case 0: {
                ((a92) tgt).a(null);
                return;
            }
            default: {
                vf2 taskCancel = (vf2) tgt;
                if (taskCancel != null) {
                    ev0 callback = taskCancel.d;
                    if (callback != null) callback.e(dh2.b);
                    // d is read again before f is called, so f is skipped if d has become null
                    // after e.
                    ev0 callbackAgain = taskCancel.d;
                    if (callbackAgain != null) callbackAgain.f(dh2.b);
                }
            }
        }
    }
}
