package org.gallarel.rustsdk

import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.nio.ByteBuffer
import java.time.Duration
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.roundToInt
import org.gallarel.rustcomponents.sdk.AudioInfo
import org.gallarel.rustcomponents.sdk.AudioMessageContent
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.ErrorKind
import org.gallarel.rustcomponents.sdk.FfiConverterByteArray
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalString
import org.gallarel.rustcomponents.sdk.FfiConverterOptionalTypeUploadSource
import org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
import org.gallarel.rustcomponents.sdk.FfiConverterSequenceFloat
import org.gallarel.rustcomponents.sdk.FfiConverterSequenceTypeGalleryItemInfo
import org.gallarel.rustcomponents.sdk.FfiConverterString
import org.gallarel.rustcomponents.sdk.FfiConverterTypeAudioInfo
import org.gallarel.rustcomponents.sdk.FfiConverterTypeClientError
import org.gallarel.rustcomponents.sdk.FfiConverterTypeFileInfo
import org.gallarel.rustcomponents.sdk.FfiConverterTypeGalleryUploadParameters
import org.gallarel.rustcomponents.sdk.FfiConverterTypeImageInfo
import org.gallarel.rustcomponents.sdk.FfiConverterTypeRoomError
import org.gallarel.rustcomponents.sdk.FfiConverterTypeUploadParameters
import org.gallarel.rustcomponents.sdk.FfiConverterTypeVideoInfo
import org.gallarel.rustcomponents.sdk.FileInfo
import org.gallarel.rustcomponents.sdk.FileMessageContent
import org.gallarel.rustcomponents.sdk.FormattedBody
import org.gallarel.rustcomponents.sdk.GalleryItemInfo
import org.gallarel.rustcomponents.sdk.GalleryItemType
import org.gallarel.rustcomponents.sdk.GalleryMessageContent
import org.gallarel.rustcomponents.sdk.ImageInfo
import org.gallarel.rustcomponents.sdk.ImageMessageContent
import org.gallarel.rustcomponents.sdk.MediaSource
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.Mentions
import org.gallarel.rustcomponents.sdk.MessageContent
import org.gallarel.rustcomponents.sdk.MessageFormat
import org.gallarel.rustcomponents.sdk.MessageType
import org.gallarel.rustcomponents.sdk.MsgLikeKind
import org.gallarel.rustcomponents.sdk.RoomException
import org.gallarel.rustcomponents.sdk.RustBuffer
import org.gallarel.rustcomponents.sdk.ThumbnailInfo
import org.gallarel.rustcomponents.sdk.UniffiWithHandle
import org.gallarel.rustcomponents.sdk.UnstableAudioDetailsContent
import org.gallarel.rustcomponents.sdk.UnstableVoiceContent
import org.gallarel.rustcomponents.sdk.UploadParameters
import org.gallarel.rustcomponents.sdk.UploadSource
import org.gallarel.rustcomponents.sdk.VideoInfo
import org.gallarel.rustcomponents.sdk.VideoMessageContent
import org.gallarel.rustsdk.StubLogin.StubClient
import org.gallarel.rustsdk.StubRooms.Server
import org.gallarel.rustsdk.StubRooms.server
import org.gallarel.rustsdk.StubRooms.userId
import org.gallarel.rustsdk.StubTimelines.Content
import org.gallarel.rustsdk.StubTimelines.Timeline
import org.json.JSONObject

