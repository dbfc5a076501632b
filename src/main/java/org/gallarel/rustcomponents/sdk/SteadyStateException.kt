/*
 * Three exception cases, each holding a message, which ErrorHandler lifts from the error buffer of
 * a failed Rust call through FfiConverterTypeSteadyStateError.
 */
package org.gallarel.rustcomponents.sdk

sealed class SteadyStateException(message: String) : kotlin.Exception(message) {
    class BackupDisabled(message: String) : SteadyStateException(message)

    class Connection(message: String) : SteadyStateException(message)

    class Lagged(message: String) : SteadyStateException(message)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<SteadyStateException> {
        override fun lift(error_buf: RustBuffer.ByValue): SteadyStateException = FfiConverterTypeSteadyStateError.INSTANCE.lift(error_buf)
    }
}
