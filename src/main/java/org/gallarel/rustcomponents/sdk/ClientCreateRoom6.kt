/*
 * Lifts a RustBuffer into a non-null String via FfiConverterString.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientCreateRoom6 : (RustBuffer.ByValue) -> String {
    override fun invoke(`value`: RustBuffer.ByValue): String = FfiConverterString.INSTANCE.lift(value)
}
