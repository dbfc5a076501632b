/*
 * Encodes ToDeviceEventType values into byte buffers and decodes them back. Every variant is
 * written as a 4-byte int tag from 1 to 19. Only Custom, tag 19, is followed by more data: its
 * string, which FfiConverterTypePrivateString writes and reads. allocationSize_I7RO_PI gives the
 * byte count that write then fills, so the two must agree. read must use the same tag numbers as
 * write, or a value will not survive a round trip. The RustBuffer methods pass this converter to
 * the FfiConverterRustBuffer default implementations.
 */
package uniffi.ruma_events;

import java.nio.ByteBuffer;

import kotlin.NoWhenBranchMatchedException;

public final class FfiConverterTypeToDeviceEventType implements FfiConverterRustBuffer<ToDeviceEventType> {
  /**
   * Sole instance; the constructor is private, so every caller shares this stateless converter.
   */
  public static final FfiConverterTypeToDeviceEventType INSTANCE = new FfiConverterTypeToDeviceEventType();

  private FfiConverterTypeToDeviceEventType() {}

  /**
   * Sizes a value before it is written: 4 bytes for the int tag of any variant, plus, for Custom
   * only, whatever the string converter reports for its text.
   */
  @Override
  public long allocationSize_I7RO_PI(ToDeviceEventType value) {
    return switch (value) {
      case ToDeviceEventType.Dummy unused -> 4L;
      case ToDeviceEventType.RoomKey unused -> 4L;
      case ToDeviceEventType.RoomKeyBundle unused -> 4L;
      case ToDeviceEventType.RoomKeyRequest unused -> 4L;
      case ToDeviceEventType.RoomKeyWithheld unused -> 4L;
      case ToDeviceEventType.ForwardedRoomKey unused -> 4L;
      case ToDeviceEventType.KeyVerificationRequest unused -> 4L;
      case ToDeviceEventType.KeyVerificationReady unused -> 4L;
      case ToDeviceEventType.KeyVerificationStart unused -> 4L;
      case ToDeviceEventType.KeyVerificationCancel unused -> 4L;
      case ToDeviceEventType.KeyVerificationAccept unused -> 4L;
      case ToDeviceEventType.KeyVerificationKey unused -> 4L;
      case ToDeviceEventType.KeyVerificationMac unused -> 4L;
      case ToDeviceEventType.KeyVerificationDone unused -> 4L;
      case ToDeviceEventType.RoomEncrypted unused -> 4L;
      case ToDeviceEventType.SecretRequest unused -> 4L;
      case ToDeviceEventType.SecretSend unused -> 4L;
      case ToDeviceEventType.SecretPush unused -> 4L;
      // Example: if the string converter reports 9 bytes for the text, Custom needs 4 + 9 = 13
      // bytes, matching the tag and then the string that write emits.
      case ToDeviceEventType.Custom custom -> 
        (
            4L + 
            FfiConverterTypePrivateString.INSTANCE.allocationSize_I7RO_PI(custom.getV1())
        );
      // This branch is reached only by a subtype with no case above, and throws.
      default -> {
        throw new NoWhenBranchMatchedException();
      }
    };
  }

