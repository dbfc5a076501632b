package unnamed

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.DrawModifierNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// What FlowStateCollector's kinds 2 to 8 collect into. Kind 6 (the room list's paging) is the one
// that the app runs; the others are the interaction and magnifier collectors of Compose nodes whose
// classes are not in the tree: they are placeholders with only the members that the kinds use.

/** Kind 7: the selection magnifier's Animatable<Offset> (value; snapTo). */
typealias MagnifierAnimatable = Animatable<Offset, AnimationVector2D>
fun MagnifierAnimatable.current(): Any? = value
suspend fun MagnifierAnimatable.settle(target: Any?) = snapTo(target as Offset)

/** Kind 7's `launch { animatable.animateTo(target) }`, the target as the Offset's packed bits. */
class StateAnimation(
    private val state: MagnifierAnimatable,
    private val target: Long,
    @Suppress("unused") private val continuation: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend {
            state.animateTo(Offset(Float.fromBits((target ushr 32).toInt()), Float.fromBits(target.toInt())), spring())
            Unit
        }.startCoroutineUninterceptedOrReturn(completion)
}

/** Kind 4: the held interactions (androidx.collection's MutableObjectList), read as a list. */
typealias InteractionTracker = MutableObjectList<Any?>
val InteractionTracker.items: List<Any?> get() = asList()

/** Kind 4's owner: the mask of held interactions (1 focus, 2 hover, 4 press). Placeholder. */
abstract class InteractionMaskNode {
    @JvmField val flags: MutableIntState = mutableIntStateOf(0)
}
fun MutableIntState.update(value: Int) { intValue = value }

/** Kind 3's owner: told when focus starts or ends being held. Placeholder. */
abstract class FocusChangeNode {
    @JvmField var active: Boolean = false
    abstract fun onActiveChanged()
}

/** Kind 8's owner: a draw node whose pressed state (any press held) redraws it. Placeholder. */
abstract class StateCollectorSuspendLambda : Modifier.Node(), DrawModifierNode {
    @JvmField var active: Boolean = false
}

/** Kind 5's owner: a ripple node; presses go to it, other interactions to its state layer. Placeholder. */
abstract class ScrollHost : Modifier.Node(), DrawModifierNode {
    @JvmField var isReady: Boolean = false
    @JvmField val pendingEvents: MutableList<PressInteraction> = ArrayList()
    @JvmField var overlay: ComposeState? = null
    @JvmField var enabled: Boolean = false
    @JvmField var onStart: () -> Any? = {}
    abstract fun handlePress(event: PressInteraction)
}

/** Kind 5's state layer: the held interactions, the one shown and its alpha animation. */
class ComposeState {
    @JvmField var enabled: Boolean = false
    @JvmField var onStart: () -> Any? = {}
    @JvmField var progress: Animatable<Float, AnimationVector1D>? = null
    @JvmField var events: Any? = null
    @JvmField var current: Any? = null
}

/** Kind 5's `launch { progress.animateTo(targetAlpha, spec) }`. */
class ImagePlacementAnimation(
    private val session: ComposeState,
    private val targetAlpha: Float,
    private val spec: AnimationSpec<Float>,
    @Suppress("unused") private val continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { session.progress?.animateTo(targetAlpha, spec); Unit }.startCoroutineUninterceptedOrReturn(completion)
}

/** Kind 5's `launch { progress.animateTo(0f, spec) }`. */
class ResumableAnimation(
    private val session: ComposeState,
    private val spec: AnimationSpec<Float>,
    @Suppress("unused") private val continuation: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { session.progress?.animateTo(0f, spec); Unit }.startCoroutineUninterceptedOrReturn(completion)
}

/** CollectionsKt.lastOrNull. */
object EventLists {
    @JvmStatic fun current(list: List<*>): Any? = list.lastOrNull()
}

/** AnimatableKt.Animatable(float). */
object FloatAnimations {
    @JvmStatic fun create(initial: Float): Animatable<Float, AnimationVector1D> = Animatable(initial)
}
