/*
 * Animates one axis of a stored size: it builds a scope from both controllers, runs the animator
 * from the minimum size along the controller's orientation, and writes the result back into that
 * axis only.
 */
package unnamed

class AnimateSizeContinuation(
    private val controller: PlayerController,
    private val currentSize: SizeHolder,
    private val minimumSize: Durations,
) {
    suspend operator fun invoke(persistableController: PersistableController) {
        val scope = ControllerScope(controller, persistableController)
        val animator = controller.animator
        // The starting value is taken before suspending; afterwards only the component along the orientation is replaced.
        val start = currentSize.value
        val initial = controller.applyDirection(
            if (controller.orientation == Orientation.Horizontal) minimumSize.horizontal else minimumSize.vertical
        )
        // applyDirection is applied to both the value fed in and the animator's result, so both
        // pass through the same mapping.
        val finished = controller.applyDirection(animator.animate(scope, initial))
        currentSize.value = if (controller.orientation == Orientation.Horizontal) {
            start.copy(horizontal = finished)
        } else {
            start.copy(vertical = finished)
        }
    }
}
