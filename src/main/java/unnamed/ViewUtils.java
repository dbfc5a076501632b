/*
 * Static helpers that parse a version string into a three-number vk2, pack two floats into one
 * long, and find a uv0 stored as a tag on a view or one of its ancestors; two abstract setters
 * complete the class.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.util.List;

public abstract class ViewUtils {
    public static vk2 parseVersion(String str) {
        // The string goes through da2.W with "v" and is split on '-' and '+'. The first piece is
        // split on '.', and each of the first three pieces that is absent or fails to parse in
        // base 10 becomes 0, so pieces "1", "2", "rc" give (1, 2, 0).
        List X = da2.X((CharSequence) ap.f0(da2.X(da2.W(str, "v"), new char[]{'-', '+'})), new char[]{'.'});
        Integer num = 0;
        String str2 = (String) ap.h0(0, X);
        Integer J = str2 != null ? ka2.J(10, str2) : null;
        if (J == null) {
            J = num;
        }
        String str3 = (String) ap.h0(1, X);
        Integer J2 = str3 != null ? ka2.J(10, str3) : null;
        if (J2 == null) {
            J2 = num;
        }
        String str4 = (String) ap.h0(2, X);
        if (str4 != null) {
            Integer J3 = ka2.J(10, str4);
            if (J3 != null) {
                num = J3;
            }
        }
        return new vk2(J, J2, num);
    }

    public abstract void setInteractive(boolean z);

    public abstract void setDragging(boolean z);

    public static final long packFloatPair(float f, float f2) {
        long l = Float.floatToRawIntBits(f);
        // Masking f2's bits keeps sign extension from overwriting f in the high half;
        // packFloatPair(1.0f, 2.0f) is 0x3F80000040000000.
        return Float.floatToRawIntBits(f2) & 4294967295L | l << 32;
    }

    public static final uv0 findOwnerInParents(View view) {
        view.getClass();
        // Stops at the first view carrying a uv0 tag, or when lm2.b returns a parent that is not a
        // View. A null view throws at getClass().
        while (view != null) {
            Object tag = view.getTag(R.id.nested_scrolling_parent_uncoordinated);
            uv0 uv0Var = tag instanceof uv0 ? (uv0) tag : null;
            if (uv0Var != null) {
                return uv0Var;
            }
            ViewParent b = lm2.b(view);
            View view2 = b instanceof View ? (View) b : null;
            view = view2;
        }
        return null;
    }
}
