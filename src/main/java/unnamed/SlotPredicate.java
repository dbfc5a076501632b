/*
 * Answers isSatisfied by casting the slot's e field to CallSiteDescriptor on each call, then
 * passing it with the stored index to the owner's Q0 and returning its result.
 */
package unnamed;

public final class SlotPredicate implements li {
    public final at0 owner;
    public final TimelineHolder slot;
    public final int index;

    public SlotPredicate(at0 owner, TimelineHolder slot, int index) {
        this.owner = owner;
        this.slot = slot;
        this.index = index;
    }

    @Override
    public final boolean isSatisfied() {
        CallSiteDescriptor descriptor = (CallSiteDescriptor) this.slot.e;
        int index = this.index;
        return this.owner.Q0(descriptor, index);
    }
}
