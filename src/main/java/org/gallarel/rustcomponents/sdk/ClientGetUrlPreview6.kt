/*
 * Decodes a RustBuffer into an optional String, so the result may be null, through
 * FfiConverterOptionalString.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientGetUrlPreview6: (RustBuffer.ByValue) -> String? {
    override fun invoke(p1: RustBuffer.ByValue): String? {
        return FfiConverterOptionalString.INSTANCE.lift(p1)
    }
}
