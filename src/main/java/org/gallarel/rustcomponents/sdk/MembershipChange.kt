/*
 * Enumerates fourteen kinds of membership change and encodes each as a 4-byte integer equal to its
 * ordinal plus one, from JOINED at 1 to KNOCK_DENIED at 14. read reverses the mapping and rethrows
 * an index error as a RuntimeException. Any number outside 1 to 14 therefore fails rather than
 * producing a default.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Position decides the number written, so a new constant changes the values of every constant
 * after it.
 */
enum class MembershipChange {
    JOINED,
    LEFT,
    BANNED,
    UNBANNED,
    KICKED,
    INVITED,
    KICKED_AND_BANNED,
    INVITATION_ACCEPTED,
    INVITATION_REJECTED,
    INVITATION_REVOKED,
    KNOCKED,
    KNOCK_ACCEPTED,
    KNOCK_RETRACTED,
    KNOCK_DENIED;

    companion object
}

object FfiConverterTypeMembershipChange : FfiConverterRustBuffer<MembershipChange> {
    override fun read(buf: ByteBuffer): MembershipChange = try {
        // For example, a 7 becomes index 6, which is KICKED_AND_BANNED.
        MembershipChange.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * The size is one Int whichever constant is written.
     */
    override fun allocationSize_I7RO_PI(value: MembershipChange): Long = 4L

    override fun write(value: MembershipChange, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): MembershipChange = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: MembershipChange): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): MembershipChange = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: MembershipChange): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
