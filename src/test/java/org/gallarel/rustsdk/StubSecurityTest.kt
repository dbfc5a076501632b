/*
 * Runs under Robolectric against the in-process homeserver model in StubRooms, whose accounts come
 * from a system property set before each test and restored after it. Each sign-in gets a fresh
 * temporary SQLite store, so it acts as a separate device. Each test checks both the SDK-facing
 * API and the server-side account record. The first test follows notification push rules from
 * their defaults, through changes one client makes and a second client reads back, into unread
 * notification counts, and then shows a change failing while the server is unreachable. The second
 * test covers recovery: the state listener, enabling recovery, another device recovering with the
 * key, and a key reset.
 */
package org.gallarel.rustsdk

import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.EnableRecoveryProgress
import org.gallarel.rustcomponents.sdk.EnableRecoveryProgressListener
import org.gallarel.rustcomponents.sdk.NotificationSettingsException
import org.gallarel.rustcomponents.sdk.RecoveryException
import org.gallarel.rustcomponents.sdk.RecoveryState
import org.gallarel.rustcomponents.sdk.RecoveryStateListener
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the Notifications and Security settings ask of the stand-in: push rules, device key and recovery. */
@RunWith(RobolectricTestRunner::class)
class StubSecurityTest {
    /**
     * Holds the property's value from before the test so that restore can put it back; null means
     * the property was unset.
     */
    private var savedHomeservers: String? = null

    @Before
    fun start() {
        // Runs with the Robolectric application before any client is built in the test.
        Android.init(RuntimeEnvironment.getApplication())
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // As used here, servers are separated by ';' and each is "name=" followed by
        // comma-separated user:password pairs, so rules.test has three accounts and recovery.test
        // has only alice.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, "rules.test=alice:secret,bob:hunter2,carol:pw;recovery.test=alice:secret")
    }

