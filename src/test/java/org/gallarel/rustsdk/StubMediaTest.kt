/*
 * Tests sending media, polls, locations and link previews through the Timeline API between alice
 * and bob, each test on its own server from a list set in a system property. chat() signs both
 * accounts in, has bob create a private room that alice joins, and registers an Events listener on
 * bob's timeline. It then returns alice's timeline, so whatever alice sends can be read back from
 * bobEvents. Tests then compare message fields and download media bytes through either client. The
 * property is saved before and restored after every test.
 */
package org.gallarel.rustsdk

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.AssetType
import org.gallarel.rustcomponents.sdk.AudioInfo
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.DateDividerMode
import org.gallarel.rustcomponents.sdk.EventOrTransactionId
import org.gallarel.rustcomponents.sdk.EventTimelineItem
import org.gallarel.rustcomponents.sdk.FileInfo
import org.gallarel.rustcomponents.sdk.GalleryItemInfo
import org.gallarel.rustcomponents.sdk.GalleryItemType
import org.gallarel.rustcomponents.sdk.GalleryUploadParameters
import org.gallarel.rustcomponents.sdk.ImageInfo
import org.gallarel.rustcomponents.sdk.MediaSource
import org.gallarel.rustcomponents.sdk.MessageType
import org.gallarel.rustcomponents.sdk.MsgLikeKind
import org.gallarel.rustcomponents.sdk.PollKind
import org.gallarel.rustcomponents.sdk.RoomException
import org.gallarel.rustcomponents.sdk.RoomPreset
import org.gallarel.rustcomponents.sdk.RoomVisibility
import org.gallarel.rustcomponents.sdk.SqliteStoreBuilder
import org.gallarel.rustcomponents.sdk.ThumbnailInfo
import org.gallarel.rustcomponents.sdk.Timeline
import org.gallarel.rustcomponents.sdk.TimelineConfiguration
import org.gallarel.rustcomponents.sdk.TimelineDiff
import org.gallarel.rustcomponents.sdk.TimelineFilter
import org.gallarel.rustcomponents.sdk.TimelineFocus
import org.gallarel.rustcomponents.sdk.TimelineItem
import org.gallarel.rustcomponents.sdk.TimelineItemContent
import org.gallarel.rustcomponents.sdk.TimelineListener
import org.gallarel.rustcomponents.sdk.UploadParameters
import org.gallarel.rustcomponents.sdk.UploadSource
import org.gallarel.rustcomponents.sdk.messageEventContentFromMarkdown
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uniffi.matrix_sdk_ui.TimelineReadReceiptTracking

/** Attachments, polls, locations and link previews on a stand-in homeserver, between alice and bob. */
@RunWith(RobolectricTestRunner::class)
class StubMediaTest {
    /**
     * Null means the property was unset, and restore() then clears it rather than setting it.
     */
    private var savedHomeservers: String? = null

    @Before
    fun start() {
        Android.init(RuntimeEnvironment.getApplication())
        // Saved before overwriting. The new value has eight ';'-separated entries of the form
        // server=user:password,user:password, for example media1.test=alice:secret,bob:hunter2.
        savedHomeservers = System.getProperty(StubLogin.HOMESERVERS_PROPERTY)
        // A server per test, so that each starts with no rooms.
        System.setProperty(StubLogin.HOMESERVERS_PROPERTY, (1..8).joinToString(";") { "media$it.test=alice:secret,bob:hunter2" })
    }

    @After
    fun restore() {
        // Puts back the earlier value, or removes the property if there was none, so later test
        // classes see the setting they started with.
        savedHomeservers?.let { System.setProperty(StubLogin.HOMESERVERS_PROPERTY, it) } ?: System.clearProperty(StubLogin.HOMESERVERS_PROPERTY)
    }

    /** The event items of a timeline, kept up to date from its listener's diffs. */
    private class Events : TimelineListener {
        /**
         * Holds every item the listener reports, including those that are not events.
         */
        private val items = mutableListOf<TimelineItem>()

