/*
 * Decodes a RustBuffer passed by value from native code into a StoreSizes object.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientGetStoreSizes6: (RustBuffer.ByValue) -> StoreSizes {
    override fun invoke(p1: RustBuffer.ByValue): StoreSizes {
        return FfiConverterTypeStoreSizes.INSTANCE.lift(p1)
    }
}
