/*
 * Holds one sticky event: its key, event id, expiry in milliseconds as an unsigned long, raw JSON
 * and optional encryption info. Lists of these events convert for Rust element by element through
 * FfiConverterTypeStickyEvent.
 */
package org.gallarel.rustcomponents.sdk

data class StickyEvent (
    var `key`: StickyKey,
    var `eventId`: kotlin.String,
    @get:JvmName("getExpiresAtMs_s_VKNKU") var `expiresAtMs`: kotlin.ULong,
    var `eventJson`: kotlin.String,
    var `encryptionInfo`: EventEncryptionInfo?
) {
    // For the Java converter: the primary constructor takes a ULong, which Java cannot pass.
    constructor(
        key: StickyKey, eventId: kotlin.String, expiresAtMs: kotlin.Long, eventJson: kotlin.String,
        encryptionInfo: EventEncryptionInfo?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(key, eventId, expiresAtMs.toULong(), eventJson, encryptionInfo)

    companion object
}

object FfiConverterSequenceTypeStickyEvent : FfiConverterSequence<StickyEvent>(FfiConverterTypeStickyEvent.INSTANCE)
