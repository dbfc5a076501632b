package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class ThreadListItem {
    override fun equals(other: Any?): Boolean {
        return other is ThreadListItem
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeThreadListItem : FfiConverterRustBuffer<ThreadListItem> {
    override fun read(buf: ByteBuffer): ThreadListItem = ThreadListItem()

    override fun allocationSize_I7RO_PI(value: ThreadListItem): Long = 0L

    override fun write(value: ThreadListItem, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): ThreadListItem = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ThreadListItem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ThreadListItem = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ThreadListItem): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}

object FfiConverterSequenceTypeThreadListItem : FfiConverterSequence<ThreadListItem>(FfiConverterTypeThreadListItem)
