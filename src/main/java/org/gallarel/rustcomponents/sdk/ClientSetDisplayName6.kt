/*
 * Returns the given Unit unchanged, because this call carries no result to lift.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSetDisplayName6: Function1<Unit, Unit> {
    override fun invoke(value: Unit): Unit =
        value
}
