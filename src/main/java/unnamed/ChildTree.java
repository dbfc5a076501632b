/*
 * Abstract base that records a path through nested source groups as a list of stack frames.
 * containsSource searches a group tree for one source key, matched by identity. On a match it
 * appends a frame at each level on the way back out, so frames run from the innermost group to the
 * outermost.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildTree
{
    /**
     * A bare Object when built with b equal to 1, and an ArrayList for any other value; addEntry
     * casts it to ArrayList, so recording frames needs the list form.
     */
    public final Object children;

    public ChildTree(final byte b) {
        switch (b) {
            case 1:
                this.children = new Object();
                return;
            default:
                this.children = new ArrayList<>();
                return;
        }
    }

    /**
     * Searches depth-first, in child order. Example: group G1 holds group G2, which holds key o;
     * the recursive call adds a frame for G2, then G1 adds its own frame, and true is passed back
     * up.
     */
    public boolean containsSource(final int n, final SourceGroup group, final Object o) {
        final ArrayList a = group.childInfos;
        // A group with no child list counts as found and is recorded with the caller's n rather
        // than 0.
        if (a == null) {
            this.addEntry(n, group, null);
            return true;
        }
        for (int size = a.size(), i = 0; i < size; ++i) {
            final Object value = a.get(i);
            if (value instanceof SourceKey) {
                if (value == o) {
                    this.addEntry(0, group, value);
                    return true;
                }
            }
            else {
                // A child that is neither a key nor a group ends the search with false, even if a
                // later sibling would have matched.
                if (!(value instanceof SourceGroup)) {
                    Errors.unexpectedValue("Unexpected child source info ", value);
                    return false;
                }
                if (this.containsSource(n, (SourceGroup)value, o)) {
                    this.addEntry(0, group, value);
                    return true;
                }
            }
        }
        return false;
    }

    public void addEntry(final int n, final SourceGroup group, final Object childInfo) {
        final ComposeStackTraceFrame frame = new ComposeStackTraceFrame(n, null, null);
        ((ArrayList)this.children).add(frame);
    }

    public void addIfMatching(final int n, final Object o, final SourceGroup group, final Object o2) {
        // Goes on only when o equals EmptyMarker.INSTANCE.
        if (!Checks.areEqual(o, EmptyMarker.INSTANCE)) {
            return;
        }
        this.addEntry(n, group, null);
    }

    public abstract void checkWarning(final StateUtils p0);

    public abstract void findPresentStack(final Job2 p0);

    public abstract void getWarningLevel();

    public abstract UnaryFunction reportError(final StateUtils p0);

    public abstract void reportState();
}
