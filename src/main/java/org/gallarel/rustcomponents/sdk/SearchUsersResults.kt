package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class SearchUsersResults {
    override fun equals(other: Any?): Boolean {
        return other is SearchUsersResults
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeSearchUsersResults : FfiConverterRustBuffer<SearchUsersResults> {
    override fun read(buf: ByteBuffer): SearchUsersResults = SearchUsersResults()

    override fun allocationSize_I7RO_PI(value: SearchUsersResults): Long = 0L

    override fun write(value: SearchUsersResults, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): SearchUsersResults = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: SearchUsersResults): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SearchUsersResults = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SearchUsersResults): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