/**
 * The media of the stand-in homeservers, on the model of [StubRooms]: the media repository of each
 * server ([Server.media], bytes by mxc:// URL) and the attachments of its rooms' timelines.
 *
 * - Media sources: `MediaSource.fromUrl`/`fromJson` (`{"url": "mxc://..."}`), `url()`, `toJson()`.
 * - Downloads: `Client.getMediaContent` gives the stored bytes; `Client.getMediaThumbnail` scales an
 *   image that the JDK can read (PNG, JPEG, GIF, BMP) to fit the asked size, keeping its aspect and
 *   never enlarging it, as a media repository does (PNG stays PNG, others become JPEG); other bytes
 *   are served as they are.
 * - Uploads: `Timeline.sendImage`, `sendVideo`, `sendAudio`, `sendVoiceMessage`, `sendFile` and
 *   `sendGallery` check their arguments as the SDK does (a MIME type, the info fields the SDK needs:
 *   image height, width, size; video duration, height, width, size, blurhash; audio duration, size;
 *   file size; a thumbnail with its info), failing at once with its RoomError; then they upload the
 *   file's bytes (an `UploadSource.File` path is read, `Data` is taken as it is) and the thumbnail's
 *   to the media repository and post the message (its caption the body and formatted caption as
 *   the SDK makes them, mentions, reply) through [StubTimelines], where it shows as an Image, Video,
 *   Audio (a voice message: with its waveform, as amplitudes 0..1024, and the voice flag), File or
 *   Gallery item with its media sources and info. The join handle's `join` gives the outcome: a file
 *   that cannot be read, a room the account is not in or a reply to an unknown event is
 *   FailedSendingAttachment. While the server is unreachable the message stays a failed local echo.
 * - `Client.getUrlPreview` (see [StubWebServer] for pages to preview): the page is fetched over HTTP,
 *   as the homeserver's preview_url does, and its Open Graph data (og:title, og:description,
 *   og:site_name; the page's title and meta description as fallbacks) given as JSON; its og:image is
 *   fetched and stored in the media repository, given as an mxc:// URL with og:image:type and
 *   matrix:image:size. A page that cannot be fetched, or is neither HTML nor an image, fails.
 */
object StubMedia {
    /** A MediaSource behind its handle: an mxc:// URL (plain: the model encrypts no media). */
    class Source(val url: String)

    /** A new MediaSource of [url] for a record the stand-in hands out. */
    fun source(url: String) = MediaSource(UniffiWithHandle, StubDispatcher.newHandle(Source(url)))

    private val MXC = Regex("mxc://[^/\\s]+/[A-Za-z0-9_-]+")

    /** Stores [data] in [serverName]'s media repository; its new mxc:// URL. */
    fun store(server: Server, serverName: String, data: ByteArray): String =
        "mxc://$serverName/${UUID.randomUUID().toString().replace("-", "")}".also { server.media[it] = data }

    private fun clientError(e: ClientException) = StubDispatcher.failedFuture(FfiConverterTypeClientError.lower(e))

    // ---- Downloads ----

    /** A request of [client] for the media [url]: what [answer] makes of its bytes. */
    private fun download(client: StubClient, url: String, answer: (ByteArray) -> ByteArray): Long {
        val server = server(client)
        if (!server.reachable) return clientError(ClientException.Generic(StubTimelines.UNREACHABLE))
        if (client.session == null) return clientError(ClientException.Generic("The client is not logged in"))
        val data = server.media[url] ?: return clientError(ClientException.MatrixApi(ErrorKind.NotFound, "M_NOT_FOUND", "Not found"))
        return StubDispatcher.future(FfiConverterByteArray.lower(answer(data)))
    }

    /** A thumbnail of [data] that fits [width]×[height]; [data] itself when it is no image the JDK reads, or small enough. */
    fun thumbnail(data: ByteArray, width: Int, height: Int): ByteArray {
        val input = ImageIO.createImageInputStream(ByteArrayInputStream(data)) ?: return data
        val reader = ImageIO.getImageReaders(input).asSequence().firstOrNull() ?: return data
        val png = reader.formatName.equals("png", ignoreCase = true)
        val image = try {
            reader.input = input
            reader.read(0)
        } catch (e: Exception) {
            return data
        } finally {
            reader.dispose()
        }
        val scale = minOf(width.toDouble() / image.width, height.toDouble() / image.height)
        if (scale >= 1.0) return data
        val scaled = BufferedImage(maxOf(1, (image.width * scale).roundToInt()), maxOf(1, (image.height * scale).roundToInt()), if (png) BufferedImage.TYPE_INT_ARGB else BufferedImage.TYPE_INT_RGB)
        scaled.createGraphics().apply {
            setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
            drawImage(image, 0, 0, scaled.width, scaled.height, null)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(scaled, if (png) "png" else "jpeg", it) }.toByteArray()
    }

    // ---- Uploads ----

