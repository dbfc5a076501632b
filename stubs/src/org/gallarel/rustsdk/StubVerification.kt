package org.gallarel.rustsdk

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientError
import org.gallarel.rustcomponents.sdk.FfiConverterTypeSessionVerificationData
import org.gallarel.rustcomponents.sdk.FfiConverterTypeSessionVerificationRequestDetails
import org.gallarel.rustcomponents.sdk.FfiConverterTypeVerificationState
import org.gallarel.rustcomponents.sdk.Session
import org.gallarel.rustcomponents.sdk.SessionVerificationData
import org.gallarel.rustcomponents.sdk.SessionVerificationEmoji
import org.gallarel.rustcomponents.sdk.SessionVerificationRequestDetails
import org.gallarel.rustcomponents.sdk.UniffiWithHandle
import org.gallarel.rustcomponents.sdk.UserProfile
import org.gallarel.rustcomponents.sdk.VerificationState
import org.gallarel.rustsdk.StubSecurity.Encryption
import org.gallarel.rustsdk.StubLogin.StubClient
import org.gallarel.rustsdk.StubLogin.Task
import org.gallarel.rustsdk.StubRooms.Server
import org.gallarel.rustsdk.StubRooms.server

/**
 * Session verification on the stand-in homeservers, on the model of [StubRooms]: the devices of an
 * account ([StubRooms.Account.devices]) verify each other with SAS emoji through their clients'
 * session verification controllers, the steps going between them as the protocol's to-device
 * messages would. A request reaches each other device of the account whose controller has a
 * delegate; when one accepts, the others hear that the request is gone (didCancel). Either side
 * starts SAS: each side makes a key for the flow, and both hear the same 7 emoji of the
 * specification's table, taken from a hash of both sides' user and device IDs and keys and the flow
 * ID. Once both sides approve, both devices are verified and both hear didFinish; a decline (the
 * emoji do not match) or a cancel ends the flow, and the other side hears didCancel.
 *
 * Encryption's verification state is the device's [StubDevicesServer.Device.verified] flag, sent to its listeners on
 * each change. As the SDK does with cross-signing enabled (ClientBuilder.autoEnableCrossSigning),
 * the first device of an account sets up the account's cross-signing identity and so is verified; a
 * later device is unverified until a verification with another device finishes.
 */
object StubVerification {
    /** A device of an account: its name, when it first signed in, and whether it is verified. */
    /** A client's session verification controller: its delegate, once set, and its flow in progress. */
    class Verifier(val client: StubClient) {
        var delegate: Long? = null
        var flow: Flow? = null
    }

    /** A verification flow of [requester]'s, with the devices it was sent to ([offered]) until one accepts it. */
    class Flow(val id: String, val requester: Verifier) {
        val offered = ArrayList<Verifier>()
        var acceptor: Verifier? = null
        // Each side's key for the flow, once SAS has started, and the sides that approved the emoji.
        val keys = HashMap<Verifier, String>()
        val approved = HashSet<Verifier>()
        val sides get() = listOfNotNull(requester, acceptor)
    }

    /** A client's verification-state listener. */
    class StateListener(val client: StubClient, val listener: Long)

    class Emoji(val symbol: String, val description: String)

    // The SAS emoji of the Matrix specification, by index.
    private val EMOJI = (
        "🐶 Dog|🐱 Cat|🦁 Lion|🐎 Horse|🦄 Unicorn|🐷 Pig|🐘 Elephant|🐰 Rabbit|" +
            "🐼 Panda|🐓 Rooster|🐧 Penguin|🐢 Turtle|🐟 Fish|🐙 Octopus|🦋 Butterfly|🌷 Flower|" +
            "🌳 Tree|🌵 Cactus|🍄 Mushroom|🌏 Globe|🌙 Moon|☁️ Cloud|🔥 Fire|🍌 Banana|" +
            "🍎 Apple|🍓 Strawberry|🌽 Corn|🍕 Pizza|🎂 Cake|❤️ Heart|😀 Smiley|🤖 Robot|" +
            "🎩 Hat|👓 Glasses|🔧 Spanner|🎅 Santa|👍 Thumbs Up|☂️ Umbrella|⌛ Hourglass|⏰ Clock|" +
            "🎁 Gift|💡 Light Bulb|📕 Book|✏️ Pencil|📎 Paperclip|✂️ Scissors|🔒 Lock|🔑 Key|" +
            "🔨 Hammer|☎️ Telephone|🏁 Flag|🚂 Train|🚲 Bicycle|✈️ Aeroplane|🚀 Rocket|🏆 Trophy|" +
            "⚽ Ball|🎸 Guitar|🎺 Trumpet|🔔 Bell|⚓ Anchor|🎧 Headphones|📁 Folder|📌 Pin"
        ).split('|').map { Emoji(it.substringBefore(' '), it.substringAfter(' ')) }

