/*
 * Converts a RoomPowerLevelsValues record to and from the flat byte layout used at the
 * foreign-function boundary. The record is laid out as thirteen longs, one after another, each
 * handled by FfiConverterLong. allocationSize, write and read must all visit the fields in the
 * same order: ban, invite, kick, redact, eventsDefault, stateDefault, usersDefault, roomName,
 * roomAvatar, roomTopic, spaceChild, beacon and beaconInfo. The whole-buffer lift and lower entry
 * points pass this converter to FfiConverterRustBuffer.DefaultImpls. Callers use the single shared
 * INSTANCE, since the constructor is private.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRoomPowerLevelsValues implements FfiConverterRustBuffer<RoomPowerLevelsValues> {
    public static final FfiConverterTypeRoomPowerLevelsValues INSTANCE = new FfiConverterTypeRoomPowerLevelsValues();

    private FfiConverterTypeRoomPowerLevelsValues() {
    }

    @Override
    public long allocationSize_I7RO_PI(RoomPowerLevelsValues value) {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // Adds up the size FfiConverterLong reports for each of the thirteen fields, so the buffer
        // allocated before write has room for all of them. Any field added or removed here must
        // also be added or removed in read and write.
        return ffiConverterLong.allocationSize_I7RO_PI_2(value.getBan()) + ffiConverterLong.allocationSize_I7RO_PI_2(value.getInvite()) + ffiConverterLong.allocationSize_I7RO_PI_2(value.getKick()) + ffiConverterLong.allocationSize_I7RO_PI_2(value.getRedact()) + ffiConverterLong.allocationSize_I7RO_PI_2(value.getEventsDefault()) + ffiConverterLong.allocationSize_I7RO_PI_2(value.getStateDefault()) + ffiConverterLong.allocationSize_I7RO_PI_2(value.getUsersDefault()) + ffiConverterLong.allocationSize_I7RO_PI_2(value.getRoomName()) + ffiConverterLong.allocationSize_I7RO_PI_2(value.getRoomAvatar()) + ffiConverterLong.allocationSize_I7RO_PI_2(value.getRoomTopic()) + ffiConverterLong.allocationSize_I7RO_PI_2(value.getSpaceChild()) + ffiConverterLong.allocationSize_I7RO_PI_2(value.getBeacon()) + ffiConverterLong.allocationSize_I7RO_PI_2(value.getBeaconInfo());
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RoomPowerLevelsValues liftFromRustBuffer(RustBuffer.ByValue byValue) {
        // Hands this converter to the default buffer handling, so decoding of the field bytes goes
        // through the read method below.
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RoomPowerLevelsValues read(ByteBuffer buf) {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // Java evaluates constructor arguments left to right, so each read takes the next long
        // from the buffer in turn. The argument order must therefore match both the constructor's
        // parameter order and the order used in write.
        return new RoomPowerLevelsValues(ffiConverterLong.read(buf), ffiConverterLong.read(buf), ffiConverterLong.read(buf), ffiConverterLong.read(buf), ffiConverterLong.read(buf), ffiConverterLong.read(buf), ffiConverterLong.read(buf), ffiConverterLong.read(buf), ffiConverterLong.read(buf), ffiConverterLong.read(buf), ffiConverterLong.read(buf), ffiConverterLong.read(buf), ffiConverterLong.read(buf));
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public void write(RoomPowerLevelsValues value, ByteBuffer buf) {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // The order of these writes defines the byte layout. It must match read's argument order
        // exactly; otherwise every later field is decoded into the wrong slot.
        ffiConverterLong.write(value.getBan(), buf);
        ffiConverterLong.write(value.getInvite(), buf);
        ffiConverterLong.write(value.getKick(), buf);
        ffiConverterLong.write(value.getRedact(), buf);
        ffiConverterLong.write(value.getEventsDefault(), buf);
        ffiConverterLong.write(value.getStateDefault(), buf);
        ffiConverterLong.write(value.getUsersDefault(), buf);
        ffiConverterLong.write(value.getRoomName(), buf);
        ffiConverterLong.write(value.getRoomAvatar(), buf);
        ffiConverterLong.write(value.getRoomTopic(), buf);
        ffiConverterLong.write(value.getSpaceChild(), buf);
        ffiConverterLong.write(value.getBeacon(), buf);
        ffiConverterLong.write(value.getBeaconInfo(), buf);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RustBuffer.ByValue lowerIntoRustBuffer(RoomPowerLevelsValues roomPowerLevelsValues) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, roomPowerLevelsValues);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RoomPowerLevelsValues lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override // org.gallarel.rustcomponents.sdk.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(RoomPowerLevelsValues roomPowerLevelsValues) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, roomPowerLevelsValues);
    }
}
