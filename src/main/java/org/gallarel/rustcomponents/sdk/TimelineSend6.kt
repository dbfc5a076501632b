package org.gallarel.rustcomponents.sdk

/**
 * Wraps the raw Long from the completed future into a SendHandle object.
 */
object TimelineSend6: Function1<Long, SendHandle> {
    override operator fun invoke(handle: Long): SendHandle  = FfiConverterTypeSendHandle.lift(handle)
}