  /**
   * Each of the four RustBuffer methods passes this converter to the matching
   * FfiConverterRustBuffer.DefaultImpls method and returns its result unchanged.
   */
  @Override
  public ToDeviceEventType liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
  }

  /**
   * Writes the tag with ByteBuffer.putInt in the buffer's byte order. The buffer must have the
   * room reported by allocationSize_I7RO_PI, or putInt throws BufferOverflowException.
   */
  @Override
  public void write(ToDeviceEventType value, ByteBuffer buf) {
    switch (value) {
      case ToDeviceEventType.Dummy unused -> {
        buf.putInt(1);
      }
      case ToDeviceEventType.RoomKey unused -> {
        buf.putInt(2);
      }
      case ToDeviceEventType.RoomKeyBundle unused -> {
        buf.putInt(3);
      }
      case ToDeviceEventType.RoomKeyRequest unused -> {
        buf.putInt(4);
      }
      case ToDeviceEventType.RoomKeyWithheld unused -> {
        buf.putInt(5);
      }
      case ToDeviceEventType.ForwardedRoomKey unused -> {
        buf.putInt(6);
      }
      case ToDeviceEventType.KeyVerificationRequest unused -> {
        buf.putInt(7);
      }
      case ToDeviceEventType.KeyVerificationReady unused -> {
        buf.putInt(8);
      }
      case ToDeviceEventType.KeyVerificationStart unused -> {
        buf.putInt(9);
      }
      case ToDeviceEventType.KeyVerificationCancel unused -> {
        buf.putInt(10);
      }
      case ToDeviceEventType.KeyVerificationAccept unused -> {
        buf.putInt(11);
      }
      case ToDeviceEventType.KeyVerificationKey unused -> {
        buf.putInt(12);
      }
      case ToDeviceEventType.KeyVerificationMac unused -> {
        buf.putInt(13);
      }
      case ToDeviceEventType.KeyVerificationDone unused -> {
        buf.putInt(14);
      }
      case ToDeviceEventType.RoomEncrypted unused -> {
        buf.putInt(15);
      }
      case ToDeviceEventType.SecretRequest unused -> {
        buf.putInt(16);
      }
      case ToDeviceEventType.SecretSend unused -> {
        buf.putInt(17);
      }
      case ToDeviceEventType.SecretPush unused -> {
        buf.putInt(18);
      }
      case ToDeviceEventType.Custom custom -> {
        // The tag goes first and the string second, the same order in which read consumes them.
        buf.putInt(19);
        FfiConverterTypePrivateString.INSTANCE.write(custom.getV1(), buf);
      }
      default -> throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * Consumes exactly 4 bytes for the tag and, for Custom, the string bytes right after it, leaving
   * the buffer positioned just past this value.
   */
  @Override
  public ToDeviceEventType read(ByteBuffer buf) {
    // Tags 1 to 18 return shared singletons. Tag 19 builds a new Custom from the string that
    // follows the tag. Any other tag throws.
    return switch (buf.getInt()) {
      case 1 -> ToDeviceEventType.Dummy.INSTANCE;
      case 2 -> ToDeviceEventType.RoomKey.INSTANCE;
      case 3 -> ToDeviceEventType.RoomKeyBundle.INSTANCE;
      case 4 -> ToDeviceEventType.RoomKeyRequest.INSTANCE;
      case 5 -> ToDeviceEventType.RoomKeyWithheld.INSTANCE;
      case 6 -> ToDeviceEventType.ForwardedRoomKey.INSTANCE;
      case 7 -> ToDeviceEventType.KeyVerificationRequest.INSTANCE;
      case 8 -> ToDeviceEventType.KeyVerificationReady.INSTANCE;
      case 9 -> ToDeviceEventType.KeyVerificationStart.INSTANCE;
      case 10 -> ToDeviceEventType.KeyVerificationCancel.INSTANCE;
      case 11 -> ToDeviceEventType.KeyVerificationAccept.INSTANCE;
      case 12 -> ToDeviceEventType.KeyVerificationKey.INSTANCE;
      case 13 -> ToDeviceEventType.KeyVerificationMac.INSTANCE;
      case 14 -> ToDeviceEventType.KeyVerificationDone.INSTANCE;
      case 15 -> ToDeviceEventType.RoomEncrypted.INSTANCE;
      case 16 -> ToDeviceEventType.SecretRequest.INSTANCE;
      case 17 -> ToDeviceEventType.SecretSend.INSTANCE;
      case 18 -> ToDeviceEventType.SecretPush.INSTANCE;
      case 19 -> new ToDeviceEventType.Custom(FfiConverterTypePrivateString.INSTANCE.read(buf)
      );
      default -> {
        // An unknown tag, such as 0 or 20, throws RuntimeException after the 4 tag bytes have
        // already been consumed.
        throw new RuntimeException("invalid enum value, something is very wrong!!");
      }
    };
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ToDeviceEventType value) {
    return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
  }

  @Override
  public ToDeviceEventType lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
  }

  @Override
  public RustBuffer.ByValue lower(ToDeviceEventType value) {
    return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
  }
  
}
