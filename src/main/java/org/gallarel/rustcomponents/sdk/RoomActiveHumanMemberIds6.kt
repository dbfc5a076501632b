package org.gallarel.rustcomponents.sdk

/** Lifts the returned buffer into a list of strings. */
@JvmSuppressWildcards
internal object RoomActiveHumanMemberIds6 : Function1<RustBuffer.ByValue, List<String>> {
    /**
     * The buffer must hold the Rust side's string-sequence encoding to decode correctly.
     */
    override fun invoke(value: RustBuffer.ByValue) = FfiConverterSequenceString.INSTANCE.lift(value)
}