        /**
         * Applies the diffs in the order given. The index-based cases depend on items matching the
         * timeline's own list; for example, Insert at 0 on [a, b] gives [x, a, b]. Any other diff
         * kind fails the test through error().
         */
        override fun onUpdate(diff: List<TimelineDiff>) {
            for (d in diff) when (d) {
                is TimelineDiff.Reset -> { items.clear(); items += d.values }
                is TimelineDiff.PushBack -> items += d.value
                is TimelineDiff.PushFront -> items.add(0, d.value)
                is TimelineDiff.Insert -> items.add(d.index.toInt(), d.value)
                is TimelineDiff.Set -> items[d.index.toInt()] = d.value
                is TimelineDiff.Remove -> items.removeAt(d.index.toInt())
                else -> error("unexpected diff $d")
            }
        }

        /**
         * Recomputed on each read. mapNotNull drops items whose asEvent() returns null.
         */
        val events: List<EventTimelineItem> get() = items.mapNotNull { it.asEvent() }

        /**
         * Throws NoSuchElementException when there are no events, and ClassCastException when the
         * newest event is not MsgLike.
         */
        fun last(): MsgLikeKind = (events.last().content as TimelineItemContent.MsgLike).content.kind

        /**
         * Narrows further: the newest event must be a Message, or the cast fails.
         */
        fun lastType(): MessageType = (last() as MsgLikeKind.Message).content.msgType
    }

    /**
     * Every sign-in gets a fresh temporary directory, used for both store paths, so no two clients
     * or tests share a store.
     */
    private fun signIn(server: String, user: String, password: String): Client = runBlocking {
        val dir = Files.createTempDirectory("poppy-$user").toString()
        ClientBuilder().serverNameOrHomeserverUrl(server).sqliteStore(SqliteStoreBuilder(dir, dir)).build().also { it.login(user, password, null, null) }
    }

    /** alice and bob in bob's room: alice's timeline of it, and bob's events in his. */
    private data class Chat(val alice: Client, val bob: Client, val timeline: Timeline, val bobEvents: Events, val roomId: String)

    /**
     * Order matters: both accounts sign in first, bob creates the room inviting alice, and alice
     * joins it. The listener is added to bob's timeline before alice's timeline is returned, so it
     * sees her later sends.
     */
    private fun chat(server: String): Chat = runBlocking {
        val alice = signIn(server, "alice", "secret")
        val bob = signIn(server, "bob", "hunter2")
        val params = CreateRoomParameters(name = "Media", isEncrypted = false, isDirect = false, visibility = RoomVisibility.Private, preset = RoomPreset.PRIVATE_CHAT, invite = listOf("@alice:$server"))
        /**
         * getRoom(it)!! requires alice's client to already know the room she was invited to.
         * also() passes the room ID through after she joins.
         */
        val roomId = bob.createRoom(params).also { alice.getRoom(it)!!.join() }
        val events = Events()
        /**
         * Bob's Timeline object is not kept; only the listener is, through bobEvents.
         */
        timeline(bob, roomId).addListener(events)
        Chat(alice, bob, timeline(alice, roomId), events, roomId)
    }

    private suspend fun timeline(client: Client, roomId: String): Timeline {
        // Live focus with threaded events hidden, all events shown, daily date dividers and read
        // receipts tracked for message-like events.
        val config = TimelineConfiguration(TimelineFocus.Live(hideThreadedEvents = true), TimelineFilter.All, null, DateDividerMode.DAILY, TimelineReadReceiptTracking.MESSAGE_LIKE_EVENTS, false)
        return client.getRoom(roomId)!!.timelineWithConfiguration(config)
    }

    /**
     * Encodes a blank RGB image of the given size as PNG, so two calls with the same size give the
     * same bytes.
     */
    private fun png(width: Int, height: Int): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    /**
     * Height 32 and width 64, matching png(64, 32). The size is the PNG's byte count, and the
     * thumbnail is optional.
     */
    private fun imageInfo(png: ByteArray, thumbnail: ThumbnailInfo? = null) = ImageInfo(32uL, 64uL, "image/png", png.size.toULong(), thumbnail, null, null, false)