    @After
    fun restore() {
        // Puts back the earlier value, or clears the property when there was none, so later tests
        // in the same JVM see the setting as it was.
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /**
     * A new temp directory serves as both store paths on every call, so signing in the same user
     * twice gives two devices with separate local state.
     */
    private fun signIn(server: String, user: String, password: String): Client = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    /**
     * Reads the client's unread-notification count for a room; the !! fails the test if the client
     * does not know the room.
     */
    private fun notifications(client: Client, roomId: String) = runBlocking { client.getRoom(roomId)!!.roomInfo().numUnreadNotifications }

    @Test
    fun pushRulesStartAsTheServersDefaultsAndKeepTheirChangesWhichTheRoomCountsFollow() {
        val alice = signIn("rules.test", "alice", "secret")
        val bob = signIn("rules.test", "bob", "hunter2")
        val carol = signIn("rules.test", "carol", "pw")
        // The server-side record of alice's account, used to check that settings changes were
        // stored on the server and not only in the client.
        val account = StubRooms.server("rules.test").account("@alice:rules.test")
        // A group room (three members) and a one-to-one room, each with a message from bob.
        val (group, dm) = runBlocking {
            // Both rooms are created with isDirect false, so the one-to-one default the dm follows
            // later is not chosen by that flag.
            val params = { invite: List<String> -> CreateRoomParameters(name = null, isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT, invite = invite) }
            val group = alice.createRoom(params(listOf("@bob:rules.test", "@carol:rules.test")))
            val dm = alice.createRoom(params(listOf("@bob:rules.test")))
            // The invitees join from their own clients, each looking the room up by id.
            bob.getRoom(group)!!.join()
            carol.getRoom(group)!!.join()
            bob.getRoom(dm)!!.join()
            bob.getRoom(group)!!.timeline().send(messageEventContentFromMarkdown("Lunch?"))
            bob.getRoom(dm)!!.timeline().send(messageEventContentFromMarkdown("Hi"))
            group to dm
        }
        runBlocking {
            val settings = alice.getNotificationSettings()
            // The server's default rules: every message notifies; mentions and invites too.
            for (encrypted in listOf(true, false)) for (oneToOne in listOf(true, false)) {
                assertEquals(RoomNotificationMode.ALL_MESSAGES, settings.getDefaultRoomNotificationMode(encrypted, oneToOne))
            }
            assertTrue(settings.isUserMentionEnabled())
            assertTrue(settings.isInviteForMeEnabled())
            // bob's single "Lunch?" counts as one notification under ALL_MESSAGES.
            assertEquals(1uL, notifications(alice, group))

            // As the app sets a default: for encrypted and unencrypted rooms of a kind.
            settings.setDefaultRoomNotificationMode(true, false, RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY)
            // Setting both the encrypted and the unencrypted variant with oneToOne false covers
            // the group room either way; the oneToOne true defaults keep ALL_MESSAGES.
            settings.setDefaultRoomNotificationMode(false, false, RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY)
            settings.setInviteForMeEnabled(false)
        }
        // account is the same server object fetched earlier, so this reads its state after the
        // change.
        assertEquals(RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY, account.defaultMode(false, false))
        assertFalse(account.inviteForMeEnabled)
        // Another client of the account reads the same rules from the server.
        runBlocking {
            // A new sign-in with an empty store can only have these values from the server.
            val settings = signIn("rules.test", "alice", "secret").getNotificationSettings()
            assertEquals(RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY, settings.getDefaultRoomNotificationMode(true, false))
            assertEquals(RoomNotificationMode.ALL_MESSAGES, settings.getDefaultRoomNotificationMode(true, true))
            assertFalse(settings.isInviteForMeEnabled())
        }
        // The group room now counts mentions only; the one-to-one room keeps its default.
        assertEquals(0uL, notifications(alice, group))
        assertEquals(1uL, notifications(alice, dm))
        // A message naming alice's user id counts as a mention, taking the group to 1.
        runBlocking { bob.getRoom(group)!!.timeline().send(messageEventContentFromMarkdown("@alice:rules.test are you in?")) }
        assertEquals(1uL, notifications(alice, group))
        runBlocking { alice.getNotificationSettings().setUserMentionEnabled(false) }
        assertFalse(account.userMentionEnabled)
        // With user mentions off as well, the same mention stops counting, back to 0.
        assertEquals(0uL, notifications(alice, group))
        // A room's own mode comes before the default, until restored.
        runBlocking { alice.getNotificationSettings().setRoomNotificationMode(group, RoomNotificationMode.ALL_MESSAGES) }
        // The room's own ALL_MESSAGES mode overrides the default, so both of bob's group messages
        // count: 2.
        assertEquals(2uL, notifications(alice, group))
        runBlocking { alice.getNotificationSettings().restoreDefaultRoomNotificationMode(group) }
        // Restoring drops the room's own mode, so mentions-only with mentions disabled applies
        // again: 0.
        assertEquals(0uL, notifications(alice, group))

        // A change needs the server.
        StubRooms.server("rules.test").reachable = false
        try {
            runBlocking { alice.getNotificationSettings().setUserMentionEnabled(true) }
            fail("the change was made without the server")
        } catch (e: NotificationSettingsException.Generic) {
            // The failure arrives as NotificationSettingsException.Generic carrying
            // StubTimelines.UNREACHABLE as its message.
            assertEquals(StubTimelines.UNREACHABLE, e.msg)
        } finally {
            StubRooms.server("rules.test").reachable = true
        }
        // The refused change left the server-side flag as it was.
        assertFalse(account.userMentionEnabled)
    }

    @Test
    fun recoveryGivesAKeyThatRecoversAnotherDeviceUntilReset() {
        val first = signIn("recovery.test", "alice", "secret")
        val encryption = first.encryption()
        // Collects every state the listener reports, in order.
        val states = mutableListOf<RecoveryState>()
        // The returned subscription is kept so it can be cancelled at the end.
        val subscription = encryption.recoveryStateListener(object : RecoveryStateListener {
            override fun onUpdate(status: RecoveryState) {
                states += status
            }
        })
        // At once the current state: no recovery yet.
        assertEquals(RecoveryState.DISABLED, encryption.recoveryState())
        // Subscribing delivers the current state at once, before any change.
        assertEquals(listOf(RecoveryState.DISABLED), states)
        val deviceKey = runBlocking { encryption.ed25519Key() }!!
        // Repeated calls, including through a new encryption() object of the same client, give the
        // same device key.
        assertEquals(deviceKey, runBlocking { first.encryption().ed25519Key() })

        val progress = mutableListOf<EnableRecoveryProgress>()
        val key = runBlocking {
            encryption.enableRecovery(false, null, object : EnableRecoveryProgressListener {
                override fun onUpdate(status: EnableRecoveryProgress) {
                    progress += status
                }
            })
        }
        // Twelve groups of four base58 characters.
        assertTrue(key, Regex("([1-9A-HJ-NP-Za-km-z]{4} ){11}[1-9A-HJ-NP-Za-km-z]{4}").matches(key))
        // Progress starts with Starting and ends with Done carrying the same string enableRecovery
        // returned.
        assertEquals(EnableRecoveryProgress.Starting, progress.first())
        assertEquals(EnableRecoveryProgress.Done(key), progress.last())
        // The key is stored on the server-side account, which is what lets other devices of the
        // account recover with it.
        assertEquals(key, StubRooms.server("recovery.test").account("@alice:recovery.test").recoveryKey)
        assertEquals(RecoveryState.ENABLED, encryption.recoveryState())
        // Enabling produced exactly one listener update.
        assertEquals(listOf(RecoveryState.DISABLED, RecoveryState.ENABLED), states)

        // A second device of the account: its own key, and recovery to complete with the key.
        val second = signIn("recovery.test", "alice", "secret").encryption()
        assertNotEquals(deviceKey, runBlocking { second.ed25519Key() })
        assertEquals(RecoveryState.INCOMPLETE, second.recoveryState())
        runBlocking {
            try {
                // Enabling again from this device must fail with BackupExistsOnServer instead of
                // replacing the account's key.
                second.enableRecovery(false, null, object : EnableRecoveryProgressListener {
                    override fun onUpdate(status: EnableRecoveryProgress) = Unit
                })
                fail("the existing backup was overwritten")
            } catch (e: RecoveryException.BackupExistsOnServer) {
            }
            try {
                // A key other than the one enabled is refused with SecretStorage, and the state
                // stays INCOMPLETE.
                second.recover("EsTc LW2K PGiF wKEA 3As5 aUDS 9Ur5 E5ok pZ4W gQ7R QzHo 2xhf")
                fail("a wrong key recovered")
            } catch (e: RecoveryException.SecretStorage) {
            }
            assertEquals(RecoveryState.INCOMPLETE, second.recoveryState())
            second.recover(key)
        }
        assertEquals(RecoveryState.ENABLED, second.recoveryState())

        // A new key: the old one no longer recovers, the new one does (without its spaces too).
        val newKey = runBlocking { encryption.resetRecoveryKey() }
        assertNotEquals(key, newKey)
        val third = signIn("recovery.test", "alice", "secret").encryption()
        runBlocking {
            try {
                third.recover(key)
                fail("the old key recovered")
            } catch (e: RecoveryException.SecretStorage) {
            }
            // The spaces are not needed: the same key with them removed still recovers.
            third.recover(newKey.replace(" ", ""))
        }
        assertEquals(RecoveryState.ENABLED, third.recoveryState())
        // The first device heard no change since: it holds the secrets under either key.
        assertEquals(listOf(RecoveryState.DISABLED, RecoveryState.ENABLED), states)
        // Cancelling stops further updates to the listener.
        subscription.cancel()
    }
}
