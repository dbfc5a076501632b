package org.gallarel.rustsdk

import android.content.Context

/**
 * Stand-in for the Rust SDK's Android glue. The real one sets up the SDK's platform support; this
 * one installs the dispatcher behind the stand-in native library (see stubs/native/gen_stub.py),
 * which serves the bindings' calls from [StubSdk].
 */
object Android {
    @JvmStatic
    fun init(context: Context) {
        StubDispatcher.install()
    }
}
