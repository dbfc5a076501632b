package unnamed

/**
 * Suspend lambda that packs (startX, startY) into one long and hands it to awaitCurrentTime.
 */
class CoroutineCopyLambda(private val mediaPlayer: MediaPlayerHolder, private val startX: Float, private val startY: Float) {
    suspend operator fun invoke() {
        // startX's raw bits fill the high 32 bits of the long and startY's fill the low 32.
        val b1 = startX.toRawBits().toLong() and 0xFFFFFFFFL shl 32
        // The mask stops a negative bit pattern from sign-extending into startX's half.
        val b2 = startY.toRawBits().toLong() and 0xFFFFFFFFL
        val packed = b1 or b2
        FlowFactory.awaitCurrentTime(mediaPlayer.playbackState, packed)
    }
}
