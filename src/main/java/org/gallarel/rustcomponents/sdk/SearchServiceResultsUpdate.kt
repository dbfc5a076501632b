package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

sealed class SearchServiceResultsUpdate {
    companion object
}

object FfiConverterTypeSearchServiceResultsUpdate : FfiConverterRustBuffer<SearchServiceResultsUpdate> {
    override fun read(buf: ByteBuffer): SearchServiceResultsUpdate {
        buf.getInt()
        throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun allocationSize_I7RO_PI(value: SearchServiceResultsUpdate): Long = throw NoWhenBranchMatchedException()

    override fun write(value: SearchServiceResultsUpdate, buf: ByteBuffer) {
        throw NoWhenBranchMatchedException()
    }

    override fun lift(value: RustBuffer.ByValue): SearchServiceResultsUpdate = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SearchServiceResultsUpdate): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SearchServiceResultsUpdate = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SearchServiceResultsUpdate): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterSequenceTypeSearchServiceResultsUpdate : FfiConverterSequence<SearchServiceResultsUpdate>(FfiConverterTypeSearchServiceResultsUpdate)
