/*
 * Models the kind of a timeline event as a closed set: one singleton object per fixed kind, plus a
 * Custom case that wraps a PrivateString. Equality, hashing and text form are never computed in
 * Kotlin. Each one lowers the value or values through FfiConverterTypeTimelineEventType, runs the
 * matching native function inside uniffiRustCall, and lifts the reply with a primitive converter.
 * destroy implements Disposable, and only Custom has anything to release through it.
 */
package uniffi.ruma_events

/**
 * The when in destroy lists every variant with no else branch, so a new variant must get its own
 * entry there that says whether it releases anything.
 */
sealed class TimelineEventType : Disposable {
    /**
     * Each fixed kind is a stateless singleton, so one instance is shared by every use and none
     * carries data to release.
     */
    object Audio : TimelineEventType()

    object CallAnswer : TimelineEventType()

    object CallInvite : TimelineEventType()

    object CallHangup : TimelineEventType()

    object CallCandidates : TimelineEventType()

    object CallNegotiate : TimelineEventType()

    object CallReject : TimelineEventType()

    object CallSdpStreamMetadataChanged : TimelineEventType()

    object CallSelectAnswer : TimelineEventType()

    object Emote : TimelineEventType()

    object Encrypted : TimelineEventType()

    object File : TimelineEventType()

    object Image : TimelineEventType()

    object KeyVerificationReady : TimelineEventType()

    object KeyVerificationStart : TimelineEventType()

    object KeyVerificationCancel : TimelineEventType()

    object KeyVerificationAccept : TimelineEventType()

    object KeyVerificationKey : TimelineEventType()

    object KeyVerificationMac : TimelineEventType()

    object KeyVerificationDone : TimelineEventType()

    object Location : TimelineEventType()

    object Message : TimelineEventType()

    object PollStart : TimelineEventType()

    object UnstablePollStart : TimelineEventType()

    object PollResponse : TimelineEventType()

    object UnstablePollResponse : TimelineEventType()

    object PollEnd : TimelineEventType()

    object UnstablePollEnd : TimelineEventType()

    object Beacon : TimelineEventType()

    object Reaction : TimelineEventType()

    object RoomEncrypted : TimelineEventType()

    object RoomMessage : TimelineEventType()

    object RoomRedaction : TimelineEventType()

    object Sticker : TimelineEventType()

    object Video : TimelineEventType()

    object Voice : TimelineEventType()

    object CallNotify : TimelineEventType()

    object RtcNotification : TimelineEventType()

    object RtcDecline : TimelineEventType()

    object PolicyRuleRoom : TimelineEventType()

    object PolicyRuleServer : TimelineEventType()

    object PolicyRuleUser : TimelineEventType()

    object RoomAvatar : TimelineEventType()

    object RoomCanonicalAlias : TimelineEventType()

    object RoomCreate : TimelineEventType()

    object RoomEncryption : TimelineEventType()

    object RoomGuestAccess : TimelineEventType()

    object RoomHistoryVisibility : TimelineEventType()

    object RoomImagePack : TimelineEventType()

    object RoomJoinRules : TimelineEventType()

    object RoomLanguage : TimelineEventType()

    object RoomMember : TimelineEventType()

    object RoomName : TimelineEventType()

    object RoomPinnedEvents : TimelineEventType()

    object RoomPolicy : TimelineEventType()

    object RoomPowerLevels : TimelineEventType()

    object RoomRetention : TimelineEventType()

    object RoomServerAcl : TimelineEventType()

    object RoomThirdPartyInvite : TimelineEventType()

    object RoomTombstone : TimelineEventType()

    object RoomTopic : TimelineEventType()

    object SpaceChild : TimelineEventType()

    object SpaceParent : TimelineEventType()

    object BeaconInfo : TimelineEventType()

    object CallMember : TimelineEventType()

    object MemberHints : TimelineEventType()

    /**
     * Custom covers any kind outside the fixed list, and v1 is the only field in the whole
     * hierarchy that destroy passes on for release.
     */
    data class Custom(val v1: PrivateString) : TimelineEventType() {
        // Kept empty; it only gives Custom a Companion that extension functions can target.
        companion object {}

        // Overrides the equality a data class would generate, so Custom is compared by the same
        // native function as every other variant rather than field by field on v1.
        override fun equals(other: Any?): Boolean {
            // A value that is not a TimelineEventType returns false at once with no native call;
            // any other value, including a singleton, goes to the native comparison.
            if (other !is TimelineEventType) {
                return false
            }
            return FfiConverterBoolean.INSTANCE.lift(
                    uniffiRustCall() { _status ->
                        UniffiLib.uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_eq_eq(
                            FfiConverterTypeTimelineEventType.INSTANCE.lower(
                                this
                            ), FfiConverterTypeTimelineEventType.INSTANCE.lower(other), _status
                        )
                    })
        }

