/*
 * Turns the i8 completion's Byte into a Boolean through FfiConverterBoolean.lift.
 */
package org.gallarel.rustcomponents.sdk

internal object BackupExistsOnServerLift: (Byte) -> Boolean {
    override fun invoke(rustValue: Byte) = FfiConverterBoolean.lift(rustValue)
}
