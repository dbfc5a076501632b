/*
 * Checks that the SDK bindings work under Robolectric once Android.init has been given the test
 * application. One test initializes every binding component, and one checks that initPlatform
 * writes a named log file at INFO level and writes nothing at WARN. The last checks that a call
 * with no served result throws InternalException naming the FFI symbol.
 */
package org.gallarel.rustsdk

import java.io.File
import java.nio.file.Files
import org.gallarel.rustcomponents.sdk.InternalException
import org.gallarel.rustcomponents.sdk.LogLevel
import org.gallarel.rustcomponents.sdk.QrCodeData
import org.gallarel.rustcomponents.sdk.TracingConfiguration
import org.gallarel.rustcomponents.sdk.TracingFileConfiguration
import org.gallarel.rustcomponents.sdk.initPlatform
import org.gallarel.rustcomponents.sdk.uniffiEnsureInitialized
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StubLibraryTest {
    /**
     * Runs before every test, so each test calls into the bindings only after Android.init has
     * been given the Robolectric application.
     */
    @Before
    fun installStandIn() {
        Android.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun bindingsLoadAndPassTheirContractAndChecksumChecks() {
        // Loads every component's library and runs its contract-version and checksum checks.
        uniffiEnsureInitialized()
        uniffi.ruma_events.Ruma_eventsKt.uniffiEnsureInitialized()
        uniffi.matrix_sdk.Matrix_sdkKt.uniffiEnsureInitialized()
    }

    @Test
    fun initPlatformWritesTheLogIntoTheConfiguredDirectory() {
        val dir = Files.createTempDirectory("poppy-logs").toFile()
        // The test below expects a single file named from the second and third arguments, in the
        // form poppy.<middle>.log.
        val files = TracingFileConfiguration(dir.path, "poppy", "log", 1_000_000UL, null)
        initPlatform(TracingConfiguration(LogLevel.INFO, emptyList(), emptyList(), false, files, null), false)
        // The directory exists, so listFiles() is non-null here.
        val logs = dir.listFiles()!!.toList()
        assertEquals(1, logs.size)
        assertTrue(logs[0].name.startsWith("poppy.") && logs[0].name.endsWith(".log"))
        // The log records the served call by its FFI symbol name.
        assertTrue(logs[0].readText().contains("uniffi_matrix_sdk_ffi_fn_func_init_platform"))

        // At a level below INFO the served calls are not written.
        val quiet = Files.createTempDirectory("poppy-quiet").toFile()
        // copy changes only the directory and keeps every other file setting. The check below also
        // passes when no file was made, because all() is true for an empty list.
        initPlatform(TracingConfiguration(LogLevel.WARN, emptyList(), emptyList(), false, files.copy(path = quiet.path), null), false)
        assertTrue(quiet.listFiles()!!.all { it.readText().isEmpty() })
    }

    @Test
    fun aCallTheStandInDoesNotServeFailsNamingIt() {
        try {
            QrCodeData.fromBytes(byteArrayOf(1, 2, 3))
            fail("an unserved call must fail")
        } catch (e: InternalException) {
            // The message must name the constructor's FFI symbol, so the failing call can be
            // identified.
            assertTrue(e.message!!.contains("uniffi_matrix_sdk_ffi_fn_constructor_qrcodedata_from_bytes"))
        }
    }
}