    /** An uploaded file as its message shows it: its media (mxc:// URLs) and its info as the message holds it. */
    class Attachment(
        val filename: String,
        val caption: String?,
        val formattedCaption: FormattedBody?,
        val url: String,
        /** An ImageInfo, VideoInfo, AudioInfo or FileInfo, its thumbnail source left out. */
        val info: Any,
        val thumbnailUrl: String? = null,
        /** A voice message's waveform (amplitudes 0..1024); null for other audio. */
        val waveform: List<UShort>? = null,
    ) {
        private fun thumbnail() = thumbnailUrl?.let { source(it) }

        fun messageType(): MessageType = when (info) {
            is ImageInfo -> MessageType.Image(image())
            is VideoInfo -> MessageType.Video(video())
            is AudioInfo -> MessageType.Audio(audio())
            else -> MessageType.File(file())
        }

        fun galleryItem(): GalleryItemType = when (info) {
            is ImageInfo -> GalleryItemType.Image(image())
            is VideoInfo -> GalleryItemType.Video(video())
            is AudioInfo -> GalleryItemType.Audio(audio())
            else -> GalleryItemType.File(file())
        }

        private fun image() = ImageMessageContent(filename, caption, formattedCaption, source(url), (info as ImageInfo).copy(thumbnailSource = thumbnail()))

        private fun video() = VideoMessageContent(filename, caption, formattedCaption, source(url), (info as VideoInfo).copy(thumbnailSource = thumbnail()))

        private fun audio(): AudioMessageContent {
            val audio = info as AudioInfo
            val details = waveform?.let { UnstableAudioDetailsContent(audio.duration ?: Duration.ZERO, it) }
            return AudioMessageContent(filename, caption, formattedCaption, source(url), audio, details, waveform?.let { UnstableVoiceContent() })
        }

        private fun file() = FileMessageContent(filename, caption, formattedCaption, source(url), (info as FileInfo).copy(thumbnailSource = thumbnail()))
    }

    /** An attachment's message: its body is the caption, else the file name (MSC2530). */
    private fun content(a: Attachment, mentions: Mentions?) =
        Content(Content.Type.TEXT, a.caption ?: a.filename, null, mentions) { content, edited ->
            MsgLikeKind.Message(MessageContent(a.messageType(), content.body, edited, content.mentions))
        }

    /** A gallery's message: its caption (or nothing) as the body, its items in order. */
    private fun galleryContent(caption: String?, formatted: FormattedBody?, items: List<Attachment>, mentions: Mentions?) =
        Content(Content.Type.TEXT, caption.orEmpty(), null, mentions) { content, edited ->
            val gallery = MessageType.Gallery(GalleryMessageContent(content.body, formatted, items.map { it.galleryItem() }))
            MsgLikeKind.Message(MessageContent(gallery, content.body, edited, content.mentions))
        }

    /** The caption's formatted body as the SDK makes it: the one given, else the caption's Markdown, if it has any. */
    private fun formatted(caption: String?, given: FormattedBody?): FormattedBody? =
        caption?.let { given ?: StubTimelines.markdown(it)?.let { html -> FormattedBody(MessageFormat.Html, html) } }

    /** Posts [content] to the timeline's room as its user, as a send does; an error, or null. */
    fun post(timeline: Timeline, content: Content, inReplyTo: String?): String? {
        val client = timeline.view.client
        val server = server(client)
        if (!server.reachable) {
            server.echoes += StubTimelines.LocalEcho(client, timeline.view.roomId, "txn-${++server.nextEvent}", content, inReplyTo, System.currentTimeMillis())
            StubRooms.notify(server)
            return null
        }
        val room = server.rooms[timeline.view.roomId] ?: return "Unknown room ${timeline.view.roomId}"
        if (room.members[userId(client)] != Membership.JOINED) return "You are not in this room"
        if (inReplyTo != null && room.messages.none { it.eventId == inReplyTo }) return "Event $inReplyTo not found"
        StubTimelines.post(server, room, client, content, inReplyTo, threadRoot = StubThreads.threadOf(room, timeline, inReplyTo))
        StubRooms.notify(server)
        return null
    }

