package org.gallarel.rustsdk

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.unifiedpush.android.connector.PushService
import org.unifiedpush.android.connector.UnifiedPush
import unnamed.TestAndroidKeyStore

/**
 * The phone around the push stand-ins, under Robolectric: [StubDistributor]'s package is an
 * installed package whose receiver answers the distributor's REGISTER (so that
 * `UnifiedPush.getDistributors` lists it and `saveDistributor`/`register` work), its receiver is
 * registered, and the connector's `bindService` to the app's PushService reaches a service that
 * Robolectric created. [uninstall], in `@After`, waits until the connector has unbound and then
 * removes what [install] set up, so that nothing of one test reaches a later one.
 */
object StubPushHost {
    private const val PUSH_EVENT = "org.unifiedpush.android.connector.PUSH_EVENT"

    private var service: ServiceController<out PushService>? = null

    /**
     * Installs the distributor in [app] and makes the connector's binding reach a new [serviceClass]
     * (the app's `PushService`), which is returned. The connector also needs the AndroidKeyStore
     * for its Web Push keys ([TestAndroidKeyStore]).
     */
    fun <T : PushService> install(app: Application, serviceClass: Class<T>): T {
        TestAndroidKeyStore.install()
        val receiver = ComponentName(StubDistributor.PACKAGE, StubDistributor.Receiver::class.java.name)
        val packages = shadowOf(app.packageManager)
        val applicationInfo = ApplicationInfo().apply {
            packageName = StubDistributor.PACKAGE
            nonLocalizedLabel = "Stand-in distributor"
        }
        packages.installPackage(PackageInfo().apply {
            packageName = StubDistributor.PACKAGE
            this.applicationInfo = applicationInfo
        })
        packages.addOrUpdateReceiver(ActivityInfo().apply {
            packageName = receiver.packageName
            name = receiver.className
            exported = true
            this.applicationInfo = applicationInfo
        })
        packages.addIntentFilterForReceiver(receiver, IntentFilter(StubDistributor.REGISTER))
        StubDistributor.install(app)

        val controller = Robolectric.buildService(serviceClass).create()
        service = controller
        val binder = controller.get().onBind(Intent(PUSH_EVENT))
        // The intent is the connector's own: the action and the app's package.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setAction(PUSH_EVENT).setPackage(app.packageName), ComponentName(app, serviceClass), binder,
        )
        return controller.get()
    }

    /** Runs the main looper until [done] holds, at most [timeoutMillis]; whether it held. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
        }
    }

    /**
     * Makes the connector forget the distributor and the app's registrations (its store lives on
     * in the process: left over, they would be unregistered in a later test), waits until the
     * connector has unbound from the service (its timer unbinds 5 s after it bound, and the
     * disconnection is posted to the main looper: left to a later test, it would reach that test),
     * then removes the distributor and its pending messages, the package and the service.
     */
    fun uninstall(app: Application) {
        if (service == null) return
        UnifiedPush.removeDistributor(app)
        val unbound = idleUntil(7_000) { shadowOf(app).boundServiceConnections.isEmpty() }
        // The timer's thread posts the disconnection just after it unbinds.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        StubDistributor.uninstall()
        shadowOf(app.packageManager).removePackage(StubDistributor.PACKAGE)
        service?.destroy()
        service = null
        check(unbound) { "The UnifiedPush connector is still bound to the push service" }
    }
}
