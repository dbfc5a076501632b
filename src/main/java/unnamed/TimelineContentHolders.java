/*
 * Static Java entry points for TimelineContentKt's inlined layout code. Measure policies, node
 * construction, composition locals and the remember-slot empty marker are forwarded to foundation,
 * ui and material3, either as a direct call or as a constant read once when its holder class
 * loads. The methods that take a Composer and a changed int are composable calls, so they must run
 * inside the composition of the caller that passes them.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/*
 * The static names that TimelineContentKt calls for its inlined layout code,
 * handing on to foundation/ui/material3 (Java: some of them are published-internal in Kotlin).
 */

/** foundation's Column measure policy. */
final class ColumnLayout {
    private ColumnLayout() {}

    /**
     * columnMeasurePolicy is a composable function, so the composer and changed flags passed here
     * are its hidden composition parameters.
     */
    static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** The same policy for RoomHeaderContent, whose composer is the wrapper. */
    static MeasurePolicy policy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, unnamed.Composer composer, int changed) {
        // Unwraps the wrapper to its real Composer and goes through the same composable call.
        return measurePolicy(arrangement, alignment, composer.real, changed);
    }
}

/** foundation's Row measure policy. */
final class RowLayout {
    private RowLayout() {}

    static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

/** foundation's Box measure policy, and an empty Box. */
final class BoxLayout {
    private BoxLayout() {}

    /**
     * Needs no composer: it picks a policy from the alignment and whether the minimum constraints
     * are passed on to the child.
     */
    static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    static void emptyBox(Modifier modifier, Composer composer, int changed) {
        // A Box with no content, emitted into the given composer.
        BoxKt.Box(modifier, composer, changed);
    }
}

/** Modifier materialization, the list index overflow, the cached audio file icon and the key hash setter. */
final class ComposeSupport {
    private ComposeSupport() {}

    /**
     * Null until a caller builds and stores the icon; it is a mutable static shared by all
     * callers.
     */
    static ImageVector audioFileIcon;

    static Modifier materializeModifier(Composer composer, Modifier modifier) {
        // Resolves the composed modifiers in the chain against this composer (including the
        // composition locals they read) before the chain is set on a node.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    static void throwIndexOverflow() {
        // The same exception and message that Kotlin's indexed collection helpers throw when an
        // index passes Int.MAX_VALUE.
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** The node's compound key hash through its setter (ComposeHelpers.setCompositeKeyHash). */
    static void setKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        // The same forwarding as NodeHelpers.setKeyHash, under the name that other callers use.
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }
}

/** The layout node's composite key hash. */
final class NodeHelpers {
    private NodeHelpers() {}

    static void setKeyHash(int hash, Composer composer, Function2 setter, Composer applyComposer) {
        ComposeHelpers.setCompositeKeyHash(hash, composer, setter, applyComposer);
    }
}

/**
 * Holds the factory that creates layout nodes when a layout emits its node.
 */
final class UiNodes {
    private UiNodes() {}

    /**
     * Each call of this Function0 creates a new node.
     */
    static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
}

final class NodeCompanionHolder {
    private NodeCompanionHolder() {}

    /**
     * The companion whose setters (measure policy, modifier, key hash and others) callers apply to
     * a newly created node.
     */
    static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;
}

final class RememberMarker {
    private RememberMarker() {}

    /**
     * The value that rememberedValue returns for an empty slot; callers compare against it to know
     * that they run for the first time and must compute and store the value.
     */
    static final Object EMPTY = Composer.Companion.getEmpty();
}

final class EmptyModifier {
    private EmptyModifier() {}

    /**
     * The empty modifier chain that every chain starts from.
     */
    static final Modifier INSTANCE = Modifier.Companion;
}

final class ColorLocals {
    private ColorLocals() {}

    /**
     * Each of these locals is read inside composition through the composer, which records the read
     * so that a change of the local recomposes the reader.
     */
    static final CompositionLocal LOCAL_COLOR_SCHEME = ColorSchemeKt.getLocalColorScheme();
}

final class TypographyLocals {
    private TypographyLocals() {}

    static final CompositionLocal LOCAL_TYPOGRAPHY = TypographyKt.getLocalTypography();
}

final class AndroidLocals {
    private AndroidLocals() {}

    /**
     * LocalContext, the Android Context of the view that hosts the composition.
     */
    static final CompositionLocal LOCAL_CONTEXT = AndroidCompositionLocals_androidKt.getLocalContext();

    /** The same local under the name RoomScreens uses. */
    static final CompositionLocal LocalContext = LOCAL_CONTEXT;
}

final class UiLocals {
    private UiLocals() {}

    /**
     * LocalDensity, used to turn dp and sp into pixels.
     */
    static final CompositionLocal LOCAL_DENSITY = CompositionLocalsKt.getLocalDensity();
}

/** The rectangle shape, aspectRatio, and a composition's coroutine scope (rememberCoroutineScope's). */
final class ComposeExtras {
    private ComposeExtras() {}

    static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();

    static Modifier aspectRatio(Modifier modifier, float ratio) {
        // Passing false makes aspectRatio try the width constraints before the height ones.
        return AspectRatioKt.aspectRatio(modifier, ratio, false);
    }

    static CoroutineScope coroutineScope(Composer composer) {
        // Builds a scope whose job is a child of the composition's context; the caller must
        // remember it so it lives as long as its place in the composition.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }
}
