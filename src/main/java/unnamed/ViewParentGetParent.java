/*
 * Shared function object that returns a ViewParent's parent, so getParent can be passed where a
 * one-argument function is needed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import android.view.ViewParent;

public final class ViewParentGetParent extends FunctionReferenceImpl implements Function1 {
    public static final ViewParentGetParent INSTANCE =
            new ViewParentGetParent(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ViewParentGetParent(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 must be a ViewParent or the cast throws, and a parent at the top of the hierarchy
        // yields null.
        return ((ViewParent) p0).getParent();
    }
}
