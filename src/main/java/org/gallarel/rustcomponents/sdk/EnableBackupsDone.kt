/*
 * Ignores its Unit argument, because a void completion has nothing to convert.
 */
package org.gallarel.rustcomponents.sdk

internal object EnableBackupsDone: (Unit) -> Unit {
    override fun invoke(rustValue: Unit) {}
}
