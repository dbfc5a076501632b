package org.gallarel.rustcomponents.sdk

data class UserCall (
    @get:JvmName("getCallJoinedTs_6VbMDqA") var `callJoinedTs`: kotlin.ULong?
) {
    // For the Java converter: the primary constructor takes a ULong, which Java cannot pass.
    constructor(callJoinedTs: Any?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) : this(callJoinedTs as ULong?)

    companion object
}
