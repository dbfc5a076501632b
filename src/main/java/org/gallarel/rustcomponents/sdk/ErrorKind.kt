/*
 * Lists the kinds of error the SDK can report as a sealed hierarchy. Variants that carry no data
 * are singleton objects, while a few data classes carry details such as a status, a retry delay or
 * a room version. Custom keeps an error code that matches no named kind.
 */
package org.gallarel.rustcomponents.sdk

sealed class ErrorKind {
    /**
     * Each data-free variant is a single object, so it can be matched with is or compared with ==.
     */
    object BadAlias : ErrorKind()

    object BadJson : ErrorKind()

    object BadState : ErrorKind()

    /**
     * Both fields may be null. The getter has a fixed JVM name for Java callers, and the secondary
     * constructor casts its first argument with as UShort?, so null passes through and a non-null
     * value of another type throws ClassCastException.
     */
    data class BadStatus(
        @get:JvmName("getStatus_XRpZGF0") val `status`: UShort?,
        val `body`: kotlin.String?
    ) : ErrorKind() {
        /**
         * The form the decompiled Java converter calls: boxed values and a trailing null.
         */
        @Suppress("UNUSED_PARAMETER")
        internal constructor(status: Any?, body: kotlin.String?, marker: Nothing?) : this(status as UShort?, body)

        companion object
    }

    object CannotLeaveServerNoticeRoom : ErrorKind()

    object CannotOverwriteMedia : ErrorKind()

    object CaptchaInvalid : ErrorKind()

    object CaptchaNeeded : ErrorKind()

    object ConnectionFailed : ErrorKind()

    object ConnectionTimeout : ErrorKind()

    object DuplicateAnnotation : ErrorKind()

    object Exclusive : ErrorKind()

    object Forbidden : ErrorKind()

    object GuestAccessForbidden : ErrorKind()

    data class IncompatibleRoomVersion(
        val `roomVersion`: kotlin.String
    ) : ErrorKind() {
        companion object
    }

    object InvalidParam : ErrorKind()

    object InvalidRoomState : ErrorKind()

    object InvalidUsername : ErrorKind()

    /**
     * retryAfterMs is null when no delay is given. As with BadStatus, the secondary constructor
     * casts with as ULong?, and its marker parameter of type Nothing? can only be null.
     */
    data class LimitExceeded(
        @get:JvmName("getRetryAfterMs_6VbMDqA") val `retryAfterMs`: ULong?
    ) : ErrorKind() {
        /**
         * The form the decompiled Java converter calls: a boxed value and a trailing null.
         */
        @Suppress("UNUSED_PARAMETER")
        internal constructor(retryAfterMs: Any?, marker: Nothing?) : this(retryAfterMs as ULong?)

        companion object
    }

    object MissingParam : ErrorKind()

    object MissingToken : ErrorKind()

    object NotFound : ErrorKind()

    object NotJson : ErrorKind()

    object NotYetUploaded : ErrorKind()

    data class ResourceLimitExceeded(
        val `adminContact`: kotlin.String
    ) : ErrorKind() {
        companion object
    }

    object RoomInUse : ErrorKind()

    object ServerNotTrusted : ErrorKind()

    object ThreepidAuthFailed : ErrorKind()

    object ThreepidDenied : ErrorKind()

    object ThreepidInUse : ErrorKind()

    object ThreepidMediumNotSupported : ErrorKind()

    object ThreepidNotFound : ErrorKind()

    object TooLarge : ErrorKind()

    object UnableToAuthorizeJoin : ErrorKind()

    object UnableToGrantJoin : ErrorKind()

    object Unauthorized : ErrorKind()

    object Unknown : ErrorKind()

    /**
     * softLogout is the only detail this kind carries.
     */
    data class UnknownToken(
        val `softLogout`: kotlin.Boolean
    ) : ErrorKind() {
        companion object
    }

    object Unrecognized : ErrorKind()

    object UnsupportedRoomVersion : ErrorKind()

    object UrlNotSet : ErrorKind()

    object UserDeactivated : ErrorKind()

    object UserInUse : ErrorKind()

    object UserLocked : ErrorKind()

    object UserSuspended : ErrorKind()

    object WeakPassword : ErrorKind()

    data class WrongRoomKeysVersion(
        val `currentVersion`: kotlin.String
    ) : ErrorKind() {
        companion object
    }

    /**
     * errcode holds the raw error code string for errors that have no named kind.
     */
    data class Custom(
        val `errcode`: kotlin.String
    ) : ErrorKind() {
        companion object
    }

    companion object
}
