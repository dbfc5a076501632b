package org.gallarel.rustsdk

import java.io.File
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.gallarel.rustcomponents.sdk.FfiConverterTypeTracingConfiguration
import org.gallarel.rustcomponents.sdk.LogLevel
import org.gallarel.rustcomponents.sdk.TracingConfiguration

/**
 * The SDK behaviour of the stand-in: each served symbol, by name. The SDK's state lives here in
 * memory; results are built as the bindings' own records and lowered with their converters.
 *
 * Settings (system properties):
 * - `poppy.stub.homeservers`: the homeservers and their accounts, `name[|url]=user:password,...`,
 *   servers separated by `;`. Default `example.test=alice:secret` (url: its address on the
 *   loopback [StubDevicesServer], `http://<loopback address>:<free port>/example.test`).
 *   Any other server is unreachable. See [StubLogin].
 */
object StubSdk {
    private val handlers: Map<String, (StubCall) -> Unit> = mapOf<String, (StubCall) -> Unit>(
        "uniffi_matrix_sdk_ffi_fn_func_init_platform" to { call ->
            initPlatform(FfiConverterTypeTracingConfiguration.INSTANCE.lift(call.buffer(0)))
        },
    ) + StubLogin.handlers + StubRooms.handlers + StubNotifications.handlers + StubRoomDetails.handlers + StubDiscovery.handlers +
        StubMedia.handlers + StubPolls.handlers + StubLocations.handlers + StubThreads.handlers + StubSearch.handlers + StubWidgets.handlers

    fun serve(call: StubCall): Boolean {
        val handler = handlers[call.name] ?: return false
        handler(call)
        return true
    }

    // The SDK's log: one line for each call served, at INFO, once initPlatform has configured it.
    @Volatile
    private var logFile: File? = null

    @Volatile
    private var logLevel: LogLevel = LogLevel.INFO

    private fun initPlatform(config: TracingConfiguration) {
        logLevel = config.logLevel
        logFile = config.writeToFiles?.let { files ->
            val suffix = files.fileSuffix?.let { ".$it" } ?: ""
            File(files.path, "${files.filePrefix}.${LocalDate.now(ZoneOffset.UTC)}$suffix").also { it.parentFile?.mkdirs() }
        }
    }

    @Synchronized
    fun log(symbol: String) {
        val file = logFile ?: return
        if (logLevel.ordinal < LogLevel.INFO.ordinal) return
        file.appendText("${OffsetDateTime.now(ZoneOffset.UTC)} INFO matrix_sdk_ffi: $symbol\n")
    }
}
