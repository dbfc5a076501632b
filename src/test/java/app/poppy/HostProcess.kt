package app.poppy

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import javax.inject.Named
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.pluginapi.config.ConfigurationStrategy

/**
 * The app's process as a phone starts it, for every Robolectric test (a plugin, named in
 * META-INF/services): the manifest's content providers are created before `Application.onCreate`
 * (Robolectric can, but does not by default), so androidx.startup's `InitializationProvider` runs
 * `ProcessLifecycleInitializer` and the process lifecycle follows the activities. Each test's app
 * is a new process: what androidx.startup and `ProcessLifecycleOwner` keep for the process (statics
 * that Robolectric does not reset) starts again.
 */
class HostProcessSpec : AndroidSandbox.TestEnvironmentSpec(HostProcess::class.java)

class HostProcess(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    plugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
    init {
        setInstallContentProviders(true)
    }

    override fun setUpApplicationState(tmpDirName: String, configuration: ConfigurationStrategy.Configuration, appManifest: AndroidManifest) {
        // Their private fields (startup-runtime 1.1.1, lifecycle-process 2.9.0), as a new process has them.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        val fresh = mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "handler" to null, "registry" to LifecycleRegistry(owner))
        for ((name, value) in fresh) ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        super.setUpApplicationState(tmpDirName, configuration, appManifest)
    }
}
