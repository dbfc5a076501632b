/*
 * Pairs a sticky key with the reason it was removed, and converts lists of such pairs for Rust.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_base.RemovalReason

data class StickyEventRemoval (
    var `key`: StickyKey,
    var `reason`: RemovalReason
) {
    companion object
}

object FfiConverterSequenceTypeStickyEventRemoval : FfiConverterSequence<StickyEventRemoval>(FfiConverterTypeStickyEventRemoval.INSTANCE)