        // The native hash is a ULong, and toInt keeps only its low 32 bits, so a hash of
        // 0x1_0000_0002 becomes 2.
        override fun hashCode(): Int {
            return FfiConverterULong.INSTANCE.lift(
                    uniffiRustCall() { _status ->
                        UniffiLib.uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_hash(
                            FfiConverterTypeTimelineEventType.INSTANCE.lower(
                                this
                            ), _status
                        )
                    }).toInt()
        }

        // Returns the native display text instead of the data-class form Custom(v1=...).
        override fun toString(): String {
            return FfiConverterString.INSTANCE.lift(
                    uniffiRustCall() { _status ->
                        UniffiLib.uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_display(
                            FfiConverterTypeTimelineEventType.INSTANCE.lower(
                                this
                            ), _status
                        )
                    })
        }
    }

    /**
     * Singletons own nothing, so their branch is Unit and calling destroy on them does nothing;
     * only the Custom branch hands v1 to Disposable.destroy.
     */
    override fun destroy() {
        when (this) {
            is Audio,
            is CallAnswer,
            is CallInvite,
            is CallHangup,
            is CallCandidates,
            is CallNegotiate,
            is CallReject,
            is CallSdpStreamMetadataChanged,
            is CallSelectAnswer,
            is Emote,
            is Encrypted,
            is File,
            is Image,
            is KeyVerificationReady,
            is KeyVerificationStart,
            is KeyVerificationCancel,
            is KeyVerificationAccept,
            is KeyVerificationKey,
            is KeyVerificationMac,
            is KeyVerificationDone,
            is Location,
            is Message,
            is PollStart,
            is UnstablePollStart,
            is PollResponse,
            is UnstablePollResponse,
            is PollEnd,
            is UnstablePollEnd,
            is Beacon,
            is Reaction,
            is RoomEncrypted,
            is RoomMessage,
            is RoomRedaction,
            is Sticker,
            is Video,
            is Voice,
            is CallNotify,
            is RtcNotification,
            is RtcDecline,
            is PolicyRuleRoom,
            is PolicyRuleServer,
            is PolicyRuleUser,
            is RoomAvatar,
            is RoomCanonicalAlias,
            is RoomCreate,
            is RoomEncryption,
            is RoomGuestAccess,
            is RoomHistoryVisibility,
            is RoomImagePack,
            is RoomJoinRules,
            is RoomLanguage,
            is RoomMember,
            is RoomName,
            is RoomPinnedEvents,
            is RoomPolicy,
            is RoomPowerLevels,
            is RoomRetention,
            is RoomServerAcl,
            is RoomThirdPartyInvite,
            is RoomTombstone,
            is RoomTopic,
            is SpaceChild,
            is SpaceParent,
            is BeaconInfo,
            is CallMember,
            is MemberHints -> Unit
            is Custom -> Disposable.COMPANION.destroy(this.v1)
        }
    }

    /**
     * Shared by all singleton variants; Custom repeats the same body because a data class would
     * otherwise generate its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TimelineEventType) {
            return false
        }
        // Both sides are lowered and the boolean comes from the native eq function, so the result
        // does not depend on Kotlin object identity; even two references to one singleton go
        // through the native call.
        return FfiConverterBoolean.INSTANCE.lift(
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_eq_eq(
                        FfiConverterTypeTimelineEventType.INSTANCE.lower(
                            this
                        ), FfiConverterTypeTimelineEventType.INSTANCE.lower(other), _status
                    )
                })
    }

    /**
     * Every call crosses into native code, so putting these values in a HashMap or HashSet costs
     * one native call per hash lookup.
     */
    override fun hashCode(): Int {
        // The lifted ULong is narrowed by toInt, which drops the high 32 bits instead of folding
        // them in.
        return FfiConverterULong.INSTANCE.lift(
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_hash(
                        FfiConverterTypeTimelineEventType.INSTANCE.lower(
                            this
                        ), _status
                    )
                }).toInt()
    }

    /**
     * The string comes from the native display function, so the printed name of a singleton is not
     * its Kotlin object name unless the native side returns the same text.
     */
    override fun toString(): String {
        return FfiConverterString.INSTANCE.lift(
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_ruma_events_fn_method_timelineeventtype_uniffi_trait_display(
                        FfiConverterTypeTimelineEventType.INSTANCE.lower(
                            this
                        ), _status
                    )
                })
    }

    /**
     * Left empty; it gives TimelineEventType a Companion that extension functions can target.
     */
    companion object
}
