/*
 * Encodes and decodes MembershipState values in a byte buffer as a 4-byte int tag followed by any
 * payload. The five plain variants carry only their tag, 1 to 5, and Custom carries tag 6 plus its
 * string. allocationSize must report exactly the bytes that write produces, and read must consume
 * them in the same order, so all three methods have to change together when a variant is added or
 * renumbered. The lift and lower methods pass this converter to shared default implementations.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMembershipState implements FfiConverterRustBuffer<MembershipState> {
   /**
    * Single shared instance; the private constructor keeps callers on this one object.
    */
   public static final FfiConverterTypeMembershipState INSTANCE = new FfiConverterTypeMembershipState();

   private FfiConverterTypeMembershipState() {
   }

   @Override
   public long allocationSize_I7RO_PI(MembershipState value) {
      // Each plain variant needs only the 4 bytes of its int tag, while Custom adds the size of
      // its string. A value that is none of the six reaches the throw, and so does null, because
      // instanceof is false for null.
      if (value instanceof MembershipState.Ban) {
         return 4L;
      } else if (value instanceof MembershipState.Invite) {
         return 4L;
      } else if (value instanceof MembershipState.Join) {
         return 4L;
      } else if (value instanceof MembershipState.Knock) {
         return 4L;
      } else if (value instanceof MembershipState.Leave) {
         return 4L;
      } else if (value instanceof MembershipState.Custom) {
         long customSize = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((MembershipState.Custom)value).getValue());
         return 4L + customSize;
      } else {
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }

   @Override
   public MembershipState liftFromRustBuffer(org.gallarel.rustcomponents.sdk.RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public MembershipState read(ByteBuffer buf) {
      // Tags map back exactly as write assigns them; for example, tag 4 gives Knock. Any other
      // tag, 0 included, is rejected.
      switch(buf.getInt()) {
      case 1:
         return MembershipState.Ban.INSTANCE;
      case 2:
         return MembershipState.Invite.INSTANCE;
      case 3:
         return MembershipState.Join.INSTANCE;
      case 4:
         return MembershipState.Knock.INSTANCE;
      case 5:
         return MembershipState.Leave.INSTANCE;
      case 6:
         return new MembershipState.Custom(FfiConverterString.INSTANCE.read(buf));
      default:
         throw new IllegalStateException("invalid enum value, something is very wrong!!");
      }
   }

   @Override
   public void write(MembershipState value, ByteBuffer buf) {
      if (value instanceof MembershipState.Ban) {
         buf.putInt(1);
      } else if (value instanceof MembershipState.Invite) {
         buf.putInt(2);
      } else if (value instanceof MembershipState.Join) {
         buf.putInt(3);
      } else if (value instanceof MembershipState.Knock) {
         buf.putInt(4);
      } else if (value instanceof MembershipState.Leave) {
         buf.putInt(5);
      } else if (value instanceof MembershipState.Custom) {
         // The tag goes in before the string so that read can pick the Custom case before it reads
         // the payload.
         buf.putInt(6);
         String customValue = ((MembershipState.Custom)value).getValue();
         FfiConverterString.INSTANCE.write(customValue, buf);
      } else {
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }

   @Override
   public org.gallarel.rustcomponents.sdk.RustBuffer.ByValue lowerIntoRustBuffer(MembershipState value) {
      return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public MembershipState lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
   }

   @Override
   public RustBuffer.ByValue lower(MembershipState value) {
      return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
   }
}
