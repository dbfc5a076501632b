package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The composer type of RoomHeaderContent (room details): the same wrapper of
 * the real androidx Composer as {@link Composer}, under that file's shrunk member names. {@link #S}
 * and {@link #T} are Composer.inserting and the compound key hash, read as fields there.
 */
public class ch extends Composer {
    /** real.getInserting(), as of the last node started. */
    public boolean S;

    /** real.getCompositeKeyHashCode(), as of the last group or node entered. */
    public long T;

    public ch(androidx.compose.runtime.Composer real) {
        super(real);
        refresh();
    }

    private void refresh() {
        S = real.getInserting();
        T = real.getCompositeKeyHashCode();
    }

    /** changed(value). */
    public boolean f(Object value) {
        return real.changed(value);
    }

    /** changed(value) of an int. */
    public boolean d(int value) {
        return real.changed(value);
    }

    /** changedInstance(value). */
    public boolean h(Object value) {
        return real.changedInstance(value);
    }

    /** shouldExecute(parametersChanged, flags), the flags first. */
    public boolean N(int changedBit, boolean parametersChanged) {
        boolean execute = shouldExecute(changedBit, parametersChanged);
        refresh();
        return execute;
    }

    /** skipToGroupEnd. */
    public void Q() {
        real.skipToGroupEnd();
    }

    /** startReplaceGroup(key). */
    public void V(int key) {
        real.startReplaceGroup(key);
        refresh();
    }

    /** endNode (true) or endReplaceGroup (false). */
    public void p(boolean isNode) {
        end(isNode);
        refresh();
    }

    /** rememberedValue. */
    public Object K() {
        return real.rememberedValue();
    }

    /** updateRememberedValue(value). */
    public void e0(Object value) {
        real.updateRememberedValue(value);
    }

    /** The value of a composition local, as its key shows it (TextStyles.local, ColorSets.local). */
    public Object j(LocalKey key) {
        return consume(key);
    }

    /** currentCompositionLocalMap. */
    public androidx.compose.runtime.CompositionLocalMap l() {
        return real.getCurrentCompositionLocalMap();
    }

    /** startReusableNode. */
    public void Y() {
        startReusableNode();
        refresh();
    }

    /** createNode(factory). */
    public void k(Function0 factory) {
        real.createNode(factory);
    }

    /** useNode. */
    public void h0() {
        real.useNode();
    }
}
