/*
 * Checks that the Robolectric host leaves PoppyApp with no start error, exactly the four
 * notification channels, a logged-out session, an unavailable push status and a working image
 * loader. The single test reads the channels right after the app is created. Only after that does
 * it idle the main looper, so the push setup task has run before the session and push assertions.
 */
package app.poppy

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.PushStatus
import unnamed.SessionState

@RunWith(RobolectricTestRunner::class)
class PoppyAppTest {
    @Test
    fun theHostCreatesPoppyAppAndItsStartRunsToTheEnd() {
        val app = RuntimeEnvironment.getApplication() as PoppyApp
        assertNull(app.initError)

        // Channels are keyed by id with their localized names, so a renamed string, a missing
        // channel or an extra channel all fail the equality.
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.associate { it.id to it.name.toString() }
        assertEquals(
            mapOf(
                "messages" to app.getString(R.string.channel_messages),
                "noisy" to app.getString(R.string.channel_noisy),
                "invites" to app.getString(R.string.channel_invites),
                "background" to app.getString(R.string.channel_background),
            ),
            channels,
        )

        // The push setup task runs on the main looper: it restores the (absent) session, and with
        // no session the push status stays unavailable.
        ShadowLooper.idleMainLooper()
        assertEquals(SessionState.LoggedOut, app.appContainer.matrix.sessionStateFlow.value)
        assertEquals(PushStatus.PushUnavailable, app.appContainer.pushManager.status.value)

        assertNotNull(app.newImageLoader(app))
    }
}
