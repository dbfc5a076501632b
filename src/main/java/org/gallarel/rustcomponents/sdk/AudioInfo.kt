package org.gallarel.rustcomponents.sdk

data class AudioInfo(
    var `duration`: java.time.Duration?,
    @get:JvmName("getSize_6VbMDqA") var `size`: ULong?,
    var `mimetype`: kotlin.String?
) {
    /**
     * The form the decompiled Java converter calls: boxed values and a trailing null.
     */
    @Suppress("UNUSED_PARAMETER")
    internal constructor(duration: java.time.Duration?, size: Any?, mimetype: kotlin.String?, marker: Nothing?) : this(duration, size as ULong?, mimetype)

    companion object
}
