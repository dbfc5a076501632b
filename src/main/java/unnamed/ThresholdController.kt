/*
 * Drives an animated float threshold chosen by the kind of scroll input. applyState maps the
 * source to a threshold and animates the holder toward it unless the target already matches.
 * refreshCurrent recomputes the threshold for the current source and snaps to it without
 * animating. Both record previousState even when the holder call throws.
 */
package unnamed

class ThresholdController(
    var fallbackThreshold: Float,
    var firstThreshold: Float,
    var secondThreshold: Float,
    var thirdThreshold: Float,
) {
    var currentState: ScrollSource? = null
    val stateHolder = StateHolder(FloatComparator(fallbackThreshold), ThresholdDefaults.converter)
    var previousState: ScrollSource? = null

    /**
     * prev is read before previousState is updated, so the animation receives both the old source
     * and the new one.
     */
    suspend fun applyState(state: ScrollSource?) {
        val target = thresholdFor(state)
        val prev = previousState
        currentState = state
        try {
            if (FloatComparator.areEqual(stateHolder.targetState.value.value, target)) return
            ThresholdCollector.animate(stateHolder, target, prev, state)
        } finally {
            previousState = state
        }
    }

    // Each known source kind has its own threshold; anything else, null included, uses the fallback.
    private fun thresholdFor(state: ScrollSource?): Float = when (state) {
        is TouchSource -> firstThreshold
        is WheelSource -> secondThreshold
        is KeySource -> thirdThreshold
        else -> fallbackThreshold
    }

    suspend fun refreshCurrent() {
        val target = thresholdFor(currentState)
        if (FloatComparator.areEqual(stateHolder.targetState.value.value, target)) return
        try {
            stateHolder.snapTo(FloatComparator(target))
        } finally {
            previousState = currentState
        }
    }
}
