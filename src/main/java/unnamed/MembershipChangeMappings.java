/*
 * Gives each MembershipChange ordinal a case number for a switch over the enum; the table fills
 * once in the static block when the class loads.
 */
package unnamed;

import org.gallarel.rustcomponents.sdk.MembershipChange;

/** The switch map of TimelineItemMapper's membership classes: 1 and 2 are joins, 3 is a leave. */
public final class MembershipChangeMappings {
    /**
     * Sized by values().length, so each constant's ordinal has a slot; constants the static block
     * skips keep Java's default 0.
     */
    public static final int[] $SwitchMap$org$matrix$rustcomponents$sdk$MembershipChange = new int[MembershipChange.values().length];

    static {
        $SwitchMap$org$matrix$rustcomponents$sdk$MembershipChange[MembershipChange.JOINED.ordinal()] = 1;
        $SwitchMap$org$matrix$rustcomponents$sdk$MembershipChange[MembershipChange.INVITATION_ACCEPTED.ordinal()] = 2;
        $SwitchMap$org$matrix$rustcomponents$sdk$MembershipChange[MembershipChange.LEFT.ordinal()] = 3;
    }

    private MembershipChangeMappings() {
    }
}
