@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// The first commit's names of library types and functions, handing on to the real ones.

package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.unit.Velocity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import coil3.RealImageLoader
import coil3.decode.ExifOrientationStrategy
import coil3.intercept.RealInterceptorChain
import coil3.request.ImageRequest
import coil3.request.lifecycle
import coil3.request.transitionFactory
import coil3.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Semaphore

// kotlin and kotlinx.coroutines

/** The continuation a compiled suspend function takes last. */
typealias SuspendHandle = Continuation<Any?>
typealias Scope = CoroutineScope
typealias Producer = Function0<Any?>
typealias Mapper = Function1<Any?, Any?>
typealias TypeRef = KClass<out ViewModel>
typealias StateFlowValue = MutableStateFlow<Any?>

/** kotlin.Unit.INSTANCE */
object UnitValue {
    val INSTANCE: Unit get() = Unit
}

/** kotlin.ResultKt.throwOnFailure, on a raw result (getOrThrow calls it). */
object Results {
    fun throwOnFailure(result: Any?) {
        Result.success(result).getOrThrow()
    }
}

/** kotlin.jvm.internal.Intrinsics' throw helpers. */
object Errors {
    fun failState(message: Any): Nothing = error(message)
    fun failArgument(message: String) = Intrinsics.throwIllegalArgument(message)
}

/** kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException; MODEL_KEY is ViewModelProvider's. */
object Support {
    fun uninitialized(propertyName: String) = Intrinsics.throwUninitializedPropertyAccessException(propertyName)
    val MODEL_KEY: CreationExtras.Key<String> get() = ViewModelProvider.VIEW_MODEL_KEY
}

/** kotlin.jvm.JvmClassMappingKt.getJavaClass */
object ClassMapping {
    fun <T : Any> javaClassOf(kClass: KClass<T>): Class<T> = kClass.java
}

/** kotlin.coroutines.intrinsics.IntrinsicsKt.COROUTINE_SUSPENDED */
object CoroutineMarker {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** kotlinx.coroutines.BuildersKt.withContext, called with an explicit continuation. */
object Coroutines {
    fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T, completion: Continuation<T>): Any? =
        (suspend { kotlinx.coroutines.withContext(context, block) }).startCoroutineUninterceptedOrReturn(completion)
}

/** kotlinx.coroutines.Dispatchers.IO (DefaultIoScheduler) */
object IoDispatcher {
    val INSTANCE: CoroutineDispatcher get() = Dispatchers.IO
}

/** StateFlowImpl.updateState(null, value), which is what setting the value does. */
fun <T> MutableStateFlow<T>.updateState(expectedState: Nothing?, newState: T) { value = newState }

// androidx.compose

typealias VectorSpec = VectorizedFiniteAnimationSpec<AnimationVector>
typealias MotionVector = AnimationVector
internal typealias AnimationList = Animations
internal typealias ScrollNode = NestedScrollNode
typealias PackedVelocity = Velocity

fun AnimationVector.size(): Int = size
val Velocity.value: Long get() = packedValue
internal fun ScrollNode.parentNode(): ScrollNode? = parentNestedScrollNode
/** NestedScrollNode.onPostFling-RZ2iAVY(long, long, Continuation): the packed velocities, an explicit continuation. */
internal fun ScrollNode.onPostFling(consumed: Long, available: Long, completion: Continuation<Any?>): Any? =
    (suspend { onPostFling(Velocity(consumed), Velocity(available)) }).startCoroutineUninterceptedOrReturn(completion)
/** NestedScrollNode.onPreFling-QWom1Mo(long, Continuation) */
internal fun ScrollNode.onPreFling(available: Long, completion: Continuation<Any?>): Any? =
    (suspend { onPreFling(Velocity(available)) }).startCoroutineUninterceptedOrReturn(completion)
fun FloatAnimationSpec.durationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long =
    getDurationNanos(initialValue, targetValue, initialVelocity)
fun FloatAnimationSpec.velocityFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
    getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
fun FloatAnimationSpec.valueFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
    getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
fun FloatAnimationSpec.endVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
    getEndVelocity(initialValue, targetValue, initialVelocity)

// androidx.lifecycle

typealias Model = ViewModel
typealias ModelStore = ViewModelStore
typealias ModelFactory = ViewModelProvider.Factory
typealias RequeryFactory = ViewModelProvider.OnRequeryFactory
typealias Extras = CreationExtras
typealias MutableExtras = MutableCreationExtras
typealias LoaderLifecycle = Lifecycle
typealias LifecycleSource = LifecycleOwner

fun <T : ViewModel> ViewModelProvider.Factory.createForType(modelClass: KClass<T>, extras: CreationExtras): T =
    create(modelClass, extras)
fun <T : ViewModel> ViewModelProvider.Factory.createWithExtras(modelClass: Class<T>, extras: CreationExtras): T =
    create(modelClass, extras)

// coil3

typealias RequestDef = ImageRequest
internal typealias InterceptorChain = RealInterceptorChain
typealias TransitionFactory = Transition.Factory
typealias ImageTarget = coil3.target.Target
typealias DecodeStrategy = ExifOrientationStrategy

val ExifOrientationStrategy.Companion.DEFAULT: ExifOrientationStrategy get() = ExifOrientationStrategy.RESPECT_PERFORMANCE
fun ParallelismLock(permits: Int): Semaphore = Semaphore(permits)
val ImageRequest.interceptorContext: CoroutineContext get() = interceptorCoroutineContext
internal val RealImageLoader.Options.imageCacheLazy get() = memoryCacheLazy

/** coil3.request's keys of the request extras. */
object RequestKeys {
    val lifecycle get() = coil3.Extras.Key.lifecycle
    val transitionFactory get() = coil3.Extras.Key.transitionFactory
}
