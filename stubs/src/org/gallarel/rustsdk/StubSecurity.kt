package org.gallarel.rustsdk

import java.math.BigInteger
import java.security.SecureRandom
import java.util.Base64
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.EnableRecoveryProgress
import org.gallarel.rustcomponents.sdk.FfiConverterBoolean
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalString
import org.gallarel.rustcomponents.sdk.FfiConverterString
import org.gallarel.rustcomponents.sdk.FfiConverterTypeEnableRecoveryProgress
import org.gallarel.rustcomponents.sdk.FfiConverterTypeNotificationSettingsError
import org.gallarel.rustcomponents.sdk.FfiConverterTypeRecoveryError
import org.gallarel.rustcomponents.sdk.FfiConverterTypeRecoveryState
import org.gallarel.rustcomponents.sdk.FfiConverterTypeRoomNotificationMode
import org.gallarel.rustcomponents.sdk.FfiConverterTypeVerificationState
import org.gallarel.rustcomponents.sdk.NotificationSettingsException
import org.gallarel.rustcomponents.sdk.RecoveryException
import org.gallarel.rustcomponents.sdk.RecoveryState
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.gallarel.rustcomponents.sdk.VerificationState
import org.gallarel.rustsdk.StubLogin.StubClient
import org.gallarel.rustsdk.StubLogin.Task
import org.gallarel.rustsdk.StubRooms.Account
import org.gallarel.rustsdk.StubRooms.RoomState
import org.gallarel.rustsdk.StubRooms.server
import org.gallarel.rustsdk.StubRooms.touch
import org.gallarel.rustsdk.StubRooms.userId

/**
 * What the Notifications and Security settings ask of the stand-in homeservers, on the model of
 * [StubRooms]. NotificationSettings: each account's push rules (the default mode of each kind of
 * room, the mention and invite rules, the per-room modes), which the room lists count with. The
 * account's encryption: each device's ed25519 key, and recovery: [Account.recoveryKey] is set up by
 * enableRecovery, replaced by resetRecoveryKey, and recover with it enables recovery on another
 * device. A device's recovery state is DISABLED with no key, ENABLED once the device holds the
 * secrets, INCOMPLETE before; each change reaches the recovery-state listeners of the account's
 * clients. The verification state is StubVerification's.
 */
object StubSecurity {
    private class NotificationSettings(val client: StubClient)

    class Encryption(val client: StubClient)

    /** A client's recovery-state listener, with the state it was last sent. */
    class RecoveryListener(val client: StubClient, val listener: Long) {
        var last: RecoveryState? = null
    }

    private val random = SecureRandom()

    // The Bitcoin base58 alphabet, in which recovery keys are written.
    private const val BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"

    /** A new recovery key as the SDK writes one: base58 of 0x8B 0x01, 32 random bytes and their parity byte, in groups of 4. */
    private fun newRecoveryKey(): String {
        val bytes = byteArrayOf(0x8B.toByte(), 0x01) + ByteArray(32).also(random::nextBytes)
        var n = BigInteger(1, bytes + bytes.fold(0) { parity, b -> parity xor b.toInt() }.toByte())
        val digits = StringBuilder()
        while (n.signum() > 0) {
            val (quotient, remainder) = n.divideAndRemainder(BigInteger.valueOf(58))
            digits.append(BASE58[remainder.toInt()])
            n = quotient
        }
        return digits.reverse().chunked(4).joinToString(" ")
    }

    /** The recovery state of [deviceId] of [account]. */
    @JvmStatic
    fun recoveryState(account: Account, deviceId: String): RecoveryState = when {
        account.recoveryKey == null -> RecoveryState.DISABLED
        deviceId in account.recoveredDevices -> RecoveryState.ENABLED
        else -> RecoveryState.INCOMPLETE
    }

    private fun recoveryState(client: StubClient): RecoveryState =
        client.session?.let { recoveryState(server(client).account(it.userId), it.deviceId) } ?: RecoveryState.UNKNOWN

    /** Sends [listener] its client's recovery state if it changed. */
    private fun send(listener: RecoveryListener) {
        val state = recoveryState(listener.client)
        if (state == listener.last) return
        listener.last = state
        StubDispatcher.callForeign("recoverystatelistener", listener.listener, 0, FfiConverterTypeRecoveryState.lower(state))
    }

