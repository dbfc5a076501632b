package org.gallarel.rustcomponents.sdk

data class ThumbnailInfo (
    @get:JvmName("getHeight_6VbMDqA") var `height`: kotlin.ULong?,
    @get:JvmName("getWidth_6VbMDqA") var `width`: kotlin.ULong?,
    var `mimetype`: kotlin.String?,
    @get:JvmName("getSize_6VbMDqA") var `size`: kotlin.ULong?
) {
    // For the Java converter: the primary constructor takes ULongs, which Java cannot pass.
    constructor(
        height: Any?, width: Any?, mimetype: kotlin.String?, size: Any?,
        @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(height as ULong?, width as ULong?, mimetype, size as ULong?)

    companion object
}
