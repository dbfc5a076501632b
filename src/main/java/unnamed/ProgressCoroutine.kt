/*
 * Animates progress from the owner's current value toward the target that `value` gives for the
 * state, and skips the animation when that target is NaN.
 */
package unnamed

internal suspend fun animateProgress(scope: ProgressScope?, value: ProgressValue, state: ProgressState?, owner: ProgressOwner, threshold: Float, onResult: ResultCallback?) {
    val target = value.targetFor(state)
    if (!target.isNaN()) {
        val current = FloatHolder()
        // A NaN current progress starts the animation from 0.
        current.value = if (owner.state.progress.floatValue().isNaN()) 0f else owner.state.progress.floatValue()
        ServiceLocator.animate(current.value, target, threshold, onResult, ProgressUpdate(scope, current, 1))
    }
}
