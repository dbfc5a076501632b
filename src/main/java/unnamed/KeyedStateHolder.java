package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class KeyedStateHolder {
    public final TwoWayConverter factory;
    public final Transition scope;
    public final MutableState stateRef;

    public KeyedStateHolder(Transition scope, TwoWayConverter factory, String label) {
        this.scope = scope;
        this.factory = factory;
        // Starts as null. The EntryRecord is built on the first getOrCreate call.
        this.stateRef = MathUtils.mutableStateOf(null);
    }

    public final EntryRecord getOrCreate(Function1 specFactory, Object target, AnimationVector options, Function1 valueMapper) {
        MutableState stateRef = this.stateRef;
        EntryRecord state = (EntryRecord) stateRef.getValue();
        Transition scope = this.scope;
        // On the first call, initialValue and targetValue both come from the current state. The new
        // child animation is added to the transition.
        if (state == null) {
            Object initialValue = valueMapper.invoke(scope.getCurrentState());
            Object targetValue = valueMapper.invoke(scope.getCurrentState());
            TwoWayConverter factory = this.factory;
            AnimationVector converted = (AnimationVector) factory.getConvertToVector().invoke(targetValue);
            converted.reset$animation_core();
            Transition.TransitionAnimationState child = scope.new TransitionAnimationState(initialValue, converted, factory, "DeferredAnimation");
            state = new EntryRecord(this, child, specFactory, valueMapper);
            stateRef.setValue(state);
            scope.addAnimation$animation_core(child);
        }
        // Later calls only swap in the newest valueMapper and specFactory before calling update().
        state.valueMapper = valueMapper;
        state.specFactory = specFactory;
        state.update(scope.getSegment(), target, options);
        return state;
    }
}