    // The delegate's methods, by their place in its vtable.
    private const val DELEGATE = "sessionverificationcontrollerdelegate"
    private const val ACCEPTED = 0
    private const val STARTED = 1
    private const val DATA = 2
    private const val CANCELLED = 4
    private const val FINISHED = 5
    private const val REQUEST = 6

    /** Calls [method] of [this] controller's delegate, if it has one, with [arg] lowered. */
    private fun Verifier.tell(method: Int, arg: (() -> Any)? = null) {
        val delegate = delegate ?: return
        StubDispatcher.callForeign(DELEGATE, delegate, method, *listOfNotNull(arg?.invoke()).toTypedArray())
    }

    private fun Server.device(session: Session) = account(session.userId).devices.getOrPut(session.deviceId) { StubDevicesServer.Device(session.deviceId, session.accessToken, null) }

    /** Registers the device that [client] signed in on; with cross-signing on, the account's first device sets up the identity. */
    fun signedIn(client: StubClient, userId: String, deviceId: String) = synchronized(StubRooms) {
        val account = server(client).account(userId)
        val device = account.devices.getValue(deviceId)
        if (client.crossSigning && !account.crossSigning) {
            account.crossSigning = true
            device.verified = true
        }
    }

    private fun state(server: Server, client: StubClient): VerificationState {
        val session = client.session ?: return VerificationState.UNKNOWN
        return if (server.device(session).verified) VerificationState.VERIFIED else VerificationState.UNVERIFIED
    }

    /** Marks the device of [verifier] verified and tells its clients' listeners. */
    private fun Server.verify(verifier: Verifier) {
        val session = verifier.client.session ?: return
        device(session).verified = true
        for (listener in verificationStateListeners.toList()) {
            if (listener.client.session?.deviceId != session.deviceId || listener.client.session?.userId != session.userId) continue
            StubDispatcher.callForeign("verificationstatelistener", listener.listener, 0, FfiConverterTypeVerificationState.INSTANCE.lower(VerificationState.VERIFIED))
        }
    }

    /** Ends [flow] as [by] cancels it: every other device in it hears didCancel. */
    private fun cancel(flow: Flow, by: Verifier) {
        val others = (listOf(flow.requester) + flow.offered).filter { it !== by }
        (others + by).forEach { if (it.flow === flow) it.flow = null }
        others.forEach { it.tell(CANCELLED) }
    }

    private val random = SecureRandom()

    private fun key(): String = Base64.getEncoder().withoutPadding().encodeToString(ByteArray(32).also { random.nextBytes(it) })

    /** The emoji indices of [flow]'s SAS: the first 42 bits of a hash of both sides' IDs and keys and the flow ID, 6 bits each. */
    private fun sas(flow: Flow): List<Int> {
        val sides = flow.sides.joinToString("|") { "${it.client.session?.userId}|${it.client.session?.deviceId}|${flow.keys[it]}" }
        val hash = MessageDigest.getInstance("SHA-256").digest("MATRIX_KEY_VERIFICATION_SAS|$sides|${flow.id}".toByteArray())
        val bits = (0 until 6).fold(0L) { acc, i -> (acc shl 8) or (hash[i].toLong() and 0xff) }
        return (0 until 7).map { i -> ((bits shr (42 - 6 * i)) and 63).toInt() }
    }

