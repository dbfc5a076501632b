/*
 * Immutable value that pairs a display label with a Function action. Equality, hashing and
 * toString all use exactly these two fields, so two instances with equal label and equal action
 * behave the same as map keys or set members.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityAction {
    public final String label;
    public final Function action;

    public AccessibilityAction(String label, Function action) {
        this.label = label;
        this.action = action;
    }

    /**
     * Equal only when both label and action match under Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument also fails instanceof, so equals(null) returns false here.
        if (!(other instanceof AccessibilityAction)) {
            return false;
        }

        AccessibilityAction thatAction = (AccessibilityAction) other;
        String thatLabel = thatAction.label;

        if (!Intrinsics.areEqual(this.label, thatLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, thatAction.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * labelHash + actionHash, with 0 for a null field; for label "a" (hash
        // 97) and a null action the result is 3007.
        int hash = 0;
        String label = this.label;
        if (label != null) {
            hash = label.hashCode();
        }
        hash *= 31;

        int actionHash = 0;
        Function handler = this.action;
        if (handler != null) {
            actionHash = ((Object)handler).hashCode();
        }
        hash += actionHash;
        return hash;
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
