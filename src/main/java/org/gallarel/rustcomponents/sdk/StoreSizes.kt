/*
 * Holds five optional unsigned sizes, one for each store and one for the search index, where null
 * means no value. The secondary constructor casts each argument to ULong?, so any argument other
 * than a ULong or null throws ClassCastException.
 */
package org.gallarel.rustcomponents.sdk

data class StoreSizes (
    @get:JvmName("getCryptoStore_6VbMDqA") var `cryptoStore`: kotlin.ULong?,
    @get:JvmName("getStateStore_6VbMDqA") var `stateStore`: kotlin.ULong?,
    @get:JvmName("getEventCacheStore_6VbMDqA") var `eventCacheStore`: kotlin.ULong?,
    @get:JvmName("getMediaStore_6VbMDqA") var `mediaStore`: kotlin.ULong?,
    @get:JvmName("getSearchIndex_6VbMDqA") var `searchIndex`: kotlin.ULong?
) {
    // For the Java converter: the primary constructor takes ULongs, which Java cannot pass.
    constructor(
        cryptoStore: Any?, stateStore: Any?, eventCacheStore: Any?, mediaStore: Any?, searchIndex: Any?,
        @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(cryptoStore as ULong?, stateStore as ULong?, eventCacheStore as ULong?, mediaStore as ULong?, searchIndex as ULong?)

    companion object
}
