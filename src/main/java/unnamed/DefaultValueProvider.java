/*
 * Returns a value chosen by kind each time it is invoked with no arguments. Depending on the kind,
 * that is a fixed instance, a fresh object, null, or a thrown IllegalStateException. Kinds 0 to 28
 * have their own branch, and any other value builds a new a22.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.os.Build;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

public final class DefaultValueProvider implements tf0 {
    public final byte kind;

    public DefaultValueProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return mf.a;
            case 1:
                return xf.a;
            case 2:
                // Kinds 2 and 6 throw instead of returning, and the message names the composition
                // local that has no value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 3:
            case 4:
                // Kinds 3, 4, 15, 17, 24 and 28 return null.
                return null;
            case 5:
                u60 holder = xx0.a;
                return e2.X;
            case 6:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 7:
                // Kinds 7, 8, 22 and 26 each call vs0.R with the same empty-string argument on
                // every invoke, and kind 21 passes false instead.
                return vs0.R("");
            case 8:
                return vs0.R("");
            case 9:
                return Boolean.FALSE;
            case 10:
                return e61.a;
            case 11:
                // A new random UUID is made on every call rather than one shared id.
                return UUID.randomUUID();
            case 12:
                zv scope = ma.i(f80.e);
                ma.v(scope, null);
                return scope;
            case 13:
                return new re1();
            case 14:
                return new s8(new PathMeasure());
            case 15:
                return null;
            case 16:
                b00 defaults = c30.a;
                return vz.g;
            case 17:
                return null;
            case 18:
                List sorted = ap.r0((List) e32.a.getValue(), new ke0((byte) 9));
                ArrayList arrayList = new ArrayList();
                // An empty sorted list yields an empty ArrayList.
                if (sorted.size() <= 0) {
                    return arrayList;
                }
                sorted.get(0).getClass();
                u81.b();
                return null;
            case 19:
                List sortedProviders = ap.r0((List) e32.b.getValue(), new ke0((byte) 10));
                ArrayList arrayList2 = new ArrayList();
                int size = sortedProviders.size();
                // One element is added per sorted entry, so the result has the same size as the
                // sorted list. Each element's class depends on whether SDK_INT is at least 28.
                for (int i = 0; i < size; i++) {
                    ((ph0) sortedProviders.get(i)).getClass();
                    arrayList2.add(Build.VERSION.SDK_INT >= 28 ? new fc() : new nh0());
                }
                return arrayList2;
            case 20:
                jq1 instance = new jq1();
                return instance;
            case 21:
                return vs0.R(Boolean.FALSE);
            case 22:
                return vs0.R("");
            case 23:
                // Kinds 13, 14, 20, 23, 25, 27 and the default build a new object on each call, so
                // separate invokes do not share one instance.
                return new dw1(new LinkedHashMap());
            case 24:
                return null;
            case 25:
                return new ty1(0);
            case 26:
                return vs0.R("");
            case 27:
                return new y12(1L);
            case 28:
                return null;
            default:
                return new a22();
        }
    }
}