    @Test
    fun anImageWithItsCaptionReachesBobWhoDownloadsItAndItsThumbnail() {
        // Destructuring takes the first four components, leaving roomId unused.
        val (alice, bob, timeline, events) = chat("media1.test")
        val png = png(64, 32)
        val file = File.createTempFile("sunset", ".png").apply { writeBytes(png) }
        // sendImage returns a handle. join() waits for the upload and send to finish before bob's
        // events are read. The caption is Markdown.
        runBlocking { timeline.sendImage(UploadParameters(UploadSource.File(file.path), "Sunset **tonight**", null, null, null), null, imageInfo(png)).join() }
        val image = (events.lastType() as MessageType.Image).content
        // The filename is the temporary file's name, not its path.
        assertEquals(file.name, image.filename)
        assertEquals("Sunset **tonight**", image.caption)
        // The formatted caption is the Markdown rendered as HTML.
        assertEquals("Sunset <strong>tonight</strong>", image.formattedCaption!!.body)
        assertEquals(64uL, image.info!!.width)
        assertEquals("Sunset **tonight**", (events.last() as MsgLikeKind.Message).content.body)
        runBlocking {
            assertArrayEquals(png, bob.getMediaContent(image.source))
            // The server scales it to fit, keeping its aspect.
            val thumbnail = ImageIO.read(ByteArrayInputStream(bob.getMediaThumbnail(image.source, 16uL, 16uL)))
            // 64 by 32 fitted into a 16 by 16 box scales both sides by 16/64 = 0.25, giving 16 by
            // 8.
            assertEquals(16 to 8, thumbnail.width to thumbnail.height)
            // As the app's image loader keeps a source.
            assertArrayEquals(png, alice.getMediaContent(MediaSource.fromJson(image.source.toJson())))
        }
    }

    @Test
    fun uploadsAreCheckedAsTheSdkChecksThem() {
        // Only alice's timeline is needed here.
        val timeline = chat("media2.test").timeline
        val png = png(64, 32)
        val params = UploadParameters(UploadSource.Data(png, "a.png"), null, null, null, null)
        // A missing MIME type or height is rejected by the sendImage call itself, so no handle is
        // returned.
        assertThrows(RoomException.InvalidAttachmentMimeType::class.java) { timeline.sendImage(params, null, imageInfo(png).copy(mimetype = null)) }
        assertThrows(RoomException.InvalidAttachmentData::class.java) { timeline.sendImage(params, null, imageInfo(png).copy(height = null)) }
        val missing = UploadParameters(UploadSource.File("/nonexistent/a.png"), null, null, null, null)
        // A missing file is not detected at call time: the handle is returned, and the failure
        // surfaces only when join() is called.
        val handle = timeline.sendImage(missing, null, imageInfo(png))
        assertThrows(RoomException.FailedSendingAttachment::class.java) { runBlocking { handle.join() } }
    }

    @Test
    fun twoPhotosGoAsOneGalleryWithTheirThumbnails() {
        // first and second hold identical bytes, so the two gallery items are told apart by
        // filename and caption.
        val (_, bob, timeline, events) = chat("media3.test")
        val first = png(64, 32)
        val second = png(64, 32)
        val thumb = png(16, 8)
        // The first item carries ThumbnailInfo (height 8, width 16) and a thumbnail upload as its
        // last argument. The second has the caption "Dunes" in third place and no thumbnail.
        val items = listOf(
            GalleryItemInfo.Image(imageInfo(first, ThumbnailInfo(8uL, 16uL, "image/png", thumb.size.toULong())), UploadSource.Data(first, "beach.png"), null, null, null, UploadSource.Data(thumb, "thumb.png")),
            GalleryItemInfo.Image(imageInfo(second), UploadSource.Data(second, "dunes.png"), "Dunes", null, null, null),
        )
        // The gallery's own caption, "Holiday", becomes the message body.
        runBlocking { timeline.sendGallery(GalleryUploadParameters("Holiday", null, null, null), items).join() }
        val gallery = (events.lastType() as MessageType.Gallery).content
        assertEquals("Holiday", gallery.body)
        val images = gallery.itemtypes.map { (it as GalleryItemType.Image).content }
        assertEquals(listOf("beach.png", "dunes.png"), images.map { it.filename })
        assertEquals(listOf(null, "Dunes"), images.map { it.caption })
        runBlocking {
            assertArrayEquals(thumb, bob.getMediaContent(images[0].info!!.thumbnailSource!!))
            assertEquals(16uL, images[0].info!!.thumbnailInfo!!.width)
            // No thumbnail was uploaded for the second item, so it has no thumbnail source.
            assertNull(images[1].info!!.thumbnailSource)
            assertArrayEquals(second, bob.getMediaContent(images[1].source))
        }
    }

