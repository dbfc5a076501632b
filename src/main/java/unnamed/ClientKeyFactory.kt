package unnamed

import coil3.key.Keyer
import coil3.request.Options

/** Memory-cache key of a Matrix media request: its URL and the requested size. */
class ClientKeyFactory(@JvmField val kind: Byte) : Keyer<KeyPair> {
    override fun key(data: KeyPair, options: Options): String = "${data.first}#${data.start}x${data.end}"
}
