/*
 * Describes file output for tracing: path, file prefix, optional suffix, and optional ULong size
 * and age limits.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Java code passes the two limits to the secondary constructor as Any?; null stays null and any
 * non-ULong value fails the cast with ClassCastException.
 */
data class TracingFileConfiguration (
    var `path`: kotlin.String,
    var `filePrefix`: kotlin.String,
    var `fileSuffix`: kotlin.String?,
    @get:JvmName("getMaxTotalSizeBytes_6VbMDqA") var `maxTotalSizeBytes`: kotlin.ULong?,
    @get:JvmName("getMaxAgeSeconds_6VbMDqA") var `maxAgeSeconds`: kotlin.ULong?
) {
    // For the Java converter: the primary constructor takes ULongs, which Java cannot pass.
    constructor(
        path: kotlin.String, filePrefix: kotlin.String, fileSuffix: kotlin.String?, maxTotalSizeBytes: Any?,
        maxAgeSeconds: Any?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(path, filePrefix, fileSuffix, maxTotalSizeBytes as ULong?, maxAgeSeconds as ULong?)

    companion object
}
