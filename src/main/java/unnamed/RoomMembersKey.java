/*
 * Names a room's member list as a Destination whose key is "members/" plus the room id, so room
 * "abc" gives "members/abc". Equality and hash use only roomId, and key is derived from it, so
 * equal instances share one key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RoomMembersKey implements Destination {
    public final String roomId;
    public final String key;

    public RoomMembersKey(String roomId) {
        // A null roomId throws NullPointerException here, before any field is set.
        roomId.getClass();
        this.roomId = roomId;
        key = "members/".concat(roomId);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoomMembersKey)) {
            return false;
        }
        RoomMembersKey other = (RoomMembersKey) o;
        if (!Intrinsics.areEqual(roomId, other.roomId)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final int hashCode() {
        return roomId.hashCode();
    }

    @Override
    public final String toString() {
        return String.join("", "Members(roomId=", roomId, ")");
    }
}
