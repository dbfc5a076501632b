package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** foundation's Row measure policy, named Rows.measurePolicy here. */
final class Rows {
    private Rows() {}

    static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

/** Modifier materialization for a layout node (ComposedModifierKt.materializeModifier). */
final class ModifierMaterializer {
    private ModifierMaterializer() {}

    static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}

/** ComposeUiNode.Companion, named UiNodeFactory.INSTANCE here. */
final class UiNodeFactory {
    private UiNodeFactory() {}

    static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;
}

/** ComposeUiNode.Companion's node constructor. */
final class LayoutNodes {
    private LayoutNodes() {}

    static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();

    /** The same constructor under the settings pieces' name. */
    static final Function0 factory = CONSTRUCTOR;
}

/** Updater.set for layout nodes; the compound key hash is set through set() like the other values. */
final class Updaters {
    private Updaters() {}

    static void set(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** The key hash was already applied by set(SET_KEY_HASH, ...): nothing more to do. */
    static void updateKeyHash(Composer composer) {
    }
}

/** material3's typography local (the theme's text styles). */
final class ThemeLocals {
    private ThemeLocals() {}

    static final ProvidableCompositionLocal LocalTextStyle = TypographyKt.getLocalTypography();
}

/** Composer.Empty, named ComposerConstants.EMPTY here. */
final class ComposerConstants {
    private ComposerConstants() {}

    static final Object EMPTY = Composer.Companion.getEmpty();
}

/** Alignment and layout-node setters under the names used here. */
final class LayoutConstants {
    private LayoutConstants() {}

    static final Alignment.Vertical TOP = Alignment.Companion.getTop();
    static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    static final Alignment TOP_START = Alignment.Companion.getTopStart();
    static final Alignment CENTER = Alignment.Companion.getCenter();
    static final Alignment BOTTOM_END = Alignment.Companion.getBottomEnd();
    static final Alignment.Horizontal START = Alignment.Companion.getStart();

    static Modifier fillMaxSize() {
        return SizeModifiers.fillMaxSize();
    }

    static Modifier align(Modifier modifier, Alignment alignment) {
        return RowScopes.align(modifier, alignment);
    }
}
