package org.gallarel.rustcomponents.sdk

/**
 * Converts the completed Long into a SendHandle through FfiConverterTypeSendHandle.
 */
object TimelineSendReply6: Function1<Long, SendHandle> {
    override operator fun invoke(handle: Long): SendHandle  = FfiConverterTypeSendHandle.lift(handle)
}