    @Test
    fun aVoiceMessageCarriesItsWaveformAndAFileItsName() {
        val (_, bob, timeline, events) = chat("media4.test")
        val ogg = byteArrayOf(79, 103, 103, 83, 1, 2, 3)
        runBlocking {
            val info = AudioInfo(Duration.ofSeconds(3), ogg.size.toULong(), "audio/ogg")
            // The waveform is sent as floats from 0 to 1.
            timeline.sendVoiceMessage(UploadParameters(UploadSource.Data(ogg, "voice.ogg"), null, null, null, null), info, listOf(0f, 0.5f, 1f)).join()
        }
        val voice = (events.lastType() as MessageType.Audio).content
        // A non-null voice field marks this as a voice message rather than plain audio.
        assertNotNull(voice.voice)
        // Each sample is scaled by 1024, so 0.5 becomes 512 and 1 becomes 1024.
        assertEquals(listOf<UShort>(0u, 512u, 1024u), voice.audio!!.waveform)
        assertEquals(Duration.ofSeconds(3), voice.info!!.duration)
        // Played back from the server's bytes.
        runBlocking { assertArrayEquals(ogg, bob.getMediaContent(voice.source)) }

        val pdf = "%PDF-1.4".toByteArray()
        runBlocking { timeline.sendFile(UploadParameters(UploadSource.Data(pdf, "notes.pdf"), null, null, null, null), FileInfo("application/pdf", pdf.size.toULong(), null, null)).join() }
        val file = (events.lastType() as MessageType.File).content
        assertEquals("notes.pdf", file.filename)
        // The size comes from the FileInfo sent with the upload.
        assertEquals(pdf.size.toULong(), file.info!!.size)
    }

    @Test
    fun bobsVoteReachesAliceAndTheEndedPollKeepsItsTally() {
        val chat = chat("media5.test")
        // chat is kept whole because its roomId is needed later.
        val (_, bob, timeline, bobEvents) = chat
        val aliceEvents = Events()
        runBlocking {
            // Alice's own listener is added before the poll is created, so it sees the poll and
            // every later update.
            timeline.addListener(aliceEvents)
            // At most 1 answer per vote. A disclosed poll shows the votes before the poll ends.
            timeline.createPoll("Lunch?", listOf("Pizza", "Sushi"), 1u, PollKind.DISCLOSED)
        }
        val poll = bobEvents.last() as MsgLikeKind.Poll
        assertEquals(listOf("Pizza", "Sushi"), poll.answers.map { it.text })
        // Answer IDs in the order the answers were given.
        val (pizza, sushi) = poll.answers.map { it.id }
        // The poll must already have its event ID; the cast fails if only a transaction ID is set.
        val pollId = (bobEvents.events.last().eventOrTransactionId as EventOrTransactionId.EventId).eventId
        runBlocking {
            // Bob needs his own Timeline to vote; chat holds only his listener.
            val bobTimeline = timeline(bob, chat.roomId)
            bobTimeline.sendPollResponse(pollId, listOf(pizza))
            // Maps each answer ID to its voters. Checking right after sendPollResponse requires
            // the vote to have reached alice's listener by the time the call returns.
            assertEquals(mapOf(pizza to listOf("@bob:media5.test"), sushi to emptyList()), (aliceEvents.last() as MsgLikeKind.Poll).votes)
            // Alice, who created the poll, ends it.
            timeline.endPoll(pollId, "The poll has ended")
            // A vote after the end does not count.
            bobTimeline.sendPollResponse(pollId, listOf(sushi))
        }
        val ended = aliceEvents.last() as MsgLikeKind.Poll
        assertNotNull(ended.endTime)
        assertEquals(listOf("@bob:media5.test"), ended.votes[pizza])
        assertEquals(ended.votes, (bobEvents.last() as MsgLikeKind.Poll).votes)
    }

