package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

class ThreadListItemEvent {
    override fun equals(other: Any?): Boolean {
        return other is ThreadListItemEvent
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object
}

object FfiConverterTypeThreadListItemEvent : FfiConverterRustBuffer<ThreadListItemEvent> {
    override fun read(buf: ByteBuffer): ThreadListItemEvent = ThreadListItemEvent()

    override fun allocationSize_I7RO_PI(value: ThreadListItemEvent): Long = 0L

    override fun write(value: ThreadListItemEvent, buf: ByteBuffer) {
    }

    override fun lift(value: RustBuffer.ByValue): ThreadListItemEvent = FfiConverterRustBuffer.DefaultImpls.lift(this, value)

    override fun lower(value: ThreadListItemEvent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): ThreadListItemEvent = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: ThreadListItemEvent): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
}
