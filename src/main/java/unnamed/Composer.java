package unnamed;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function0;

/**
 * The composer type of the settings pieces (SettingsEntryContent casts its composer
 * argument to it): a wrapper around the real androidx Composer ({@link #real}) that hands each call
 * on to it. Java files of this package that mean androidx's Composer import it by name, which
 * shadows this class.
 */
public class Composer {
    /** The composer of the running composition. */
    public final androidx.compose.runtime.Composer real;

    /** real.getInserting(): read when this wrapper is made and when a node starts. */
    public boolean inserting;

    /** real.getCompositeKeyHashCode(): read when this wrapper is made and by shouldExecute. */
    public long compoundKeyHash;

    public Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        this.inserting = real.getInserting();
        this.compoundKeyHash = real.getCompositeKeyHashCode();
    }

    /** Composer.shouldExecute(parametersChanged, flags): the callers here pass the flags first. */
    public boolean shouldExecute(int changedBit, boolean parametersChanged) {
        boolean execute = real.shouldExecute(parametersChanged, changedBit);
        compoundKeyHash = real.getCompositeKeyHashCode();
        return execute;
    }

    public void skipToGroupEnd() {
        real.skipToGroupEnd();
    }

    public Object rememberedValue() {
        return real.rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        real.updateRememberedValue(value);
    }

    /** The current value of the composition local behind key, as key shows it (Theming.colorScheme: a ThemeColors). */
    public Object consume(LocalKey key) {
        return key.convert(real.consume(key.local));
    }

    public LocalMap currentCompositionLocalMap() {
        return new LocalMap(real.getCurrentCompositionLocalMap());
    }

    public void startReusableNode() {
        real.startReusableNode();
        inserting = real.getInserting();
    }

    public void createNode(Function0 factory) {
        real.createNode(factory);
    }

    public void useNode() {
        real.useNode();
    }

    /** Ends the current node (isNode) or replace group. */
    public void end(boolean isNode) {
        if (isNode) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
    }

    /** The value of a composition local as it stands (RoomScreens: AndroidLocals.LocalContext). */
    public Object consume(CompositionLocal local) {
        return real.consume(local);
    }

    public void startRestartGroup(int key) {
        real.startRestartGroup(key);
    }

    /** Ends the restart group; the scope that comes back (null when nothing read state) takes the restart lambda. */
    public RestartScope endRestartGroup() {
        androidx.compose.runtime.ScopeUpdateScope scope = real.endRestartGroup();
        return scope == null ? null : new RestartScope(scope);
    }

    public void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
    }

    public boolean changed(Object value) {
        return real.changed(value);
    }

    public boolean changed(int value) {
        return real.changed(value);
    }

    public boolean changedInstance(Object value) {
        return real.changedInstance(value);
    }
}