    @Test
    fun aLocationShowsItsPlace() {
        val (_, _, timeline, events) = chat("media6.test")
        // Body, geo URI, description, zoom level 15, and an asset type of SENDER.
        runBlocking { timeline.sendLocation("Location was shared", "geo:51.500000,-0.120000;u=12", "Home", 15u, AssetType.SENDER, null) }
        val location = (events.lastType() as MessageType.Location).content
        assertEquals("geo:51.500000,-0.120000;u=12", location.geoUri)
        assertEquals("Home", location.description)
        assertEquals(15.toUByte(), location.zoomLevel)
    }

    @Test
    fun aLiveShareTakesEachFixUntilItIsStopped() {
        val chat = chat("media7.test")
        val room = chat.alice.getRoom(chat.roomId)!!
        runBlocking {
            // Sending a live location before a share is started fails.
            assertThrows(ClientException::class.java) { runBlocking { room.sendLiveLocation("geo:1,2") } }
            room.startLiveLocationShare(60_000uL)
            // Starting a share posts an event that bob sees as a LiveLocation item.
            assertTrue(chat.bobEvents.last() is MsgLikeKind.LiveLocation)
            room.sendLiveLocation("geo:52.520008,13.404954;u=12")
            room.sendLiveLocation("geo:52.520100,13.405000;u=10")
            // single() fails unless exactly one share exists. Its lastLocation must be the second
            // of the two fixes.
            val share = StubLocations.liveShares("media7.test", chat.roomId).single()
            assertEquals("@alice:media7.test", share.userId)
            assertEquals("geo:52.520100,13.405000;u=10", share.lastLocation!!.location.geoUri)
            room.stopLiveLocationShare()
            // Stopping removes the share, and sending afterwards fails again, as it did before the
            // start.
            assertEquals(emptyList<Any>(), StubLocations.liveShares("media7.test", chat.roomId))
            assertThrows(ClientException::class.java) { runBlocking { room.sendLiveLocation("geo:1,2") } }
        }
    }

    @Test
    fun aLinkPreviewComesFromTheLinkedPage() {
        val (_, bob, timeline, _) = chat("media8.test")
        val picture = png(40, 20)
        // Serves the picture at the path that the page's relative og:image "cat.png" points to.
        StubWebServer.file("/media8/cat.png", "image/png", picture)
        // Returns the page's URL, which is used both in the message text and for the preview
        // request.
        val page = StubWebServer.page(
            "/media8/cats",
            """<html><head><title>Cats</title><meta property="og:title" content="Cats &amp; kittens"><meta name="description" content="All about cats.">""" +
                """<meta property="og:image" content="cat.png"><meta property="og:site_name" content="Cat News"></head><body>Meow</body></html>""",
        )
        runBlocking {
            timeline.send(messageEventContentFromMarkdown("Look: $page"))
            // getUrlPreview gives a JSON string, and !! requires that one was returned.
            val preview = JSONObject(bob.getUrlPreview(page, null)!!)
            // The og:title meta wins over the <title> "Cats", and &amp; is decoded.
            assertEquals("Cats & kittens", preview.getString("og:title"))
            // og:description is taken from the name="description" meta, since the page has no
            // og:description.
            assertEquals("All about cats.", preview.getString("og:description"))
            assertEquals("Cat News", preview.getString("og:site_name"))
            // The image type is taken from the content type of the served picture.
            assertEquals("image/png", preview.getString("og:image:type"))
            // og:image is a URL the client can download, and its bytes must match the picture
            // served at the relative path.
            assertArrayEquals(picture, bob.getMediaContent(MediaSource.fromUrl(preview.getString("og:image"))))
            // A path with no page behind it makes the preview request throw ClientException.
            assertThrows(ClientException::class.java) { runBlocking { bob.getUrlPreview(StubWebServer.url("/media8/missing"), null) } }
        }
    }
}
