/*
 * Passes the Unit result straight through, because there is nothing to convert.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSetAvatarUrl6: Function1<Unit, Unit> {
    override fun invoke(value: Unit): Unit =
        value
}
