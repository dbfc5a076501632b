package unnamed;

import java.util.ArrayList;

/**
 * The type byte picks which content this lambda emits; text feeds every branch. Case 12 hardcodes
 * its main text and passes text only to the nested label.
 */
public final class ComposeContent implements ig0 {
   public final byte type;
   public final String text;

   /**
    * The int argument is ignored, so this builds the same object as the (type, text) constructor.
    */
   public ComposeContent(String text, int unused, byte type) {
      this.type = type;
      this.text = text;
   }

   public ComposeContent(byte type, String text) {
      this.type = type;
      this.text = text;
   }

   /**
    * The composer argument is cast to ch0 and the second to Integer change flags. Any other
    * argument types throw ClassCastException.
    */
   @Override   public final Object invoke(Object composer, Object changedValue) {
      byte type = this.type;
      String text = this.text;
      // offset is only advanced in case 13. Everywhere else it is still 0, so `offset != 0` is
      // false and the N condition reduces to (changed & 3) != 2.
      int offset = 0;
      em2 unit = em2.a;
      int one = 1;
      switch (type) {
         case 0:
         {
            int changed = (Integer) changedValue;
            ch0 ch = (ch0) composer;
            // When N returns false, the branch calls Q and emits no text. Every branch returns
            // unit either way.
            if (ch.N(changed & 1, (changed & 3) != 2 ? true : offset != 0)) {
               // Theme and size are read from the composer before text is emitted. Only this
               // branch passes them, plus cc2.c.
               lh2 theme = ((ll2) ch.j(nl2.a)).l;
               long size = ((mp) ch.j(op.a)).s;
               rg2.b(this.text, null, size, 0L, null, null, cc2.c, 0L, null, 0L, 0, false, 0, 0, theme, ch, 0, 0, 130938);
            } else {
               ch.Q();
            }
            return unit;
         }
         case 1:
         {
            int changed = (Integer) changedValue;
            ch0 ch = (ch0) composer;
            if (ch.N(changed & 1, (changed & 3) != 2 ? true : offset != 0)) {
               rg2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.Q();
            }
            return unit;
         }
         case 2:
         {
            int changed = (Integer) changedValue;
            ch0 ch = (ch0) composer;
            if (ch.N(changed & 1, (changed & 3) != 2 ? true : offset != 0)) {
               rg2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.Q();
            }
            return unit;
         }
         case 3:
         {
            int changed = (Integer) changedValue;
            ch0 ch = (ch0) composer;
            if (ch.N(changed & 1, (changed & 3) != 2 ? true : offset != 0)) {
               rg2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.Q();
            }
            return unit;
         }
         case 4:
         {
            ((Integer) changedValue).getClass();
            ch0 ch = (ch0) composer;
            TimelineComposables.j(text, ch, pr0.R(1));
            return unit;
         }
         case 5:
         {
            ((Integer) changedValue).getClass();
            ch0 ch = (ch0) composer;
            TimelineComposables.l(text, ch, pr0.R(1));
            return unit;
         }
         case 6:
         {
            int changed = (Integer) changedValue;
            ch0 ch = (ch0) composer;
            if (ch.N(changed & 1, (changed & 3) != 2 ? true : offset != 0)) {
               rg2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.Q();
            }
            return unit;
         }
         case 7:
         {
            ((Integer) changedValue).getClass();
            ch0 ch = (ch0) composer;
            vs0.e(text, ch, pr0.R(7));
            return unit;
         }
         case 8:
         {
            int changed = (Integer) changedValue;
            ch0 ch = (ch0) composer;
            if (ch.N(changed & 1, (changed & 3) != 2 ? true : offset != 0)) {
               rg2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.Q();
            }
            return unit;
         }
         case 9:
         {
            int changed = (Integer) changedValue;
            ch0 ch = (ch0) composer;
            if (ch.N(changed & 1, (changed & 3) != 2 ? true : offset != 0)) {
               rg2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.Q();
            }
            return unit;
         }
         case 10:
         {
            int changed = (Integer) changedValue;
            ch0 ch = (ch0) composer;
            if (ch.N(changed & 1, (changed & 3) != 2 ? true : offset != 0)) {
               // Only this branch applies a modifier, built from o51.b with 16.0F. Its last two
               // rg2.b arguments differ from the plain branches accordingly.
               r51 modifier = d2.D(o51.b, 16.0F);
               rg2.b(this.text, modifier, 0L, 0L, null, null, cc2.c, 0L, null, 0L, 0, false, 0, 0, null, ch, 48, 0, 262012);
            } else {
               ch.Q();
            }
            return unit;
         }
         case 11:
         {
            int changed = (Integer) changedValue;
            ch0 ch = (ch0) composer;
            if (ch.N(changed & 1, (changed & 3) != 2 ? true : offset != 0)) {
               rg2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.Q();
            }
            return unit;
         }
         case 12:
         {
            int changed = (Integer) changedValue;
            ch0 ch = (ch0) composer;
            // Cases 12 and 13 pass the flag test to N directly, without the always-false offset
            // term.
            if (ch.N(changed & 1, (changed & 3) != 2)) {
               xp provider = vp.a(d2.m, e2.s, ch, 0);
               int hash = Long.hashCode(ch.T);
               jh1 applier = ch.l();
               o51 defaults = o51.b;
               r51 modifier = l8.J(ch, defaults);
               ss.c.getClass();
               // Y opens a node and p(true) at the end closes it. Any new exit from this branch
               // must still reach p(true).
               ch.Y();
               // S chooses between k(wr0.T) and h0. Both paths fall through to the same setters.
               if (ch.S) {
                  ch.k(wr0.T);
               } else {
                  ch.h0();
               }
               // The setters run in this order: provider, applier, hash, then g, then modifier.
               // Keep g between the hash and modifier setters.
               bn2.h(e2.D, ch, provider);
               bn2.h(e2.C, ch, applier);
               Integer boxedHash = hash;
               bn2.h(e2.E, ch, boxedHash);
               bn2.g(ch);
               bn2.h(e2.B, ch, modifier);
               rg2.b("Store it somewhere safe, like a password manager. It's the only way to recover your messages if you lose all your devices.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 6, 0, 262142);
               qa.h(
                  d2.H(defaults, 0.0F, 16.0F, 0.0F, 0.0F, 13),
                  null,
                  oa.m(((mp) ch.j(op.a)).H, ch),
                  null,
                  ma.R(-1968852877, new LabelContent((byte) 1, text), ch),
                  ch,
                  196614,
                  26
               );
               ch.p(true);
            } else {
               ch.Q();
            }
            return unit;
         }
         case 13:
         {
            int changed = (Integer) changedValue;
            ch0 ch = (ch0) composer;
            if (ch.N(changed & 1, (changed & 3) != 2)) {
               vs0.n(4, 4);
               // splits the text into blocks of four characters joined by spaces
               int length = text.length();
               // Worked example: length 10 gives chunkCount 2 and remainder 1, so capacity is 3.
               // "ABCDEFGHIJ" becomes "ABCD EFGH IJ".
               int chunkCount = length / 4;
               int remainder = length % 4 == 0 ? 0 : one;
               ArrayList chunks = new ArrayList(chunkCount + remainder);
               int end;
               // Empty text never enters the loop, so no chunks are added.
               for (; offset >= 0 && offset < length; offset = end) {
                  end = offset + 4;
                  // end is clamped to length, so only the last chunk can be shorter than four
                  // characters.
                  CharSequence chunk = text.subSequence(offset, end >= 0 && end <= length ? end : length);
                  // Throws NullPointerException if subSequence returned null.
                  chunk.getClass();
                  chunks.add(chunk.toString());
               }
               // The chunks are joined with a single space before being emitted.
               rg2.b(ap.k0(chunks, " ", null, null, null, 62), null, 0L, ts0.z(13), null, null, cc2.c, 0L, null, 0L, 0, false, 0, 0, null, ch, 24576, 0, 261998);
            } else {
               ch.Q();
            }
            return unit;
         }
         default:
         {
            int changed = (Integer) changedValue;
            ch0 ch = (ch0) composer;
            if (ch.N(changed & 1, (changed & 3) != 2 ? true : offset != 0)) {
               rg2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.Q();
            }
            return unit;
         }
      }
   }
}
