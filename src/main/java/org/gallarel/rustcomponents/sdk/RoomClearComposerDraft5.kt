package org.gallarel.rustcomponents.sdk

/** Frees the Rust future that yields no value. */
@JvmSuppressWildcards
internal object RoomClearComposerDraft5 : Function1<Long, Unit> {
    /**
     * Release exactly once, after completion, and drop the handle afterwards.
     */
    override fun invoke(future: Long) = UniffiLib.INSTANCE.ffi_matrix_sdk_ffi_rust_future_free_void(future)
}
