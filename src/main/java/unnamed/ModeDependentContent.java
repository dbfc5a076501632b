/*
 * Composable lambda body whose mode byte picks one of two UIs, both wiring the same callback into
 * a remembered CallbackAction. Mode 0 shows an action button only while the state holds
 * RoomFilterKind.ALL. Any other mode always shows an icon button whose icon content reads the
 * state. Each remembered action is rebuilt only when the callback changes or the slot is still
 * empty, so recompositions reuse one instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModeDependentContent implements Function2 {
    public final byte mode;
    public final ActionSink callback;
    public final State themeState;

    public ModeDependentContent(ActionSink callback, State themeState, byte mode) {
        this.mode = mode;
        this.callback = callback;
        this.themeState = themeState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte mode = this.mode;

        switch (mode) {
            case 0: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                // The low two bits of flags equal 2 when the caller reports no change. In that
                // case shouldExecute may choose to skip the group through skipToGroupEnd.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The state value is cast to RoomFilterKind, so a value of another type
                    // throws.
                    boolean isVisible = (RoomFilterKind) this.themeState.getValue() == RoomFilterKind.ALL;
                    // The group key differs between the shown and hidden cases, so switching
                    // between them starts a fresh group rather than reusing the other case's
                    // slots.
                    composer.startReplaceGroup(isVisible ? -281871040 : -147997493);

                    if (isVisible) {
                        boolean dependencyChanged = composer.changed(this.callback);
                        Object value = composer.rememberedValue();
                        // EmptyHolder.EMPTY marks a slot never written, so the first composition
                        // always creates the action.
                        if (dependencyChanged || value == EmptyHolder.EMPTY) {
                            // This branch builds CallbackAction in mode 9 and the icon-button
                            // branch uses mode 10.
                            value = new CallbackAction(this.callback, (byte) 9);
                            composer.updateRememberedValue(value);
                        }

                        ChannelFactory.ActionButton(
                                (Function0) value,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                PreconditionUtil.DEFAULT,
                                composer,
                                805306368,
                                510
                        );
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean dependencyChanged = composer.changed(this.callback);
                    Object value = composer.rememberedValue();
                    if (dependencyChanged || value == EmptyHolder.EMPTY) {
                        value = new CallbackAction(this.callback, (byte) 10);
                        composer.updateRememberedValue(value);
                    }

                    // The icon slot is a composable lambda, key -1420378627, that renders
                    // ThemeContent over the same state. That way the icon follows the state even
                    // though this branch does not read it directly.
                    UiComponents.IconButton(
                            (Function0) value,
                            null,
                            false,
                            null,
                            null,
                            BitMaskUtil.composableLambda(
                                    -1420378627,
                                    new ThemeContent(this.themeState, (byte) 0),
                                    composer
                            ),
                            composer,
                            1572864,
                            62
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
