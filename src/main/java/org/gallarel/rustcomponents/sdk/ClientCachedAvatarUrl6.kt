/*
 * Lifts a RustBuffer into a nullable String via FfiConverterOptionalString.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientCachedAvatarUrl6 : (RustBuffer.ByValue) -> String? {
    override fun invoke(`value`: RustBuffer.ByValue): String? = FfiConverterOptionalString.INSTANCE.lift(value)
}
