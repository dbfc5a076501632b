package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Link previews fetched in this process, and the URLs whose preview failed (not fetched again). */
object PreviewCache {
    val previews: MutableMap<String, LinkPreview> = ConcurrentHashMap()

    val failed: MutableSet<String> = ConcurrentHashMap.newKeySet()
}
