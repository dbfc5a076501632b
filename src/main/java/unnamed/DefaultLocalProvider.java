/*
 * Supplies the fallback value for a composition local, picked by the id byte given at
 * construction. Ids 0–11, 14 and 15 name a local that has to be provided and report it through
 * CompositionLocals.noLocalProvidedFor. Id 16 reports an error and throws, and id 21 throws
 * IllegalStateException. The remaining ids return a default: null, a float of 1.0, a boolean, a
 * main-looper Handler, a shared instance, or a newly built object. Ids 19 and 26–28 build a new
 * object on every call, so no two calls share one instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class DefaultLocalProvider implements Function0 {

    /**
     * Selects the switch branch in invoke; any id outside 0–28 falls to the default branch and
     * yields null.
     */
    public final byte id;

    public DefaultLocalProvider(byte b) {
        this.id = b;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        switch (i) {
            case 0:
                CompositionLocals.noLocalProvidedFor("LocalAutofillManager");
                // The throw null closes the branch, so no path returns a value once a missing
                // local has been reported; the same pattern repeats for each required local below.
                throw null;
            case 1:
                CompositionLocals.noLocalProvidedFor("LocalClipboardManager");
                throw null;
            case 2:
                CompositionLocals.noLocalProvidedFor("LocalClipboard");
                throw null;
            case 3:
                CompositionLocals.noLocalProvidedFor("LocalGraphicsContext");
                throw null;
            case 4:
                CompositionLocals.noLocalProvidedFor("LocalFontFamilyResolver");
                throw null;
            case 5:
                CompositionLocals.noLocalProvidedFor("LocalDensity");
                throw null;
            case 6:
                CompositionLocals.noLocalProvidedFor("LocalFocusManager");
                throw null;
            case 7:
                CompositionLocals.noLocalProvidedFor("LocalFontLoader");
                throw null;
            case 8:
                CompositionLocals.noLocalProvidedFor("LocalHapticFeedback");
                throw null;
            case 9:
                CompositionLocals.noLocalProvidedFor("LocalInputManager");
                throw null;
            case 10:
                CompositionLocals.noLocalProvidedFor("LocalLayoutDirection");
                throw null;
            case 11:
                CompositionLocals.noLocalProvidedFor("LocalProvidableLocaleList");
                throw null;
            case 12:
                return null;
            case 13:
                return null;
            case 14:
                CompositionLocals.noLocalProvidedFor("LocalTextToolbar");
                throw null;
            case 15:
                CompositionLocals.noLocalProvidedFor("LocalUriHandler");
                throw null;
            case 16:
                ComposeErrors.reportError("Unexpected call to default provider");
                throw new UnexpectedCallException();
            case 17:
                return Float.valueOf(1.0f);
            case 18:
                return Boolean.TRUE;
            case 19:
                // The Handler is bound to the main looper, so work posted to it runs on the main
                // thread whichever thread called invoke.
                return new Handler(Looper.getMainLooper());
            case 20:
                return Boolean.FALSE;
            case 21:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 22:
                Dispatcher dispatcher = DispatcherDefaults.main;
                return Runtimes.INSTANCE.defaultContext;
            case 23:
                return (Appearance) AppearanceState.current.getValue();
            case 24:
                LocalKey localKey = LayoutHolder.LOCAL;
                return OwnerDefaults.INSTANCE;
            case 25:
                return null;
            case 26:
                return new FloatComparator(48.0f);
            case 27:
                return new LayoutNode(3);
            case 28:
                // Scroll state starting at item index 0 with offset 0.
                return new ListScrollState(0, 0);
            default:
                return null;
        }
    }
}
