/*
 * Holds a list of user profiles plus a limited flag, and converts them to and from the Rust buffer
 * layout. The layout is an Int count, then that many profiles, then the Boolean.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/** The user directory's answer to Client.searchUsers: the profiles found, and whether the server cut the list short. */
data class SearchUsersResults (
    var `results`: List<UserProfile>,
    var `limited`: kotlin.Boolean
) {
    companion object
}

object FfiConverterTypeSearchUsersResults : FfiConverterRustBuffer<SearchUsersResults> {
    /**
     * The count is read first and then drives how many profiles are read; a negative count makes
     * List throw IllegalArgumentException.
     */
    override fun read(buf: ByteBuffer): SearchUsersResults = SearchUsersResults(
        List(buf.getInt()) { FfiConverterTypeUserProfile.INSTANCE.read(buf) },
        FfiConverterBoolean.read(buf),
    )

    /**
     * 4 bytes for the count, plus every profile's size, plus the Boolean's size.
     */
    override fun allocationSize_I7RO_PI(value: SearchUsersResults): Long =
        4L + value.results.sumOf { FfiConverterTypeUserProfile.INSTANCE.allocationSize_I7RO_PI(it) } +
            FfiConverterBoolean.allocationSize_I7RO_PI(value.limited)

    override fun write(value: SearchUsersResults, buf: ByteBuffer) {
        // The count must come first because read uses it to know how many profiles follow.
        buf.putInt(value.results.size)
        value.results.forEach { FfiConverterTypeUserProfile.INSTANCE.write(it, buf) }
        FfiConverterBoolean.write(value.limited, buf)
    }

    override fun lift(value: RustBuffer.ByValue): SearchUsersResults = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SearchUsersResults): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SearchUsersResults = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SearchUsersResults): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
