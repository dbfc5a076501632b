package unnamed

import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import okio.Buffer
import okio.FileSystem
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.MediaSource

/**
 * Fetches a Matrix media request through the client's media API: a thumbnail of the requested
 * size when both sides are positive, else the full content.
 */
class SessionImpl(@JvmField val request: KeyPair, @JvmField val client: Client, @JvmField val kind: Byte) : Fetcher {
    override suspend fun fetch(): FetchResult {
        val source = MediaSource.fromJson(request.second)
        val bytes = try {
            if (request.start > 0 && request.end > 0) {
                client.getMediaThumbnail(source, request.start.toULong(), request.end.toULong())
            } else {
                client.getMediaContent(source)
            }
        } finally {
            source.destroy()
        }
        return SourceFetchResult(
            source = ImageSource(Buffer().write(bytes), FileSystem.SYSTEM),
            mimeType = null,
            dataSource = DataSource.NETWORK,
        )
    }
}
