/*
 * Identity lift: the call yields no value, so the received Unit is returned as is.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSetContentScanner6: Function1<Unit, Unit> {
    override fun invoke(value: Unit): Unit =
        value
}
