/*
 * Identity lift for a call with no result: returns the Unit it receives.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSetAccountData6: Function1<Unit, Unit> {
    override fun invoke(value: Unit): Unit =
        value
}
