/*
 * Lifts the completed future's raw byte into a Kotlin Boolean.
 */
package org.gallarel.rustcomponents.sdk

object TimelinePinEvent6: Function1<Byte, Boolean> {
    override operator fun invoke(value: Byte) = FfiConverterBoolean.lift(value)
}
