package org.gallarel.rustsdk

import java.util.UUID
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.ErrorKind
import org.gallarel.rustcomponents.sdk.FfiConverterByteArray
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalString
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalTypeAccountManagementAction
import org.gallarel.rustcomponents.sdk.FfiConverterString
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientError
import org.gallarel.rustcomponents.sdk.FfiConverterTypePusherIdentifiers
import org.gallarel.rustcomponents.sdk.FfiConverterTypePusherKind
import org.gallarel.rustcomponents.sdk.FfiConverterTypeUserProfile
import org.gallarel.rustcomponents.sdk.UserProfile
import org.gallarel.rustsdk.StubLogin.StubClient
import org.gallarel.rustsdk.StubLogin.Task
import org.gallarel.rustsdk.StubRooms.Account
import org.gallarel.rustsdk.StubRooms.Server
import org.gallarel.rustsdk.StubRooms.server

/**
 * What the Settings screens ask of the stand-in homeservers, on the model of [StubRooms]: each
 * account's own profile (display name, avatar, uploaded media) with the own-profile listeners sent
 * every change, the server's account management URL ([Server.accountUrl], null unless a test sets
 * it), the account's pushers ([Account.pushers]) and the SDK's git SHA ([SDK_GIT_SHA]).
 */
object StubProfile {
    /** What the stand-in gives as the SDK's git SHA. */
    const val SDK_GIT_SHA = "stand-in-sdk"

    /** A client's own-profile subscription. */
    class Listener(val client: StubClient, val listener: Long)

    private fun profile(account: Account, userId: String) = UserProfile(userId, account.displayName, account.avatarUrl, null, null)

    /** Sends [listener] its client's profile. */
    private fun send(server: Server, listener: Listener) {
        val userId = listener.client.session?.userId ?: return
        StubDispatcher.callForeign("profilelistener", listener.listener, 0, FfiConverterTypeUserProfile.INSTANCE.lower(profile(server.account(userId), userId)))
    }

    /** Sends the profile of [userId] to each of its own-profile listeners. */
    private fun notify(server: Server, userId: String) =
        server.profileListeners.filter { it.client.session?.userId == userId }.forEach { send(server, it) }

    private fun clientError(e: ClientException) = StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(e))

    /** A request of [client]'s account to its server; the future holds what [request] returns, or the error it throws. */
    private fun request(client: StubClient, request: Server.(Account, String) -> Any): Long {
        val server = server(client)
        if (!server.reachable) return clientError(ClientException.Generic(StubTimelines.UNREACHABLE))
        val userId = client.session?.userId ?: return clientError(ClientException.Generic("The client is not logged in"))
        return try {
            StubDispatcher.future(server.request(server.account(userId), userId))
        } catch (e: ClientException) {
            clientError(e)
        }
    }

    /** A change of [client]'s own profile, then sent to its listeners. */
    private fun profileChange(client: StubClient, change: Server.(Account) -> Unit): Long = request(client) { account, userId ->
        change(account)
        notify(this, userId)
        Unit
    }

    private fun Server.upload(client: StubClient, data: ByteArray): String =
        "mxc://${client.server.name}/${UUID.randomUUID().toString().replace("-", "")}".also { media[it] = data }

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    val handlers: Map<String, (StubCall) -> Unit> = mapOf(
        "${FN}func_sdk_git_sha" to { call -> call.returnString(SDK_GIT_SHA) },
        // The own profile
        "${FN}method_client_subscribe_to_own_profile" to { call ->
            val client = call.self<StubClient>()
            val server = server(client)
            val subscription = Listener(client, call.long(1))
            server.profileListeners += subscription
            val task = Task {
                server.profileListeners -= subscription
                StubDispatcher.freeForeign("profilelistener", subscription.listener)
            }
            send(server, subscription)
            call.returnLong(StubDispatcher.newHandle(task))
        },
        "${FN}method_client_display_name" to { call ->
            call.returnLong(request(call.self()) { account, _ -> FfiConverterString.INSTANCE.lower(account.displayName ?: throw ClientException.Generic("No display name found")) })
        },
        "${FN}method_client_set_display_name" to { call ->
            val name = call.string(1)
            // As on Synapse, an empty name removes the display name.
            call.returnLong(profileChange(call.self()) { it.displayName = name.ifEmpty { null } })
        },
        "${FN}method_client_avatar_url" to { call ->
            call.returnLong(request(call.self()) { account, _ -> FfiConverterOptionalString.INSTANCE.lower(account.avatarUrl) })
        },
        "${FN}method_client_cached_avatar_url" to { call ->
            // From the client's store, so without a request: the model is the cache.
            val client = call.self<StubClient>()
            val url = client.session?.let { server(client).account(it.userId).avatarUrl }
            call.returnLong(StubDispatcher.future(FfiConverterOptionalString.INSTANCE.lower(url)))
        },
        "${FN}method_client_set_avatar_url" to { call ->
            val url = call.string(1)
            call.returnLong(profileChange(call.self()) { it.avatarUrl = url })
        },
        "${FN}method_client_remove_avatar" to { call -> call.returnLong(profileChange(call.self()) { it.avatarUrl = null }) },
        "${FN}method_client_upload_avatar" to { call ->
            val client = call.self<StubClient>()
            call.string(1) // the MIME type: the model keeps the bytes only
            val data = FfiConverterByteArray.lift(call.buffer(2))
            call.returnLong(profileChange(client) { it.avatarUrl = upload(client, data) })
        },
        "${FN}method_client_upload_media" to { call ->
            val client = call.self<StubClient>()
            call.string(1) // the MIME type
            val data = FfiConverterByteArray.lift(call.buffer(2))
            StubDispatcher.free(call.buffer(3)) // the progress watcher: the upload is done at once
            call.returnLong(request(client) { _, _ -> FfiConverterString.INSTANCE.lower(upload(client, data)) })
        },
        "${FN}method_client_get_profile" to { call ->
            val client = call.self<StubClient>()
            val userId = call.string(1)
            val known = userId.substringAfter(':') == client.server.name && userId.removePrefix("@").substringBefore(':') in client.server.passwords
            call.returnLong(request(client) { _, _ ->
                if (!known) throw ClientException.MatrixApi(ErrorKind.NotFound, "M_NOT_FOUND", "Profile was not found")
                FfiConverterTypeUserProfile.INSTANCE.lower(profile(account(userId), userId))
            })
        },
        // Account management and pushers
        "${FN}method_client_account_url" to { call ->
            FfiConverterOptionalTypeAccountManagementAction.INSTANCE.lift(call.buffer(1)) // the action: the URL is the same for each
            call.returnLong(request(call.self()) { _, _ -> FfiConverterOptionalString.INSTANCE.lower(accountUrl) })
        },
        "${FN}method_client_set_pusher" to { call ->
            val identifiers = FfiConverterTypePusherIdentifiers.lift(call.buffer(1))
            val kind = FfiConverterTypePusherKind.lift(call.buffer(2))
            for (i in 3..6) StubDispatcher.free(call.buffer(i)) // display names, profile tag, language
            // As on the homeserver, a pusher of the same pushkey and app ID is replaced.
            call.returnLong(request(call.self()) { account, _ -> account.pushers[identifiers] = kind; Unit })
        },
        "${FN}method_client_delete_pusher" to { call ->
            val identifiers = FfiConverterTypePusherIdentifiers.lift(call.buffer(1))
            call.returnLong(request(call.self()) { account, _ -> account.pushers -= identifiers; Unit })
        },
    )
}
