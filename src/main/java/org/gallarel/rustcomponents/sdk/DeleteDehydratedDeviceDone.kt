/*
 * Ignores its Unit argument, since a void completion leaves nothing to convert.
 */
package org.gallarel.rustcomponents.sdk

internal object DeleteDehydratedDeviceDone: (Unit) -> Unit {
    override fun invoke(rustValue: Unit) {}
}
