package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Holders under the names that the settings pieces (SettingsEntryContent,
// SettingsRowContent) reach as static members; each hands on to the real member, unwrapping the
// pieces' composer wrapper (unnamed.Composer) where the real member takes androidx's Composer.

/** The composable lambda type of SettingsRowContent: a Function2 of (composer, changed). */
interface ComposeFunction2 extends Function2<Object, Object, Object> {
}

/** Composer.Empty, the value of an unset remember slot. */
final class Slots {
    private Slots() {}

    static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
}

/** Modifier.Companion, the empty modifier. */
final class ModifierCompanion {
    private ModifierCompanion() {}

    static final Modifier INSTANCE = Modifier.Companion;
}

/** foundation's Box measure policy (BoxLayout.measurePolicy), wrapped for NodeUpdater.set. */
final class BoxLayouts {
    private BoxLayouts() {}

    static LayoutPolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(BoxLayout.measurePolicy(alignment, propagateMinConstraints));
    }
}

/** The layout node setters of ComposeUiNode.Companion, and Alignment.Center. */
final class NodeAppliers {
    private NodeAppliers() {}

    static final Alignment center = Alignment.Companion.getCenter();
    static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
}

/** ComposeUiNode.Companion's node constructor. */
final class NodeConstructors {
    private NodeConstructors() {}

    static final Function0 factory = LayoutNodes.CONSTRUCTOR;
}

/** Modifier materialization for a layout node (ModifierMaterializer.materialize). */
final class Modifiers {
    private Modifiers() {}

    static Modifier materialize(Composer composer, Modifier modifier) {
        return ModifierMaterializer.materialize(composer.real, modifier);
    }
}

/** material3 Icon (IconView.draw) for SettingsEntryContent. */
final class IconViews {
    private IconViews() {}

    static void Icon(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        IconView.draw(icon, contentDescription, modifier, tint, composer.real, changed, mask);
    }

    static void Icon(VectorIcon icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        IconView.draw(icon.vector, contentDescription, modifier, tint, composer.real, changed, mask);
    }
}

/** material3 Icon (IconView.draw) for SettingsRowContent. */
final class IconContent {
    private IconContent() {}

    static void draw(ImageVector icon, String contentDescription, Modifier modifier, long tint, ComposerHandle composer, int changed, int mask) {
        IconView.draw(icon, contentDescription, modifier, tint, composer.real, changed, mask);
    }

    static void draw(VectorIcon icon, String contentDescription, Modifier modifier, long tint, ComposerHandle composer, int changed, int mask) {
        IconView.draw(icon.vector, contentDescription, modifier, tint, composer.real, changed, mask);
    }
}
