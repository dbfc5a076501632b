package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Holders under ComposeLambda2's names of library members that it reaches only as
// static members; each hands on to the real member (or to the wrapper that Java callers use).

/** Updater.set of the inlined layout code (NodeUpdater.set). */
final class NodeUpdater {
    private NodeUpdater() {}

    static void set(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** The key hash was already applied by set(SET_KEY_HASH, ...): nothing more to do. */
    static void applyKeyHash(Composer composer) {
    }

    /** set() for the settings pieces, whose composer and values are wrapped (unnamed.Composer, LayoutPolicy, LocalMap). */
    static void set(Function2 setter, unnamed.Composer composer, Object value) {
        Updater.set(setter, composer.real, value);
    }

    static void set(Function2 setter, unnamed.Composer composer, LayoutPolicy value) {
        Updater.set(setter, composer.real, value.policy);
    }

    static void set(Function2 setter, unnamed.Composer composer, LocalMap value) {
        Updater.set(setter, composer.real, value.map);
    }

    /** As applyKeyHash: the key hash was already applied by set(). */
    static void commit(unnamed.Composer composer) {
    }
}

/** material3 ListItem (ServiceLocator.listItem) and its private slot layout (ListItemLayout). */
final class ListItems {
    private ListItems() {}

    static void listItem(Function2 headline, Modifier modifier, Function2 overline, Function2 supporting, Function2 leading,
                         Function2 trailing, androidx.compose.material3.ListItemColors colors, Composer composer, int changed, int mask) {
        ServiceLocator.listItem(headline, modifier, overline, supporting, leading, trailing, colors, composer, changed, mask);
    }

    private static Method layout;

    /** material3's private ListItemLayout(leading, trailing, headline, overline, supporting), reached by reflection. */
    static void slotLayout(Function2 leading, Function2 trailing, Function2 headline, Function2 overline, Function2 supporting,
                           Composer composer, int changed) {
        try {
            if (layout == null) {
                Method method = ListItemKt.class.getDeclaredMethod("ListItemLayout", Function2.class, Function2.class, Function2.class,
                        Function2.class, Function2.class, Composer.class, int.class);
                method.setAccessible(true);
                layout = method;
            }
            layout.invoke(null, leading, trailing, headline, overline, supporting, composer, changed);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

/** material3 HorizontalDivider (ArchHandler.HorizontalDivider). */
final class UiExtras {
    private UiExtras() {}

    static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        ArchHandler.HorizontalDivider(modifier == null ? Modifier.Companion : modifier, thickness, color, composer, changed, mask);
    }
}

/** material3 Button (Controls.button). */
final class Buttons {
    private Buttons() {}

    static void button(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object interactionSource,
                       Object content, Composer composer, int changed, int mask) {
        Controls.button(onClick, modifier, enabled, content, composer, mask);
    }
}

/** kotlin.collections' index overflow (ComposeUtil.throwIndexOverflow). */
final class ComposeUtil {
    private ComposeUtil() {}

    static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
