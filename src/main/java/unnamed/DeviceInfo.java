/*
 * Immutable description of a device by id, display name, last-seen timestamp and last-seen IP,
 * with value-based equality, hashing and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo {
    public final String id;
    public final String name;
    public final long lastSeenTs;
    public final String lastSeenIp;

    /**
     * The argument order differs from the field order: lastSeenIp comes before lastSeenTs.
     */
    public DeviceInfo(String id, String name, String lastSeenIp, long lastSeenTs) {
        this.id = id;
        this.name = name;
        this.lastSeenTs = lastSeenTs;
        this.lastSeenIp = lastSeenIp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DeviceInfo) {
                DeviceInfo q = (DeviceInfo) o;
                // id is compared with equals and so must be non-null. name and lastSeenIp go
                // through Intrinsics.areEqual and may be null.
                if (id.equals(q.id) && Intrinsics.areEqual(name, q.name)) {
                    if (lastSeenTs == q.lastSeenTs) {
                        return Intrinsics.areEqual(lastSeenIp, q.lastSeenIp);
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields with a multiply-by-31 chain, counting a null name or IP as 0,
        // so equal devices hash alike.
        int itemhash = id.hashCode() * 31;
        String sshash = name;
        int value = (
                (itemhash + (sshash == null ? 0 : sshash.hashCode())) * 31
                + Long.hashCode(lastSeenTs)) * 31;
        sshash = lastSeenIp;
        return value + (sshash != null ? sshash.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder ret = new StringBuilder("Device(id=").append(id).append(", name=").append(name).append(", lastSeenTs=");
        ret.append(lastSeenTs).append(", lastSeenIp=").append(lastSeenIp).append(")");
        return ret.toString();
    }
}
