package org.gallarel.rustcomponents.sdk

/**
 * Lifts the completed byte into a Boolean through FfiConverterBoolean.
 */
object TimelineRetrySend6: Function1<Byte, Boolean> {
    override operator fun invoke(value: Byte) = FfiConverterBoolean.lift(value)
}
