/*
 * A Compose content lambda that shows one captured string in a way chosen by a type byte fixed at
 * construction. The Compose runtime calls invoke with a Composer and an Integer change mask, and
 * invoke always returns Unit. Most branches check with the composer whether work is needed and
 * then emit ActionButton.text, or call skipToGroupEnd. Cases 4, 5 and 7 hand the string to
 * TimelineComposables or MathUtils. Case 12 builds a column node holding a fixed notice and a Card
 * around a LabelContent. Case 13 shows the string in monospace blocks of four characters.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SlidingWindowKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContent implements Function2 {
   /**
    * Read only by invoke's switch; values 0 to 13 have their own case and any other value takes
    * the default branch.
    */
   public final byte type;
   /**
    * Shown or passed on by every branch; case 12 hands it only to the nested LabelContent, and its
    * own text call shows a fixed sentence.
    */
   public final String text;

   /**
    * The int argument is never read, so this constructor gives the same result as the (byte,
    * String) one.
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
    * changedValue must be a non-null Integer and composer a Composer, or the casts and unboxing
    * throw before anything is emitted.
    */
   @Override   public final Object invoke(Object composer, Object changedValue) {
      byte type = this.type;
      String text = this.text;
      // Stays 0 for every branch except 13, so each guard reads offset != 0 as false; case 13
      // reuses it as the start index of the current chunk.
      int offset = 0;
      Unit unit = Unit.INSTANCE;
      // Only case 13 uses it, to reserve one extra list slot for a shorter final chunk.
      int one = 1;
      // Cases 1, 2, 3, 6, 8, 9, 11 and the default run the same code: plain text with no modifier,
      // font or style.
      switch (type) {
         case 0:
         {
            int changed = (Integer) changedValue;
            Composer ch = (Composer) composer;
            // Because offset is 0, the first argument reduces to (changed & 3) != 2; for example
            // changed = 2 gives false and lets shouldExecute skip, while changed = 3 gives true.
            if (ch.shouldExecute((changed & 3) != 2 ? true : offset != 0, changed & 1)) {
               // Theme and size are read from the composer before text is emitted. Only this
               // branch passes them, plus FontFamily.Monospace.
               TextStyle theme = ((Typography) ch.consume(TypographyKt.getLocalTypography())).getBodySmall();
               long size = MaterialColors.onSurfaceVariant((ColorScheme) ch.consume(ColorSchemeKt.getLocalColorScheme()));
               ActionButton.text(this.text, null, size, 0L, null, null, FontFamily.Companion.getMonospace(), 0L, null, 0L, 0, false, 0, 0, theme, ch, 0, 0, 130938);
            } else {
               // Skipping keeps what this group emitted on an earlier pass instead of emitting the
               // text again.
               ch.skipToGroupEnd();
            }
            return unit;
         }
         case 1:
         {
            int changed = (Integer) changedValue;
            Composer ch = (Composer) composer;
            if (ch.shouldExecute((changed & 3) != 2 ? true : offset != 0, changed & 1)) {
               ActionButton.text(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.skipToGroupEnd();
            }
            return unit;
         }
         case 2:
         {
            int changed = (Integer) changedValue;
            Composer ch = (Composer) composer;
            if (ch.shouldExecute((changed & 3) != 2 ? true : offset != 0, changed & 1)) {
               ActionButton.text(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.skipToGroupEnd();
            }
            return unit;
         }
         case 3:
         {
            int changed = (Integer) changedValue;
            Composer ch = (Composer) composer;
            if (ch.shouldExecute((changed & 3) != 2 ? true : offset != 0, changed & 1)) {
               ActionButton.text(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.skipToGroupEnd();
            }
            return unit;
         }
         case 4:
         {
            ((Integer) changedValue).getClass();
            Composer ch = (Composer) composer;
            // There is no skip check here, so the call always runs. It gets updateChangedFlags(1)
            // instead of the incoming mask, and the getClass call above only forces a null check
            // of that mask.
            TimelineComposables.j(text, ch, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 5:
         {
            ((Integer) changedValue).getClass();
            Composer ch = (Composer) composer;
            // Same pattern as case 4, but the string goes to TimelineComposables.l.
            TimelineComposables.l(text, ch, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         case 6:
         {
            int changed = (Integer) changedValue;
            Composer ch = (Composer) composer;
            if (ch.shouldExecute((changed & 3) != 2 ? true : offset != 0, changed & 1)) {
               ActionButton.text(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.skipToGroupEnd();
            }
            return unit;
         }
         case 7:
         {
            ((Integer) changedValue).getClass();
            Composer ch = (Composer) composer;
            // Same pattern as cases 4 and 5, except that MathUtils.sectionHeader gets
            // updateChangedFlags(7) instead of 1.
            MathUtils.sectionHeader(text, ch, RecomposeScopeImplKt.updateChangedFlags(7));
            return unit;
         }
         case 8:
         {
            int changed = (Integer) changedValue;
            Composer ch = (Composer) composer;
            if (ch.shouldExecute((changed & 3) != 2 ? true : offset != 0, changed & 1)) {
               ActionButton.text(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.skipToGroupEnd();
            }
            return unit;
         }
         case 9:
         {
            int changed = (Integer) changedValue;
            Composer ch = (Composer) composer;
            if (ch.shouldExecute((changed & 3) != 2 ? true : offset != 0, changed & 1)) {
               ActionButton.text(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.skipToGroupEnd();
            }
            return unit;
         }
         case 10:
         {
            int changed = (Integer) changedValue;
            Composer ch = (Composer) composer;
            if (ch.shouldExecute((changed & 3) != 2 ? true : offset != 0, changed & 1)) {
               // Only this branch applies a modifier, built from Modifier.Companion with 16.0F. Its last two
               // ActionButton.text arguments differ from the plain branches accordingly.
               Modifier modifier = PaddingKt.padding(Modifier.Companion, 16.0F);
               ActionButton.text(this.text, modifier, 0L, 0L, null, null, FontFamily.Companion.getMonospace(), 0L, null, 0L, 0, false, 0, 0, null, ch, 48, 0, 262012);
            } else {
               ch.skipToGroupEnd();
            }
            return unit;
         }
         case 11:
         {
            int changed = (Integer) changedValue;
            Composer ch = (Composer) composer;
            if (ch.shouldExecute((changed & 3) != 2 ? true : offset != 0, changed & 1)) {
               ActionButton.text(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.skipToGroupEnd();
            }
            return unit;
         }
         case 12:
         {
            int changed = (Integer) changedValue;
            Composer ch = (Composer) composer;
            // Uses the same test as the other guarded branches, written without the offset term.
            if (ch.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Children are stacked from the top and aligned to the start edge.
               MeasurePolicy provider = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), ch, 0);
               // The key hash, the current locals and the materialized modifier are all read
               // before the node is opened, so the setters below can write them into it.
               int hash = ch.getCompoundKeyHash();
               CompositionLocalMap applier = ch.getCurrentCompositionLocalMap();
               Modifier.Companion defaults = Modifier.Companion;
               Modifier modifier = ComposedModifierKt.materializeModifier(ch, defaults);
               ComposeUiNode.Companion.getClass();
               // Opens the layout node that the two children below go into; endNode must close it
               // after they are emitted.
               ch.startReusableNode();
               // S chooses between k(ComposeUiNode.Companion.getConstructor()) and h0. Both paths fall through to the same setters.
               if (ch.getInserting()) {
                  ch.createNode(ComposeUiNode.Companion.getConstructor());
               } else {
                  ch.useNode();
               }
               // The setters run in a fixed order: measure policy, composition locals and key
               // hash, then checkReuse, then the modifier.
               Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), ch, provider);
               Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), ch, applier);
               Integer boxedHash = hash;
               Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), ch, boxedHash);
               Updater.checkReuse(ch);
               Updater.set(ComposeUiNode.Companion.getSetModifier(), ch, modifier);
               // The first child is a fixed sentence, not this.text, and it is passed 6 in place
               // of the 0 the plain branches use.
               ActionButton.text("Store it somewhere safe, like a password manager. It's the only way to recover your messages if you lose all your devices.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 6, 0, 262142);
               // The second child is a Card padded through paddingEdges with one 16.0F edge and
               // colored from surfaceContainerHighest. Its content is a remembered LabelContent of
               // type 1 that receives this.text.
               CardKt.Card(
                  PaddingKt.paddingEdges(defaults, 0.0F, 16.0F, 0.0F, 0.0F, 13),
                  null,
                  MaterialColors.cardColors(MaterialColors.surfaceContainerHighest((ColorScheme) ch.consume(ColorSchemeKt.getLocalColorScheme())), ch),
                  null,
                  null,
                  (Function3) ComposableLambdas.rememberLambda(-1968852877, new LabelContent((byte) 1, text), ch),
                  ch,
                  196614,
                  26
               );
               // Closes the node opened by startReusableNode; leaving it out would leave the
               // column group open for the composer.
               ch.endNode();
            } else {
               ch.skipToGroupEnd();
            }
            return unit;
         }
         case 13:
         {
            int changed = (Integer) changedValue;
            Composer ch = (Composer) composer;
            if (ch.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Checks the window size and step of 4 before the text is cut into chunks.
               SlidingWindowKt.checkWindowSizeStep(4, 4);
               // splits the text into blocks of four characters joined by spaces
               int length = text.length();
               // Sizes the list exactly. For 10 characters chunkCount is 2 and remainder is 1, so
               // capacity is 3; for 8 characters it is 2 + 0.
               int chunkCount = length / 4;
               int remainder = length % 4 == 0 ? 0 : one;
               ArrayList chunks = new ArrayList(chunkCount + remainder);
               int end;
               // offset moves forward by 4 each pass and the loop stops once it reaches length, so
               // an empty string yields no chunks and shows an empty line.
               for (; offset >= 0 && offset < length; offset = end) {
                  end = offset + 4;
                  // end is clamped to length so the last chunk can be shorter, and the end >= 0
                  // test also catches int overflow. For example "ABCDEFGHIJ" yields ABCD, EFGH and
                  // IJ.
                  CharSequence chunk = text.subSequence(offset, end >= 0 && end <= length ? end : length);
                  chunk.getClass();
                  chunks.add(chunk.toString());
               }
               // The chunks are joined with single spaces, with no prefix or suffix and a limit of
               // -1 so nothing is cut. The example above shows as "ABCD EFGH IJ" at 13 sp in
               // monospace.
               ActionButton.text(CollectionsKt.joinToString(chunks, " ", "", "", -1, "...", null), null, 0L, TextUnitKt.getSp(13), null, null, FontFamily.Companion.getMonospace(), 0L, null, 0L, 0, false, 0, 0, null, ch, 24576, 0, 261998);
            } else {
               ch.skipToGroupEnd();
            }
            return unit;
         }
         default:
         {
            int changed = (Integer) changedValue;
            Composer ch = (Composer) composer;
            // Any type outside 0 to 13 lands here and is drawn exactly like case 1.
            if (ch.shouldExecute((changed & 3) != 2 ? true : offset != 0, changed & 1)) {
               ActionButton.text(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ch, 0, 0, 262142);
            } else {
               ch.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
