package org.gallarel.rustcomponents.sdk

data class AbstractProgress(
    @get:JvmName("getCurrent_s_VKNKU") var `current`: ULong,
    @get:JvmName("getTotal_s_VKNKU") var `total`: ULong
) {
    /**
     * The form the decompiled Java converter calls: raw u64 values and a trailing null.
     */
    @Suppress("UNUSED_PARAMETER")
    internal constructor(current: Long, total: Long, marker: Nothing?) : this(current.toULong(), total.toULong())

    companion object
}
