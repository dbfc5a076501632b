/*
 * Renders one fixed settings fragment per instance. entryIndex, set at construction, selects among
 * 29 numbered cases and a default, each drawing a text label, an icon, a rounded icon box or
 * nothing. invoke receives a composer and a changed-flags integer, tests them with shouldExecute,
 * and either emits its content or calls skipToGroupEnd; every path returns Unit. Three cases build
 * their vector icons on first use and keep them in static cached fields. The SDK commit label is
 * stored in the composer's remembered slot, so the native call is not repeated while that slot
 * holds a value.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.gallarel.rustcomponents.sdk.Matrix_sdk_ffiKt;

public final class SettingsEntryContent implements Function2 {
   /**
    * Values 0 to 28 pick a numbered case. Any other byte, negative ones included, falls to the
    * default Back icon.
    */
   public final byte entryIndex;

   public SettingsEntryContent(byte entryIndex) {
      this.entryIndex = entryIndex;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte entryIndex = this.entryIndex;
      Unit unit = Unit.INSTANCE;
      switch(entryIndex) {
      // Every case casts the first argument to Composer and unboxes the second as Integer. A wrong
      // type throws ClassCastException, and a null second argument throws NullPointerException,
      // before anything is drawn.
      case 0: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         // shouldExecute gets the lowest bit and whether the low two bits differ from binary 10.
         // For example, changed = 2 gives (0, false), changed = 3 gives (1, true), and changed = 6
         // gives (0, false) because 6 & 3 is 2.
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // In the plain text cases only the label and composer vary. The trailing 6, 0 and
            // 262142 are the same in each.
            Texts.ActionButton("About Poppy", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            // Taken whenever shouldExecute returns false, and no content call is made on this
            // path.
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 1: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("Send typing notifications", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 2: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("Link previews", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 3: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // This longer sentence goes through the same ActionButton call as the short labels,
            // with identical trailing arguments.
            Texts.ActionButton("Show a card for links in messages. Your homeserver fetches the page, so it learns which links you open.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 4: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("Send read receipts", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 5: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("When off, receipts are private and only sync between your devices", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 6: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("Element Call URL", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 7: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("UnifiedPush, defaults, mentions", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 8: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("Calls use Element Call. Change this if your server hosts its own.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 9: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("Source code", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 10: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("git.example/app", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 11: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Cases 11 and 15 emit the same rowIcon, with a null second argument.
            IconViews.Icon(UiHelpers.rowIcon(), null, null, 0L, composer, 48, 12);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 12: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The first call builds the icon and stores it in a static field, and later calls from
            // any instance reuse it. A null check alone decides whether to build.
            VectorIcon icon = CodeIcon.cached;
            if (icon == null) {
               VectorIconBuilder builder = new VectorIconBuilder("Filled.Code", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int fillType = VectorDefaults.fillType;
               SolidFill fill = new SolidFill(Palette.black);
               PathSteps path = new PathSteps((byte) 19);
               // First closed outline: from (9.4, 16.6) to (4.8, 12), then relative (4.6, -4.6)
               // reaches (9.4, 7.4). It continues on to (8, 6), (2, 12) and (8, 18), then back to
               // (9.4, 16.6), forming a left-pointing angle.
               path.moveTo(9.4F, 16.6F);
               path.lineTo(4.8F, 12.0F);
               path.lineToRelative(4.6F, -4.6F);
               path.lineTo(8.0F, 6.0F);
               path.lineToRelative(-6.0F, 6.0F);
               path.lineToRelative(6.0F, 6.0F);
               path.lineToRelative(1.4F, -1.4F);
               path.close();
               // The second outline mirrors the first about x = 12, since 14.6 = 24 - 9.4 and 16 =
               // 24 - 8. It forms a right-pointing angle.
               path.moveTo(14.6F, 16.6F);
               path.lineToRelative(4.6F, -4.6F);
               path.lineToRelative(-4.6F, -4.6F);
               path.lineTo(16.0F, 6.0F);
               path.lineToRelative(6.0F, 6.0F);
               path.lineToRelative(-6.0F, 6.0F);
               path.lineToRelative(-1.4F, -1.4F);
               path.close();
               // The nodes of both outlines are added as a single path with the black fill before
               // build is called.
               VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, 0, fill);
               icon = builder.build();
               CodeIcon.cached = icon;
            }
            // Reached with either the newly built or the cached icon.
            IconViews.Icon(icon, null, null, 0L, composer, 48, 12);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 13: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("Share debug logs", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 14: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("Send the last few days of SDK logs when reporting a problem", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 15: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconViews.Icon(UiHelpers.rowIcon(), null, null, 0L, composer, 48, 12);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 16: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("Matrix Rust SDK", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 17: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Slots.EMPTY marks a slot with no stored value yet, and only then is the SDK queried.
            Object remembered = composer.rememberedValue();
            if (remembered == Slots.EMPTY) {
               // Short form of the SDK commit, remembered across recompositions.
               Object result;
               try {
                  // Strings.take is handed 12 and the SDK sha. Any Throwable from either call,
                  // errors included, is caught below.
                  result = Strings.take(12, Matrix_sdk_ffiKt.sdkGitSha());
               } catch (Throwable failure) {
                  result = new Failure(failure);
               }
               // A Failure becomes the literal "unknown". That fallback is remembered too, so a
               // failed lookup is not retried while the slot keeps it.
               remembered = (String) (result instanceof Failure ? "unknown" : result);
               composer.updateRememberedValue(remembered);
            }
            // Both branches above leave a String in remembered, so this cast holds whether the
            // value was just computed or read back.
            Texts.ActionButton((String) remembered, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 18: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconViews.Icon(IconSet.detailIcon(), null, null, 0L, composer, 48, 12);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 19: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("Appearance & privacy", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 20: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("Theme, colours, typing and read receipts", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 21: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The only label that passes a theme colour, the scheme's error colour, as third
            // argument. It passes 262138 instead of 262142 along with it.
            Texts.ActionButton("Sign out", null, ((ThemeColors) composer.consume(Theming.colorScheme)).error, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 22: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Uses the same build-once cache as the code icon, here LogoutIcon.cached. The
            // builder's boolean is true here, where the other two icons pass false.
            VectorIcon icon = LogoutIcon.cached;
            if (icon == null) {
               VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.Logout", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
               int fillType = VectorDefaults.fillType;
               SolidFill fill = new SolidFill(Palette.black);
               PathSteps path = new PathSteps((byte) 19);
               path.moveTo(17.0F, 7.0F);
               path.lineToRelative(-1.41F, 1.41F);
               path.lineTo(18.17F, 11.0F);
               // Arrow part: from (18.17, 11), horizontalLineTo 8 gives (8, 11). A vertical step
               // of +2 reaches (8, 13), then +10.17 returns to (18.17, 13).
               path.horizontalLineTo(8.0F);
               path.verticalLineToRelative(2.0F);
               path.horizontalLineToRelative(10.17F);
               path.lineToRelative(-2.58F, 2.58F);
               path.lineTo(17.0F, 17.0F);
               path.lineToRelative(5.0F, -5.0F);
               path.close();
               path.moveTo(4.0F, 5.0F);
               path.horizontalLineToRelative(8.0F);
               path.verticalLineTo(3.0F);
               path.horizontalLineTo(4.0F);
               // From (4, 3) the relative curve ends at (2, 5). The vertical run of 14 and the
               // second curve then bring the outline to (4, 21) before it steps back to (4, 5).
               path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
               path.verticalLineToRelative(14.0F);
               path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
               path.horizontalLineToRelative(8.0F);
               path.verticalLineToRelative(-2.0F);
               path.horizontalLineTo(4.0F);
               path.verticalLineTo(5.0F);
               path.close();
               VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, 0, fill);
               icon = builder.build();
               LogoutIcon.cached = icon;
            }
            // Tinted with the same error colour as the Sign out label. Passing a colour comes with
            // 4 rather than 12 as the last argument.
            IconViews.Icon(icon, null, null, ((ThemeColors) composer.consume(Theming.colorScheme)).error, composer, 48, 4);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 23: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Sizes the box to 44 and clips it to a rounded shape of 11 before the background is
            // added to that chain.
            Modifier clipped = UiHelpers.clip(Sizing.size(ModifierCompanion.INSTANCE, 44.0F), CornerShapes.rounded(11.0F));
            LocalKey colorSchemeKey = Theming.colorScheme;
            Modifier background = Backgrounds.background(clipped, ((ThemeColors) composer.consume(colorSchemeKey)).secondaryContainer, StateFlows.defaultShape);
            // The measure policy aligns to NodeAppliers.center for the box node built by hand
            // below.
            LayoutPolicy policy = BoxLayouts.measurePolicy(NodeAppliers.center, false);
            // Key hash, local map and materialized modifier are all read before startReusableNode
            // is called.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = Modifiers.materialize(composer, background);
            NodeConstructors.factory.getClass();
            composer.startReusableNode();
            // A new node is created only while the composer is inserting; otherwise the existing
            // one is used. Either way, the setters below write to it.
            if (composer.inserting) {
               composer.createNode(LayoutNodes.factory);
            } else {
               composer.useNode();
            }
            // Policy, local map and key hash are set first, then commit runs, and only after that
            // is the modifier set.
            NodeUpdater.set(NodeAppliers.setMeasurePolicy, composer, policy);
            NodeUpdater.set(NodeAppliers.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(NodeAppliers.setKeyHash, composer, keyHash);
            NodeUpdater.commit(composer);
            NodeUpdater.set(NodeAppliers.setModifier, composer, materialized);
            // The home icon uses the same build-once static cache, here HomeIcon.cached, and is
            // emitted inside the box before it closes.
            VectorIcon icon = HomeIcon.cached;
            if (icon == null) {
               VectorIconBuilder builder = new VectorIconBuilder("Filled.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int fillType = VectorDefaults.fillType;
               SolidFill fill = new SolidFill(Palette.black);
               PathSteps path = new PathSteps((byte) 19);
               // Traced: from (10, 20) up 6 to (10, 14), right 4 to (14, 14), down 6 to (14, 20),
               // right 5 to (19, 20), up 8 to (19, 12), and right 3 to (22, 12). It then goes to
               // (12, 3) and (2, 12), right 3 to (5, 12), and down 8 to (5, 20) before closing.
               path.moveTo(10.0F, 20.0F);
               path.verticalLineToRelative(-6.0F);
               path.horizontalLineToRelative(4.0F);
               path.verticalLineToRelative(6.0F);
               path.horizontalLineToRelative(5.0F);
               path.verticalLineToRelative(-8.0F);
               path.horizontalLineToRelative(3.0F);
               path.lineTo(12.0F, 3.0F);
               path.lineTo(2.0F, 12.0F);
               path.horizontalLineToRelative(3.0F);
               path.verticalLineToRelative(8.0F);
               path.close();
               VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, 0, fill);
               icon = builder.build();
               HomeIcon.cached = icon;
            }
            // Tints the icon with onSecondaryContainer, read through the same colour scheme key
            // used for the background.
            IconViews.Icon(icon, null, null, ((ThemeColors) composer.consume(colorSchemeKey)).onSecondaryContainer, composer, 48, 4);
            // Pairs with startReusableNode above, and the icon is emitted between the two calls.
            composer.end(true);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 24: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Cases 24, 27 and the default emit the same back icon, passing "Back" where the other
            // icon calls pass null.
            IconViews.Icon(NavIcons.back(), "Back", null, 0L, composer, 48, 12);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 25: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         // Draws nothing either way. The composer is asked to skip only when shouldExecute returns
         // false.
         if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 26: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("Threads", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 27: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconViews.Icon(NavIcons.back(), "Back", null, 0L, composer, 48, 12);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 28: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.ActionButton("Updates", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      default: {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconViews.Icon(NavIcons.back(), "Back", null, 0L, composer, 48, 12);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      }
   }
}