    /** A RoomError as the SDK lowers it: its variant, then its message. */
    private object RoomErrorWire : FfiConverterRustBuffer<RoomException> {
        override fun read(buf: ByteBuffer): RoomException = FfiConverterTypeRoomError.read(buf)

        override fun allocationSize_I7RO_PI(value: RoomException): Long = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.message.orEmpty())

        override fun write(value: RoomException, buf: ByteBuffer) {
            // The variant's tag, as the bindings' converter writes it.
            buf.putInt(ByteBuffer.allocate(4).also { FfiConverterTypeRoomError.write(value, it) }.getInt(0))
            FfiConverterString.INSTANCE.write(value.message.orEmpty(), buf)
        }

        override fun lift(value: RustBuffer.ByValue): RoomException = FfiConverterRustBuffer.DefaultImpls.lift(this, value)
        override fun lower(value: RoomException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lower(this, value)
        override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): RoomException = FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf)
        override fun lowerIntoRustBuffer(value: RoomException): RustBuffer.ByValue = FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value)
    }

    /** A send's join handle: the send is done when it is made, so it holds the outcome. */
    private class JoinHandle(val error: RoomException?)

    private fun joinHandle(error: String?) = StubDispatcher.newHandle(JoinHandle(error?.let { RoomException.FailedSendingAttachment(it) }))

    private class Invalid(val error: RoomException) : Exception()

    private fun require(value: Any?, what: String) = value ?: throw Invalid(RoomException.InvalidAttachmentData("$what is missing"))

    private fun mimeType(mimetype: String?): String {
        if (mimetype == null || !Regex("[\\w.+-]+/[\\w.+-]+(;.*)?").matches(mimetype)) throw Invalid(RoomException.InvalidAttachmentMimeType("Invalid attachment mime type: $mimetype"))
        return mimetype
    }

    /** Checks [info] as the SDK's attachment info does; its MIME type. */
    private fun check(info: Any): String = when (info) {
        is ImageInfo -> {
            require(info.height, "height"); require(info.width, "width"); require(info.size, "size")
            mimeType(info.mimetype)
        }
        is VideoInfo -> {
            require(info.duration, "duration"); require(info.height, "height"); require(info.width, "width")
            require(info.size, "size"); require(info.blurhash, "blurhash")
            mimeType(info.mimetype)
        }
        is AudioInfo -> {
            require(info.duration, "duration"); require(info.size, "size")
            mimeType(info.mimetype)
        }
        else -> {
            require((info as FileInfo).size, "size")
            mimeType(info.mimetype)
        }
    }

    /** A thumbnail's bytes and info, when both are given (one without the other is left out, as by the SDK). */
    private fun thumbnail(source: UploadSource?, info: ThumbnailInfo?): Pair<ByteArray, ThumbnailInfo>? {
        if (source == null || info == null) return null
        val data = bytes(source) ?: throw Invalid(RoomException.InvalidThumbnailData("The thumbnail cannot be read"))
        require(info.height, "thumbnail height"); require(info.width, "thumbnail width"); require(info.size, "thumbnail size")
        mimeType(info.mimetype)
        return data to info
    }

    private fun bytes(source: UploadSource): ByteArray? = when (source) {
        is UploadSource.File -> runCatching { File(source.filename).readBytes() }.getOrNull()
        is UploadSource.Data -> source.bytes
    }

    private fun filename(source: UploadSource) = when (source) {
        is UploadSource.File -> File(source.filename).name
        is UploadSource.Data -> source.filename
    }

    /** One file to upload: its source, its info (checked), caption and thumbnail. */
    private class Upload(val source: UploadSource, val info: Any, val caption: String?, val formattedCaption: FormattedBody?, val thumbnail: Pair<ByteArray, ThumbnailInfo>?, val waveform: List<UShort>? = null)

    private fun upload(source: UploadSource, info: Any, caption: String?, formattedCaption: FormattedBody?, thumbnailSource: UploadSource?, waveform: List<UShort>? = null): Upload {
        check(info)
        val thumbnailInfo = when (info) {
            is ImageInfo -> info.thumbnailInfo
            is VideoInfo -> info.thumbnailInfo
            else -> null
        }
        return Upload(source, info, caption, formatted(caption, formattedCaption), thumbnail(thumbnailSource, thumbnailInfo), waveform)
    }

    /** Uploads the file and thumbnail of [upload] to [timeline]'s server; its attachment, or null when the file cannot be read. */
    private fun store(timeline: Timeline, upload: Upload): Attachment? {
        val client = timeline.view.client
        val server = server(client)
        val data = bytes(upload.source) ?: return null
        val thumbnailUrl = upload.thumbnail?.let { store(server, client.server.name, it.first) }
        val info = when (val i = upload.info) {
            is ImageInfo -> i.copy(thumbnailInfo = upload.thumbnail?.second, thumbnailSource = null)
            is VideoInfo -> i.copy(thumbnailInfo = upload.thumbnail?.second, thumbnailSource = null)
            is FileInfo -> i.copy(thumbnailInfo = null, thumbnailSource = null)
            else -> i
        }
        return Attachment(filename(upload.source), upload.caption, upload.formattedCaption, store(server, client.server.name, data), info, thumbnailUrl, upload.waveform)
    }

    /** Serves a send of one attachment: checks [prepare]'s upload, or fails with its RoomError; then uploads and posts it. */
    private fun sendAttachment(call: StubCall, params: UploadParameters, prepare: () -> Upload) {
        val upload = try {
            prepare()
        } catch (e: Invalid) {
            call.fail(1, RoomErrorWire.lower(e.error))
            return
        }
        val timeline = call.self<Timeline>()
        val attachment = store(timeline, upload)
        val error = if (attachment == null) "The file cannot be read" else post(timeline, content(attachment, params.mentions), params.inReplyTo)
        call.returnLong(joinHandle(error))
    }

    // ---- Link previews ----

    /** A resource fetched over HTTP: its content type and bytes. */
    private class Fetched(val contentType: String, val body: ByteArray) {
        val type get() = contentType.substringBefore(';').trim().lowercase()
    }

    private fun fetch(url: String, language: String?): Fetched {
        val connection = URI(url).toURL().openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            language?.let { connection.setRequestProperty("Accept-Language", it) }
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("the server answered $code")
            return Fetched(connection.contentType ?: "application/octet-stream", connection.inputStream.use { it.readBytes() })
        } finally {
            connection.disconnect()
        }
    }

    private fun unescape(s: String) = s
        .replace(Regex("&#(\\d+);")) { String(Character.toChars(it.groupValues[1].toInt())) }
        .replace(Regex("&#[xX]([0-9a-fA-F]+);")) { String(Character.toChars(it.groupValues[1].toInt(16))) }
        .replace("&quot;", "\"").replace("&#39;", "'").replace("&apos;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")

    private fun attributes(tag: String): Map<String, String> =
        Regex("([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))").findAll(tag).associate { m ->
            m.groupValues[1].lowercase() to unescape(m.groupValues[2] + m.groupValues[3] + m.groupValues[4])
        }

    /**
     * What preview_url makes of the page [url]: its Open Graph data, with the page's title and meta
     * description as fallbacks, and the og:image fetched (left out when it cannot be); an image is
     * its own preview. Throws when the page cannot be fetched or is neither HTML nor an image.
     */
    private fun preview(url: String, language: String?): Pair<Map<String, String>, Fetched?> {
        val page = fetch(url, language)
        if (page.type.startsWith("image/")) return emptyMap<String, String>() to page
        if (page.type != "text/html" && page.type != "application/xhtml+xml") throw IOException("content type ${page.type} cannot be previewed")
        val charset = Regex("charset=\"?([\\w-]+)", RegexOption.IGNORE_CASE).find(page.contentType)?.groupValues?.get(1)
        val html = String(page.body, charset?.let { runCatching { charset(it) }.getOrNull() } ?: Charsets.UTF_8)
        val meta = LinkedHashMap<String, String>()
        var description: String? = null
        for (tag in Regex("<meta\\b([^>]*)>", RegexOption.IGNORE_CASE).findAll(html)) {
            val attributes = attributes(tag.groupValues[1])
            val key = attributes["property"] ?: attributes["name"] ?: continue
            val value = attributes["content"] ?: continue
            if (key.startsWith("og:")) meta.putIfAbsent(key, value) else if (key.equals("description", ignoreCase = true)) description = description ?: value
        }
        if ("og:title" !in meta) {
            Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)).find(html)
                ?.let { unescape(it.groupValues[1]).trim() }?.takeIf { it.isNotEmpty() }?.let { meta["og:title"] = it }
        }
        if ("og:description" !in meta) description?.let { meta["og:description"] = it }
        val image = meta.remove("og:image")?.let { src ->
            runCatching { fetch(URI(url).resolve(src.trim()).toString(), language) }.getOrNull()?.takeIf { it.type.startsWith("image/") }
        }
        return meta to image
    }

    /** [client]'s link preview of [url]: the page is fetched outside the model's lock, then its image is stored. */
    private fun urlPreview(client: StubClient, url: String, language: String?): Long {
        val name = client.server.name
        synchronized(StubRooms) {
            if (!server(client).reachable) return clientError(ClientException.Generic(StubTimelines.UNREACHABLE))
            if (client.session == null) return clientError(ClientException.Generic("The client is not logged in"))
        }
        val (meta, image) = try {
            preview(url, language)
        } catch (e: Exception) {
            return clientError(ClientException.MatrixApi(ErrorKind.Unknown, "M_UNKNOWN", "Failed to preview $url: ${e.message}"))
        }
        val json = JSONObject()
        meta.forEach { (key, value) -> json.put(key, value) }
        image?.let {
            synchronized(StubRooms) { json.put("og:image", store(StubRooms.server(name), name, it.body)) }
            json.put("og:image:type", it.type).put("matrix:image:size", it.body.size)
        }
        return StubDispatcher.future(FfiConverterOptionalString.INSTANCE.lower(json.toString()))
    }

    private const val FN = "uniffi_matrix_sdk_ffi_fn_"

    private val unlocked: Map<String, (StubCall) -> Unit> = mapOf(
        // Media sources
        "${FN}constructor_mediasource_from_url" to { call ->
            val url = call.string(0)
            if (MXC.matches(url)) call.returnLong(StubDispatcher.newHandle(Source(url)))
            else call.fail(1, FfiConverterTypeClientError.lower(ClientException.Generic("$url is not a valid mxc:// URL")))
        },
        "${FN}constructor_mediasource_from_json" to { call ->
            val json = call.string(0)
            val url = runCatching { JSONObject(json).let { it.optJSONObject("file")?.optString("url") ?: it.optString("url") } }.getOrNull()
            if (url != null && MXC.matches(url)) call.returnLong(StubDispatcher.newHandle(Source(url)))
            else call.fail(1, FfiConverterTypeClientError.lower(ClientException.Generic("$json is not a media source")))
        },
        "${FN}method_mediasource_url" to { call -> call.returnString(call.self<Source>().url) },
        "${FN}method_mediasource_to_json" to { call -> call.returnString(JSONObject().put("url", call.self<Source>().url).toString()) },
        // Downloads
        "${FN}method_client_get_media_content" to { call ->
            val media = StubDispatcher.take<Source>(call.long(1))
            call.returnLong(download(call.self(), media.url) { it })
        },
        "${FN}method_client_get_media_thumbnail" to { call ->
            val media = StubDispatcher.take<Source>(call.long(1))
            val width = call.long(2)
            val height = call.long(3)
            call.returnLong(
                if (width <= 0 || height <= 0) clientError(ClientException.MatrixApi(ErrorKind.InvalidParam, "M_INVALID_PARAM", "The width and height must be positive"))
                else download(call.self(), media.url) { thumbnail(it, minOf(width, 4096).toInt(), minOf(height, 4096).toInt()) },
            )
        },
        // Uploads
        "${FN}method_timeline_send_image" to { call ->
            val params = FfiConverterTypeUploadParameters.lift(call.buffer(1))
            val thumbnail = FfiConverterOptionalTypeUploadSource.INSTANCE.lift(call.buffer(2))
            val info = FfiConverterTypeImageInfo.lift(call.buffer(3))
            sendAttachment(call, params) { upload(params.source, info, params.caption, params.formattedCaption, thumbnail) }
        },
        "${FN}method_timeline_send_video" to { call ->
            val params = FfiConverterTypeUploadParameters.lift(call.buffer(1))
            val thumbnail = FfiConverterOptionalTypeUploadSource.INSTANCE.lift(call.buffer(2))
            val info = FfiConverterTypeVideoInfo.INSTANCE.lift(call.buffer(3))
            sendAttachment(call, params) { upload(params.source, info, params.caption, params.formattedCaption, thumbnail) }
        },
        "${FN}method_timeline_send_audio" to { call ->
            val params = FfiConverterTypeUploadParameters.lift(call.buffer(1))
            val info = FfiConverterTypeAudioInfo.INSTANCE.lift(call.buffer(2))
            sendAttachment(call, params) { upload(params.source, info, params.caption, params.formattedCaption, null) }
        },
        "${FN}method_timeline_send_voice_message" to { call ->
            val params = FfiConverterTypeUploadParameters.lift(call.buffer(1))
            val info = FfiConverterTypeAudioInfo.INSTANCE.lift(call.buffer(2))
            // As the SDK: each level 0..1 becomes an amplitude of 0..1024.
            val waveform = FfiConverterSequenceFloat.lift(call.buffer(3)).map { (it.coerceIn(0f, 1f) * 1024).toInt().toUShort() }
            sendAttachment(call, params) { upload(params.source, info, params.caption, params.formattedCaption, null, waveform) }
        },
        "${FN}method_timeline_send_file" to { call ->
            val params = FfiConverterTypeUploadParameters.lift(call.buffer(1))
            val info = FfiConverterTypeFileInfo.lift(call.buffer(2))
            sendAttachment(call, params) { upload(params.source, info, params.caption, params.formattedCaption, null) }
        },
        "${FN}method_timeline_send_gallery" to { call ->
            val params = FfiConverterTypeGalleryUploadParameters.lift(call.buffer(1))
            val items = FfiConverterSequenceTypeGalleryItemInfo.INSTANCE.lift(call.buffer(2))
            val uploads = try {
                items.map { item ->
                    when (item) {
                        is GalleryItemInfo.Image -> upload(item.source, item.imageInfo, item.caption, item.formattedCaption, item.thumbnailSource)
                        is GalleryItemInfo.Video -> upload(item.source, item.videoInfo, item.caption, item.formattedCaption, item.thumbnailSource)
                        is GalleryItemInfo.Audio -> upload(item.source, item.audioInfo, item.caption, item.formattedCaption, null)
                        is GalleryItemInfo.File -> upload(item.source, item.fileInfo, item.caption, item.formattedCaption, null)
                    }
                }
            } catch (e: Invalid) {
                call.fail(1, RoomErrorWire.lower(e.error))
                null
            }
            if (uploads != null) {
                val timeline = call.self<Timeline>()
                val attachments = uploads.map { store(timeline, it) }
                val error = if (attachments.any { it == null }) {
                    "A file cannot be read"
                } else {
                    post(timeline, galleryContent(params.caption, formatted(params.caption, params.formattedCaption), attachments.filterNotNull(), params.mentions), params.inReplyTo)
                }
                call.returnLong(joinHandle(error))
            }
        },
        "${FN}method_sendattachmentjoinhandle_join" to { call ->
            val error = call.self<JoinHandle>().error
            call.returnLong(if (error == null) StubDispatcher.future(Unit) else StubDispatcher.failedFuture(RoomErrorWire.lower(error)))
        },
        "${FN}method_sendgalleryjoinhandle_join" to { call ->
            val error = call.self<JoinHandle>().error
            call.returnLong(if (error == null) StubDispatcher.future(Unit) else StubDispatcher.failedFuture(RoomErrorWire.lower(error)))
        },
    )

    // The model's one lock (StubRooms'), as for the other stand-ins of the model; a link preview
    // takes it only around the model, not while it fetches the page.
    val handlers: Map<String, (StubCall) -> Unit> = unlocked.mapValues { (_, handler) -> { call: StubCall -> synchronized(StubRooms) { handler(call) } } } + mapOf(
        "${FN}method_client_get_url_preview" to { call ->
            val url = call.string(1)
            val language = call.optionalString(2)
            call.returnLong(urlPreview(call.self(), url, language))
        },
    )
}
