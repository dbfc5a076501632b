/*
 * Applies one fixed change to a shared MutableState each time it is invoked, with classId choosing
 * the change: set TRUE, set FALSE, set null, flip a boolean, add one to an integer, or pass false
 * to MatrixUtils.setFlag. Case 27 alone writes nothing and returns the current value cast to
 * StoredValue. Every other case returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ToggleSetter implements Function0 {
    public final byte classId;
    /**
     * The state's value must match what the case reads: cases 3 and 14 cast it to Boolean, 19 to
     * Number and 27 to StoredValue, so a mismatch throws ClassCastException and a null value in 3,
     * 14 or 19 throws NullPointerException.
     */
    public final MutableState state;

    public ToggleSetter(MutableState state, byte b) {
        this.classId = b;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        MutableState state = this.state;
        switch (this.classId) {
            case 0:
                // Case 0 hands the state to MatrixUtils.setFlag instead of writing to it directly.
                MatrixUtils.setFlag(state, false);
                return unit;
            case 1:
                state.setValue(Boolean.TRUE);
                return unit;
            case 2:
                state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                // Reads and writes back in two steps, so false becomes true and true becomes
                // false.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 4:
                state.setValue(Boolean.TRUE);
                return unit;
            case 5:
                state.setValue(null);
                return unit;
            case 6:
                state.setValue(null);
                return unit;
            case 7:
                state.setValue(null);
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                state.setValue(Boolean.TRUE);
                return unit;
            case 11:
                state.setValue(Boolean.TRUE);
                return unit;
            case 12:
                state.setValue(null);
                return unit;
            case 13:
                state.setValue(Boolean.FALSE);
                return unit;
            case 14:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 15:
                state.setValue(Boolean.FALSE);
                return unit;
            case 16:
                state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                state.setValue(Boolean.TRUE);
                return unit;
            case 18:
                state.setValue(Boolean.FALSE);
                return unit;
            case 19:
                // Adds one and boxes the sum as an Integer, so 4 becomes 5, and Integer.MAX_VALUE
                // wraps to Integer.MIN_VALUE.
                state.setValue(Integer.valueOf(((Number) state.getValue()).intValue() + 1));
                return unit;
            case 20:
                state.setValue(Boolean.TRUE);
                return unit;
            case 21:
                state.setValue(Boolean.TRUE);
                return unit;
            case 22:
                state.setValue(Boolean.TRUE);
                return unit;
            case 23:
                state.setValue(Boolean.TRUE);
                return unit;
            case 24:
                state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                state.setValue(null);
                return unit;
            case 26:
                state.setValue(Boolean.FALSE);
                return unit;
            case 27:
                // Returns the state's value rather than the unit, and leaves the state unchanged.
                return (StoredValue) state.getValue();
            // Covers classId 28 and any other byte value, all of which set TRUE.
            default:
                state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
