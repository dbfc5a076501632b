package org.gallarel.rustsdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * A stand-in UnifiedPush distributor (on a phone, the app that keeps the push server's connection),
 * as the broadcast receiver of the package [PACKAGE], speaking the broadcast protocol of the
 * UnifiedPush connector 3.x:
 * - `REGISTER` (extras `token`, `application`): the registration is kept, and the application gets
 *   `NEW_ENDPOINT` (`token`, `endpoint`) with its endpoint on [StubPushGateway];
 * - `UNREGISTER` (`token`): the registration ends, and the application gets `UNREGISTERED`;
 * - a message for a registration, from the gateway ([deliver]), reaches its application as
 *   `MESSAGE` (`token`, `bytesMessage`, `id`) with the bytes as they came: the Matrix gateway
 *   forwards plain JSON, which the connector, failing to decrypt it as Web Push, hands on as it is.
 *
 * [install] registers the receiver in the app's context and starts the gateway; the host (in tests
 * StubPushHost) makes the package visible as an installed distributor. Broadcasts go out on the
 * main looper, also those of messages that the gateway's threads deliver.
 */
object StubDistributor {
    /** The distributor's package name, as `UnifiedPush.getDistributors` lists it. */
    const val PACKAGE = "org.gallarel.stubdistributor"

    const val REGISTER = "org.unifiedpush.android.distributor.REGISTER"
    private const val UNREGISTER = "org.unifiedpush.android.distributor.UNREGISTER"
    private const val NEW_ENDPOINT = "org.unifiedpush.android.connector.NEW_ENDPOINT"
    private const val UNREGISTERED = "org.unifiedpush.android.connector.UNREGISTERED"
    private const val MESSAGE = "org.unifiedpush.android.connector.MESSAGE"

    /** The distributor's receiver of the connector's broadcasts. */
    class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val token = intent.getStringExtra("token") ?: return
            when (intent.action) {
                REGISTER -> {
                    val application = intent.getStringExtra("application") ?: return
                    registrations[token] = application
                    send(Intent(NEW_ENDPOINT).setPackage(application).putExtra("token", token).putExtra("endpoint", StubPushGateway.endpoint(token)))
                }
                UNREGISTER -> {
                    val application = registrations.remove(token) ?: return
                    send(Intent(UNREGISTERED).setPackage(application).putExtra("token", token))
                }
            }
        }
    }

    private class Installed(val context: Context, val receiver: Receiver, val main: Handler)

    @Volatile
    private var installed: Installed? = null

    // The registrations: token to the application's package.
    private val registrations = ConcurrentHashMap<String, String>()

    /** Registers the distributor's receiver in [context]'s application and starts the gateway. */
    fun install(context: Context) {
        val app = context.applicationContext
        val receiver = Receiver()
        app.registerReceiver(receiver, IntentFilter().apply { addAction(REGISTER); addAction(UNREGISTER) }, Context.RECEIVER_EXPORTED)
        installed = Installed(app, receiver, Handler(Looper.getMainLooper()))
        StubPushGateway.url()
    }

    /** Unregisters the receiver, drops the messages not broadcast yet and forgets the registrations. */
    fun uninstall() {
        val current = installed ?: return
        installed = null
        current.main.removeCallbacksAndMessages(null)
        current.context.unregisterReceiver(current.receiver)
        registrations.clear()
    }

    /** Broadcasts [intent] from the main looper. */
    private fun send(intent: Intent) {
        val current = installed ?: return
        current.main.post { current.context.sendBroadcast(intent) }
    }

    /** Hands [message] to the application registered under [token] as a MESSAGE; false when none is. */
    fun deliver(token: String, message: ByteArray): Boolean {
        val application = registrations[token] ?: return false
        send(Intent(MESSAGE).setPackage(application).putExtra("token", token).putExtra("bytesMessage", message).putExtra("id", UUID.randomUUID().toString()))
        return true
    }
}
