package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function1;

/**
 * The animation that a KeyedStateHolder created in its transition, and how its target follows the
 * transition's state.
 */
public final class EntryRecord {
    public final KeyedStateHolder owner;
    public final Transition.TransitionAnimationState entry;
    public Function1 specFactory;
    public Function1 valueMapper;

    public EntryRecord(KeyedStateHolder owner, Transition.TransitionAnimationState entry, Function1 specFactory, Function1 valueMapper) {
        this.owner = owner;
        this.entry = entry;
        this.specFactory = specFactory;
        this.valueMapper = valueMapper;
    }

    /**
     * Points the animation at the value of the segment's target state, with the spec made for the
     * segment.
     */
    public void update(Transition.Segment segment, Object target, AnimationVector options) {
        entry.updateTargetValue$animation_core(valueMapper.invoke(segment.getTargetState()), (FiniteAnimationSpec) specFactory.invoke(segment));
    }
}