    private fun clientError(e: ClientException) = StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(e))

    /** A step of the controller of [call]; the future fails with what [step] throws. */
    private fun step(call: StubCall, step: Server.(Verifier, Session) -> Unit): Long {
        val verifier = call.self<Verifier>()
        val server = server(verifier.client)
        if (!server.reachable) return clientError(ClientException.Generic(StubTimelines.UNREACHABLE))
        val session = verifier.client.session ?: return clientError(ClientException.Generic("The client is not logged in"))
        return try {
            server.step(verifier, session)
            StubDispatcher.future(Unit)
        } catch (e: ClientException) {
            clientError(e)
        }
    }

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    val handlers: Map<String, (StubCall) -> Unit> = mapOf(
        // The device's verification state
        "${FN}method_encryption_verification_state" to { call ->
            val client = call.self<Encryption>().client
            call.returnBuffer(FfiConverterTypeVerificationState.INSTANCE.lower(state(server(client), client)))
        },
        "${FN}method_encryption_verification_state_listener" to { call ->
            val client = call.self<Encryption>().client
            val server = server(client)
            val subscription = StateListener(client, call.long(1))
            server.verificationStateListeners += subscription
            call.returnLong(StubDispatcher.newHandle(Task {
                server.verificationStateListeners -= subscription
                StubDispatcher.freeForeign("verificationstatelistener", subscription.listener)
            }))
        },
        // The controller: one for each client
        "${FN}method_client_get_session_verification_controller" to { call ->
            val client = call.self<StubClient>()
            val server = server(client)
            call.returnLong(
                if (client.session == null) clientError(ClientException.Generic("The client is not logged in"))
                else StubDispatcher.future(StubDispatcher.newHandle(server.verifiers.firstOrNull { it.client === client } ?: Verifier(client).also { server.verifiers += it })),
            )
        },
        "${FN}method_sessionverificationcontroller_set_delegate" to { call ->
            val verifier = call.self<Verifier>()
            val buffer = call.buffer(1)
            // An optional callback: a tag byte, then the delegate's handle.
            val delegate = buffer.asByteBuffer()?.takeIf { it.get() != 0.toByte() }?.long
            StubDispatcher.free(buffer)
            verifier.delegate?.let { StubDispatcher.freeForeign(DELEGATE, it) }
            verifier.delegate = delegate
        },
        // The flow's steps
        "${FN}method_sessionverificationcontroller_request_device_verification" to { call ->
            call.returnLong(step(call) { me, session ->
                me.flow?.let { cancel(it, me) }
                val flow = Flow(UUID.randomUUID().toString(), me).also { me.flow = it }
                flow.offered += verifiers.filter { it.delegate != null && it.client.session?.userId == session.userId && it.client.session?.deviceId != session.deviceId }
                val account = account(session.userId)
                val device = device(session)
                val details = SessionVerificationRequestDetails(
                    UserProfile(session.userId, account.displayName, account.avatarUrl, null, null), flow.id, session.deviceId, device.displayName, device.firstSeen.toULong(),
                )
                flow.offered.toList().forEach { it.tell(REQUEST) { FfiConverterTypeSessionVerificationRequestDetails.lower(details) } }
            })
        },
        "${FN}method_sessionverificationcontroller_acknowledge_verification_request" to { call ->
            val senderId = call.string(1)
            val flowId = call.string(2)
            call.returnLong(step(call) { me, _ ->
                me.flow = verifiers.mapNotNull { it.flow }.firstOrNull { it.id == flowId && me in it.offered && it.requester.client.session?.userId == senderId }
                    ?: throw ClientException.Generic("Unknown session verification request")
            })
        },
        "${FN}method_sessionverificationcontroller_accept_verification_request" to { call ->
            call.returnLong(step(call) { me, _ ->
                val flow = me.flow?.takeIf { me in it.offered && it.acceptor == null } ?: throw ClientException.Generic("No verification request to accept")
                flow.acceptor = me
                // The request's other devices hear that it was accepted elsewhere.
                val others = flow.offered.filter { it !== me }
                flow.offered.retainAll { it === me }
                others.forEach { if (it.flow === flow) it.flow = null }
                others.forEach { it.tell(CANCELLED) }
                flow.requester.tell(ACCEPTED)
            })
        },
        "${FN}method_sessionverificationcontroller_start_sas_verification" to { call ->
            call.returnLong(step(call) { me, _ ->
                val flow = me.flow?.takeIf { it.acceptor != null && it.keys.isEmpty() } ?: throw ClientException.Generic("No accepted verification request to start")
                flow.sides.forEach { flow.keys[it] = key() }
                val indices = sas(flow)
                flow.sides.forEach { it.tell(STARTED) }
                flow.sides.forEach { side ->
                    side.tell(DATA) {
                        val emojis = indices.map { SessionVerificationEmoji(UniffiWithHandle, StubDispatcher.newHandle(EMOJI[it])) }
                        FfiConverterTypeSessionVerificationData.lower(SessionVerificationData.Emojis(emojis, ByteArray(indices.size) { indices[it].toByte() }))
                    }
                }
            })
        },
        "${FN}method_sessionverificationcontroller_approve_verification" to { call ->
            call.returnLong(step(call) { me, _ ->
                val flow = me.flow?.takeIf { it.keys.isNotEmpty() } ?: throw ClientException.Generic("No emoji to approve")
                flow.approved += me
                if (flow.approved.containsAll(flow.sides)) {
                    flow.sides.forEach { it.flow = null }
                    flow.sides.forEach { verify(it) }
                    flow.sides.forEach { it.tell(FINISHED) }
                }
            })
        },
        // A decline (a request ignored, or emoji that do not match) and a cancel both end the flow.
        "${FN}method_sessionverificationcontroller_decline_verification" to { call -> call.returnLong(step(call) { me, _ -> me.flow?.let { cancel(it, me) } }) },
        "${FN}method_sessionverificationcontroller_cancel_verification" to { call -> call.returnLong(step(call) { me, _ -> me.flow?.let { cancel(it, me) } }) },
        "${FN}method_sessionverificationemoji_symbol" to { call -> call.returnString(call.self<Emoji>().symbol) },
        "${FN}method_sessionverificationemoji_description" to { call -> call.returnString(call.self<Emoji>().description) },
    )
}
