package org.gallarel.rustcomponents.sdk

/** Lifts the returned buffer into a list of strings. */
@JvmSuppressWildcards
internal object RoomActiveHumanMemberIdsNoSync6 : Function1<RustBuffer.ByValue, List<String>> {
    /**
     * Decoding matches the synced variant, so both yield the same list shape.
     */
    override fun invoke(value: RustBuffer.ByValue) = FfiConverterSequenceString.INSTANCE.lift(value)
}