    private fun recoveryError(e: RecoveryException) = StubDispatcher.failedFuture(FfiConverterTypeRecoveryError.lower(e))

    /**
     * A recovery request of [client]'s device to its server; the future holds what [request]
     * returns, or the error it throws. The account's listeners then hear their new states.
     */
    private fun recovery(client: StubClient, request: (Account, String) -> Any): Long {
        val server = server(client)
        if (!server.reachable) return recoveryError(RecoveryException.Client(ClientException.Generic(StubTimelines.UNREACHABLE)))
        val session = client.session ?: return recoveryError(RecoveryException.Client(ClientException.Generic("The client is not logged in")))
        return try {
            StubDispatcher.future(request(server.account(session.userId), session.deviceId)).also { server.recoveryListeners.toList().forEach(::send) }
        } catch (e: RecoveryException) {
            recoveryError(e)
        }
    }

    /** A new secret storage key held by [deviceId]: the previous key no longer opens it. */
    private fun newSecretStorage(account: Account, deviceId: String, passphrase: String?): String = newRecoveryKey().also {
        account.recoveryKey = it
        account.recoveryPassphrase = passphrase
        account.recoveredDevices += deviceId
    }

    private fun progress(listener: Long, progress: EnableRecoveryProgress) =
        StubDispatcher.callForeign("enablerecoveryprogresslistener", listener, 0, FfiConverterTypeEnableRecoveryProgress.lower(progress))

    /**
     * A change of [client]'s push rules on its server; the account's rooms it [concerns] are sent
     * again to the room lists, whose counts follow the rules.
     */
    private fun rulesChange(client: StubClient, concerns: (RoomState) -> Boolean = { true }, change: Account.() -> Unit): Long {
        val server = server(client)
        if (!server.reachable) {
            return StubDispatcher.failedFuture(FfiConverterTypeNotificationSettingsError.lower(NotificationSettingsException.Generic(StubTimelines.UNREACHABLE)))
        }
        val userId = userId(client)
        server.account(userId).change()
        server.roomsOf(userId).filter(concerns).forEach { server.touch(it, activity = false) }
        StubRooms.notify(server)
        return StubDispatcher.future(Unit)
    }

    /** The push rules of the account of the NotificationSettings in argument 0 (the client's cached copy). */
    private fun StubCall.rules(): Account = self<NotificationSettings>().client.let { server(it).account(userId(it)) }

    private fun StubCall.settingsClient(): StubClient = self<NotificationSettings>().client

