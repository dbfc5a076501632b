package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.jvm.internal.Ref

internal class FloatAnimationTask(
  private val amount: Float,
  private val config: FlingScroller,
  private val dispatcher: FlingStateSource,
) {
  // Amounts of at most 1 are returned unchanged; otherwise the decay runs and
  // the value left when it is cancelled is returned.
  suspend fun run(): Float {
    var startValue = amount
    // Magnitudes of 1 or less skip the decay entirely; for example 0.5 or -1 comes back as given.
    if (abs(startValue) > 1f) {
      val count = Ref.FloatRef()
      count.element = startValue
      val firstItemOffset = Ref.FloatRef()
      val animatable = ChannelFactory.create(0f, startValue)
      try {
        ServiceLocator.animateDecay(
          animatable,
          config.state,
          false,
          AnimationCallback(
            lastVelocity = firstItemOffset,
            flingAnimationScope = dispatcher,
            scrollItemIndex = count,
            animation = config,
          ),
        )
      } catch (_: CancellationException) {
        // On cancellation, the animatable's velocity at that moment becomes the returned result.
        count.element = animatable.velocity() as Float
      }
      startValue = count.element
    }
    return startValue
  }
}
