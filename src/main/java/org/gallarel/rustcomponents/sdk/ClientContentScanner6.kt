/*
 * Lifts a RustBuffer into a nullable ContentScanner through
 * FfiConverterOptionalTypeContentScanner.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientContentScanner6 : (RustBuffer.ByValue) -> ContentScanner? {
    override fun invoke(`value`: RustBuffer.ByValue): ContentScanner? = FfiConverterOptionalTypeContentScanner.lift(value)
}
