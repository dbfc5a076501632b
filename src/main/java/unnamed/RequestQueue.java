/*
 * Holds pending requests in an i81 and can either cancel all of them with one exception or resume
 * all of them. Both methods read each entry as fv and use its b field as the continuation to act
 * on.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class RequestQueue {
    public final i81 queue;

    /**
     * kind 1 backs the queue with a ws0 array, and any other value with an fv array. Both start
     * with room for 16 entries.
     */
    public RequestQueue(byte kind) {
        switch (kind) {
            case 1:
                this.queue = new i81(new ws0[16]);
                return;
            default:
                this.queue = new i81(new fv[16]);
                return;
        }
    }

    public void cancelAll(CancellationException cancellationException) {
        i81 queue = this.queue;
        int count = queue.g;
        // Continuations are copied out before any is cancelled, since cancelling may remove
        // entries from the queue. Any entry still left afterwards is reported through um0.c.
        gm[] continuations = new gm[count];
        int i = 0;
        for (int index = 0; index < count; index++) {
            continuations[index] = ((fv) queue.e[index]).b;
        }
        while (i < count) {
            continuations[i].j(cancellationException);
            i++;
        }
        if (queue.g != 0) {
            um0.c("uncancelled requests present");
        }
    }

    public void resumeAll() {
        i81 queue = this.queue;
        // Walks the range from vs0.b0 over the entry count, including its last index, and resumes
        // each continuation with em2.a. g() on the queue runs afterwards even when the range is
        // empty.
        zn0 range = vs0.b0(0, queue.g);
        int index = range.e;
        int last = range.f;
        if (index <= last) {
            while (true) {
                ((fv) queue.e[index]).b.resumeWith(em2.a);
                if (index == last) {
                    break;
                } else {
                    index++;
                }
            }
        }
        queue.g();
    }
}
