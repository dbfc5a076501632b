/*
 * Does nothing with its Unit argument, as a void completion carries no value to lift.
 */
package org.gallarel.rustcomponents.sdk

internal object DisableRecoveryDone: (Unit) -> Unit {
    override fun invoke(rustValue: Unit) {}
}
