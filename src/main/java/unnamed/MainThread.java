package unnamed;

import androidx.compose.runtime.internal.Thread_androidKt;

/** The Compose runtime's main thread id under the first commit's name (MainThread.threadId). */
final class MainThread {
    private MainThread() {}

    static final long threadId = Thread_androidKt.getMainThreadId();
}
