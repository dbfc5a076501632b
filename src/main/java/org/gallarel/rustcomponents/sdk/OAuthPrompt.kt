/*
 * Defines the two login prompts and the converter that sends each one across the Rust boundary as
 * a 4-byte tag equal to its ordinal plus one. The optional converter wraps it for nullable values.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * The prompt asked of the OAuth server when the login page opens.
 */
enum class OAuthPrompt {
    CREATE,
    LOGIN;

    companion object
}

object FfiConverterTypeOAuthPrompt : FfiConverterRustBuffer<OAuthPrompt> {
    override fun read(buf: ByteBuffer): OAuthPrompt = try {
        // Tags start at 1, so 1 gives CREATE and 2 gives LOGIN. A tag of 0, 3 or anything else
        // indexes outside the array and is rethrown as RuntimeException.
        OAuthPrompt.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize_I7RO_PI(value: OAuthPrompt): Long = 4L

    override fun write(value: OAuthPrompt, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }

    override fun lift(value: RustBuffer.ByValue): OAuthPrompt = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: OAuthPrompt): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): OAuthPrompt = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: OAuthPrompt): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterOptionalTypeOAuthPrompt : FfiConverterOptional<OAuthPrompt>(FfiConverterTypeOAuthPrompt)
