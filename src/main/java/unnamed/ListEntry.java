/*
 * Tracks a list element with its position, its owning list and optional start and end values and
 * anchors; it counts as attached only while the owning list holds it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListEntry implements Attachable
{
    public final int index;
    public final List owner;
    public Float startValue;
    public Float endValue;
    public Anchor startAnchor;
    public Anchor endAnchor;

    public ListEntry(int index, ArrayList owner)
    {
        this.index = index;
        this.owner = owner;
        this.startValue = null;
        this.endValue = null;
        this.startAnchor = null;
        this.endAnchor = null;
    }

    @Override
    public final boolean isAttached()
    {
        // contains relies on equals, which this class does not override, so only this exact
        // instance counts, not an equal copy.
        if (this.owner.contains(this)) return true;
        else return false;
    }
}
