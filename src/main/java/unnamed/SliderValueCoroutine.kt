package unnamed

import kotlinx.coroutines.CoroutineScope

internal class SliderValueCoroutine(
    private val target: Any?,
    private val value: Float,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> {
                val state = target as SliderAnimationState
                val animatable = state.offsetAnimatable
                // Without an animatable nothing is animated and the call is a no-op.
                if (animatable != null) {
                    // The fallback spec replaces the state's own spec whenever useFallbackSpec is
                    // set. The width branch below makes the same choice.
                    val spec = if (state.useFallbackSpec) AnimationSpecs.fallback else state.animationSpec
                    animatable.animateTo(value, spec)
                }
            }
            1 -> {
                val state = target as SliderAnimationState
                val animatable = state.widthAnimatable
                if (animatable != null) {
                    val spec = if (state.useFallbackSpec) AnimationSpecs.fallback else state.animationSpec
                    animatable.animateTo(value, spec)
                }
            }
            else -> {
                val sheet = target as DraggableSheet
                val dragState = sheet.dragState
                val currentValue = dragState.currentValueState.value
                val newValue = dragState.computeTarget(dragState.offset(), value, currentValue)
                // When the change is rejected, the sheet drags back to its current value instead.
                // The settle block receives the same value either way.
                if (dragState.confirmValueChange(newValue)) {
                    dragState.drag(newValue, DragPriority.Default, SettleBlock(dragState, value, null))
                } else {
                    dragState.drag(currentValue, DragPriority.Default, SettleBlock(dragState, value, null))
                }
            }
        }
    }
}
