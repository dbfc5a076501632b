/*
 * Lifts a raw u64 value from native code into a HomeserverLoginDetails object through its FFI
 * converter.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientHomeserverLoginDetails6: (Long) -> HomeserverLoginDetails{
    override fun invoke(p1: Long): HomeserverLoginDetails{
        return FfiConverterTypeHomeserverLoginDetails.lift(p1)
    }
}
