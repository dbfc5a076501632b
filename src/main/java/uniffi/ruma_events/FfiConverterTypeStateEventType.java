/*
 * Encodes and decodes StateEventType values to and from a ByteBuffer for the FFI boundary, using a
 * 4-byte int tag per variant. Tags 1 to 27 map to the variants that carry no data. Tag 28 marks
 * Custom, whose tag is followed by a string encoded by FfiConverterTypePrivateString. read, write
 * and allocationSize_I7RO_PI must share one tag-to-variant mapping, because bytes produced by
 * write are later parsed by read. The four RustBuffer entry points pass this converter to the
 * shared defaults in FfiConverterRustBuffer.DefaultImpls.
 */
package uniffi.ruma_events;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class FfiConverterTypeStateEventType implements FfiConverterRustBuffer<StateEventType> {
  /**
   * Shared converter object; it has no fields, so this one object can serve every call.
   */
  public static final FfiConverterTypeStateEventType INSTANCE = new FfiConverterTypeStateEventType();

  /**
   * Private so that other classes reach the converter only through INSTANCE.
   */
  private FfiConverterTypeStateEventType() {}

  /**
   * Reads one value starting at the buffer's current position and leaves the position just past
   * it, so a caller decoding several values in a row can read the next one straight away.
   */
  @Override
  public StateEventType read(ByteBuffer buf) {
    // getInt consumes four bytes in the buffer's configured byte order. For example, a tag of 13
    // yields RoomMember.INSTANCE and nothing more is read.
    switch (buf.getInt()) {
	case 1: return StateEventType.PolicyRuleRoom.INSTANCE;
	case 2: return StateEventType.PolicyRuleServer.INSTANCE;
	case 3: return StateEventType.PolicyRuleUser.INSTANCE;
	case 4: return StateEventType.RoomAvatar.INSTANCE;
	case 5: return StateEventType.RoomCanonicalAlias.INSTANCE;
	case 6: return StateEventType.RoomCreate.INSTANCE;
	case 7: return StateEventType.RoomEncryption.INSTANCE;
	case 8: return StateEventType.RoomGuestAccess.INSTANCE;
	case 9: return StateEventType.RoomHistoryVisibility.INSTANCE;
	case 10: return StateEventType.RoomImagePack.INSTANCE;
	case 11: return StateEventType.RoomJoinRules.INSTANCE;
	case 12: return StateEventType.RoomLanguage.INSTANCE;
	case 13: return StateEventType.RoomMember.INSTANCE;
	case 14: return StateEventType.RoomName.INSTANCE;
	case 15: return StateEventType.RoomPinnedEvents.INSTANCE;
	case 16: return StateEventType.RoomPolicy.INSTANCE;
	case 17: return StateEventType.RoomPowerLevels.INSTANCE;
	case 18: return StateEventType.RoomRetention.INSTANCE;
	case 19: return StateEventType.RoomServerAcl.INSTANCE;
	case 20: return StateEventType.RoomThirdPartyInvite.INSTANCE;
	case 21: return StateEventType.RoomTombstone.INSTANCE;
	case 22: return StateEventType.RoomTopic.INSTANCE;
	case 23: return StateEventType.SpaceChild.INSTANCE;
	case 24: return StateEventType.SpaceParent.INSTANCE;
	case 25: return StateEventType.BeaconInfo.INSTANCE;
	case 26: return StateEventType.CallMember.INSTANCE;
	case 27: return StateEventType.MemberHints.INSTANCE;
	// Only the Custom tag carries a payload: the string is read right after the tag, so its bytes
	// must directly follow the tag in the buffer.
	case 28: return new StateEventType.Custom(
            FfiConverterTypePrivateString.INSTANCE.read(buf)
        );
            // A tag outside 1 to 28 means writer and reader disagree on the layout.
            default:
                throw new RuntimeException("invalid enum value, something is very wrong!!");
    }
  }

  /**
   * Returns the exact number of bytes write will emit for this value, so a buffer can be sized
   * before writing. Each data-free variant costs just the 4-byte tag.
   */
  @Override
  public long allocationSize_I7RO_PI(StateEventType value) {
    if (value instanceof StateEventType.PolicyRuleRoom) {
            return 4L;
    }
    if (value instanceof StateEventType.PolicyRuleServer) {
            return 4L;
    }
    if (value instanceof StateEventType.PolicyRuleUser) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomAvatar) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomCanonicalAlias) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomCreate) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomEncryption) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomGuestAccess) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomHistoryVisibility) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomImagePack) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomJoinRules) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomLanguage) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomMember) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomName) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomPinnedEvents) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomPolicy) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomPowerLevels) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomRetention) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomServerAcl) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomThirdPartyInvite) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomTombstone) {
            return 4L;
    }
    if (value instanceof StateEventType.RoomTopic) {
            return 4L;
    }
    if (value instanceof StateEventType.SpaceChild) {
            return 4L;
    }
    if (value instanceof StateEventType.SpaceParent) {
            return 4L;
    }
    if (value instanceof StateEventType.BeaconInfo) {
            return 4L;
    }
    if (value instanceof StateEventType.CallMember) {
            return 4L;
    }
    if (value instanceof StateEventType.MemberHints) {
            return 4L;
    }
    if (value instanceof StateEventType.Custom) {
            // Custom needs the string's own encoded size plus the 4-byte tag; a string whose
            // converter reports 10 bytes gives 14.
            return (
                FfiConverterTypePrivateString.INSTANCE.allocationSize_I7RO_PI(((StateEventType.Custom) value).getV1()) + 4L
            );
    }
    // Reached only by a value that matches none of the checks above; the return after it gives
    // Java the value it requires on every path.
    CoroutineIntrinsics.unreachable();
    return 0L;
  }

  /**
   * Passes this converter to the shared default, so lifting uses the encoding defined in this
   * class.
   */
  @Override
  public StateEventType liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  /**
   * Writes the tag and, for Custom, the string payload at the buffer's current position; the
   * buffer must have at least allocationSize_I7RO_PI(value) bytes remaining. The checks run in tag
   * order, so RoomPowerLevels is written as 17 after sixteen failed checks.
   */
  @Override
  public void write(StateEventType value, ByteBuffer buf) {
    if (value instanceof StateEventType.PolicyRuleRoom) {
            // Each tag written here must equal the case label that read maps back to the same
            // variant; PolicyRuleRoom is 1 in both methods.
            buf.putInt(1);
    } else if (value instanceof StateEventType.PolicyRuleServer) {
            buf.putInt(2);
    } else if (value instanceof StateEventType.PolicyRuleUser) {
            buf.putInt(3);
    } else if (value instanceof StateEventType.RoomAvatar) {
            buf.putInt(4);
    } else if (value instanceof StateEventType.RoomCanonicalAlias) {
            buf.putInt(5);
    } else if (value instanceof StateEventType.RoomCreate) {
            buf.putInt(6);
    } else if (value instanceof StateEventType.RoomEncryption) {
            buf.putInt(7);
    } else if (value instanceof StateEventType.RoomGuestAccess) {
            buf.putInt(8);
    } else if (value instanceof StateEventType.RoomHistoryVisibility) {
            buf.putInt(9);
    } else if (value instanceof StateEventType.RoomImagePack) {
            buf.putInt(10);
    } else if (value instanceof StateEventType.RoomJoinRules) {
            buf.putInt(11);
    } else if (value instanceof StateEventType.RoomLanguage) {
            buf.putInt(12);
    } else if (value instanceof StateEventType.RoomMember) {
            buf.putInt(13);
    } else if (value instanceof StateEventType.RoomName) {
            buf.putInt(14);
    } else if (value instanceof StateEventType.RoomPinnedEvents) {
            buf.putInt(15);
    } else if (value instanceof StateEventType.RoomPolicy) {
            buf.putInt(16);
    } else if (value instanceof StateEventType.RoomPowerLevels) {
            buf.putInt(17);
    } else if (value instanceof StateEventType.RoomRetention) {
            buf.putInt(18);
    } else if (value instanceof StateEventType.RoomServerAcl) {
            buf.putInt(19);
    } else if (value instanceof StateEventType.RoomThirdPartyInvite) {
            buf.putInt(20);
    } else if (value instanceof StateEventType.RoomTombstone) {
            buf.putInt(21);
    } else if (value instanceof StateEventType.RoomTopic) {
            buf.putInt(22);
    } else if (value instanceof StateEventType.SpaceChild) {
            buf.putInt(23);
    } else if (value instanceof StateEventType.SpaceParent) {
            buf.putInt(24);
    } else if (value instanceof StateEventType.BeaconInfo) {
            buf.putInt(25);
    } else if (value instanceof StateEventType.CallMember) {
            buf.putInt(26);
    } else if (value instanceof StateEventType.MemberHints) {
            buf.putInt(27);
    } else {
            // Any value that matches no branch above writes nothing and throws.
            // Adding a variant means adding a branch here, in read and in allocationSize_I7RO_PI.
            if (!(value instanceof StateEventType.Custom)) {
                CoroutineIntrinsics.unreachable();
                return;
            }
            // The tag must come before the string because read decodes the tag first and reads the
            // string only once it has seen 28.
            buf.putInt(28);
            // The string converter writes the payload right after the tag and advances the buffer
            // position past it.
            FfiConverterTypePrivateString.INSTANCE.write(((StateEventType.Custom) value).getV1(), buf);
    }
  }

  /**
   * Passes this converter to the shared default, so lowering a value uses the tags and payload
   * layout defined above.
   */
  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(StateEventType value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  /**
   * Same delegation as liftFromRustBuffer, so lift decodes with the same mapping as read.
   */
  @Override
  public StateEventType lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  /**
   * Same delegation as lowerIntoRustBuffer, so lower and lift stay consistent with write and read.
   */
  @Override
  public RustBuffer.ByValue lower(StateEventType value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
}
