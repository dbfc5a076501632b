package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state of a suspended AppUpdater.downloadAndInstall: the release being installed. */
public final class DownloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public UpdateInfo info;
    public final AppUpdater owner;

    public DownloadContinuation(AppUpdater owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, which continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadAndInstall(this.info, this);
    }
}