    private fun StubCall.encryptionClient(): StubClient = self<Encryption>().client

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    val handlers: Map<String, (StubCall) -> Unit> = mapOf(
        // Notification settings
        "${FN}method_client_get_notification_settings" to { call ->
            call.returnLong(StubDispatcher.future(StubDispatcher.newHandle(NotificationSettings(call.self()))))
        },
        "${FN}method_notificationsettings_get_default_room_notification_mode" to { call ->
            val isEncrypted = FfiConverterBoolean.lift(call.byte(1))
            val isOneToOne = FfiConverterBoolean.lift(call.byte(2))
            call.returnLong(StubDispatcher.future(FfiConverterTypeRoomNotificationMode.lower(call.rules().defaultMode(isEncrypted, isOneToOne))))
        },
        "${FN}method_notificationsettings_set_default_room_notification_mode" to { call ->
            val key = FfiConverterBoolean.lift(call.byte(1)) to FfiConverterBoolean.lift(call.byte(2))
            val mode = FfiConverterTypeRoomNotificationMode.lift(call.buffer(3))
            // As the SDK: a default rule notifies or not, so any mode but all messages is mentions and keywords only.
            val rule = if (mode == RoomNotificationMode.ALL_MESSAGES) mode else RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY
            call.returnLong(rulesChange(call.settingsClient()) { defaultModes[key] = rule })
        },
        "${FN}method_notificationsettings_is_user_mention_enabled" to { call ->
            call.returnLong(StubDispatcher.future(FfiConverterBoolean.lower(call.rules().userMentionEnabled)))
        },
        "${FN}method_notificationsettings_set_user_mention_enabled" to { call ->
            val enabled = FfiConverterBoolean.lift(call.byte(1))
            call.returnLong(rulesChange(call.settingsClient()) { userMentionEnabled = enabled })
        },
        "${FN}method_notificationsettings_is_invite_for_me_enabled" to { call ->
            call.returnLong(StubDispatcher.future(FfiConverterBoolean.lower(call.rules().inviteForMeEnabled)))
        },
        "${FN}method_notificationsettings_set_invite_for_me_enabled" to { call ->
            val enabled = FfiConverterBoolean.lift(call.byte(1))
            // Invites are no room's count: no room changes.
            call.returnLong(rulesChange(call.settingsClient(), { false }) { inviteForMeEnabled = enabled })
        },
        "${FN}method_notificationsettings_set_room_notification_mode" to { call ->
            val roomId = call.string(1)
            val mode = FfiConverterTypeRoomNotificationMode.lift(call.buffer(2))
            call.returnLong(rulesChange(call.settingsClient(), { it.id == roomId }) { modes[roomId] = mode })
        },
        "${FN}method_notificationsettings_restore_default_room_notification_mode" to { call ->
            val roomId = call.string(1)
            call.returnLong(rulesChange(call.settingsClient(), { it.id == roomId }) { modes -= roomId })
        },
        // Encryption: device key and recovery
        "${FN}method_client_encryption" to { call -> call.returnLong(StubDispatcher.newHandle(Encryption(call.self()))) },
        "${FN}method_encryption_ed25519_key" to { call ->
            val client = call.encryptionClient()
            val key = client.session?.let { session ->
                server(client).account(session.userId).deviceKeys.getOrPut(session.deviceId) {
                    Base64.getEncoder().withoutPadding().encodeToString(ByteArray(32).also(random::nextBytes))
                }
            }
            call.returnLong(StubDispatcher.future(FfiConverterOptionalString.INSTANCE.lower(key)))
        },
        "${FN}method_encryption_recovery_state" to { call -> call.returnBuffer(FfiConverterTypeRecoveryState.lower(recoveryState(call.encryptionClient()))) },
        "${FN}method_encryption_recovery_state_listener" to { call ->
            val client = call.encryptionClient()
            val server = server(client)
            val subscription = RecoveryListener(client, call.long(1))
            server.recoveryListeners += subscription
            val task = Task {
                server.recoveryListeners -= subscription
                StubDispatcher.freeForeign("recoverystatelistener", subscription.listener)
            }
            // As the SDK's state stream: the current state first.
            send(subscription)
            call.returnLong(StubDispatcher.newHandle(task))
        },
        "${FN}method_encryption_enable_recovery" to { call ->
            call.byte(1) // waitForBackupsToUpload: the model holds no room keys to upload
            val passphrase = call.optionalString(2)
            val listener = call.long(3)
            val result = recovery(call.encryptionClient()) { account, deviceId ->
                // As the SDK: a backup that this device is not connected to is not overwritten.
                if (account.recoveryKey != null && deviceId !in account.recoveredDevices) throw RecoveryException.BackupExistsOnServer()
                progress(listener, EnableRecoveryProgress.Starting)
                if (account.recoveryKey == null) progress(listener, EnableRecoveryProgress.CreatingBackup)
                progress(listener, EnableRecoveryProgress.CreatingRecoveryKey)
                val key = newSecretStorage(account, deviceId, passphrase)
                progress(listener, EnableRecoveryProgress.Done(key))
                FfiConverterString.INSTANCE.lower(key)
            }
            StubDispatcher.freeForeign("enablerecoveryprogresslistener", listener)
            call.returnLong(result)
        },
        "${FN}method_encryption_reset_recovery_key" to { call ->
            call.returnLong(recovery(call.encryptionClient()) { account, deviceId -> FfiConverterString.INSTANCE.lower(newSecretStorage(account, deviceId, null)) })
        },
        "${FN}method_encryption_recover" to { call ->
            val given = call.string(1)
            call.returnLong(recovery(call.encryptionClient()) { account, deviceId ->
                val key = account.recoveryKey ?: throw RecoveryException.SecretStorage("No secret storage is set up for this account")
                // The key may be given with or without its spaces, or the passphrase it was set up with.
                if (given.filterNot { it.isWhitespace() } != key.filterNot { it.isWhitespace() } && given != account.recoveryPassphrase) {
                    throw RecoveryException.SecretStorage("The recovery key or passphrase does not open the secret storage")
                }
                account.recoveredDevices += deviceId
                Unit
            })
        },
    )
}
