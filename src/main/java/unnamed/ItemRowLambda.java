/*
 * Renders one small piece of Compose content chosen by a stored type byte: invoke switches on that
 * byte and either draws a fixed text label through ActionButton.text or an icon with a description
 * through IconButton.show. Every branch first asks the Composer whether the group must run, using
 * the low bits of the changed flags, and skips to the group end otherwise. Two branches build a
 * vector icon the first time they run and keep it in a static field on another class, so later
 * calls of any instance reuse it. Every path returns Unit.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves many call sites: the same constructor with different type values yields
 * different content, and nothing else is stored.
 */
public final class ItemRowLambda implements Function2 {
    public final byte type;

    /**
     * Any byte is accepted; values 0 through 28 have their own branch and every other value,
     * negative ones included, falls to the default branch.
     */
    public ItemRowLambda(byte type) {
        this.type = type;
    }

    /**
     * Expects the Composer first and the changed flags boxed as an Integer second; a second
     * argument that is not an Integer fails with ClassCastException at the unboxing in the taken
     * branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int $changed;
        byte type = this.type;
        Unit unit = Unit.INSTANCE;
        // The branches repeat the same skip logic instead of sharing it, so a change to that logic
        // has to be made in all 30 branches. Eleven branches draw icons (cases 3, 6, 9, 10, 16,
        // 19, 20, 21, 23, 25, 28) and the rest draw text.
        switch (type) {
            // Case 0 uses its own local composer2 rather than the shared composer variable; it
            // behaves the same as the other text branches.
            case 0:
                Composer composer2 = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                // The first argument is false only when the low two bits of $changed equal 2. For
                // example, $changed = 2 gives (false, 0), while 3 gives (true, 1). When
                // shouldExecute returns false, the group is skipped rather than redrawn.
                if (composer2.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Every plain text branch passes the label plus the composer, with 0L, null, 0
                    // and false elsewhere and the same trailing 6, 0, 262142; only the string
                    // differs, so editing a label means changing just the first argument.
                    ActionButton.text("End-to-end encryption", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                    break;
                } else {
                    // On skip nothing is drawn, and the method still returns Unit after the break.
                    composer2.skipToGroupEnd();
                    break;
                }
            case 1:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Can't be turned off later", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 2:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Explore rooms", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Cases 3, 6, 9, 23, 25 and 28 are identical back buttons with the description "Back"
            // and trailing 48, 12; they are separate copies, so a change to one does not reach the
            // others.
            case 3:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    IconButton.show(BackIcons.getBackIcon(), "Back", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 4:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Search public rooms", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 5:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Server (optional, e.g. matrix.org)", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 6:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    IconButton.show(BackIcons.getBackIcon(), "Back", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 7:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Devices", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 8:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Confirm it's you", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 9:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    IconButton.show(BackIcons.getBackIcon(), "Back", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Case 10 builds its icon lazily: the static ToolbarIcons.openInBrowser is read, and
            // only when it is null is a path built, wrapped by IconView.filled and stored back.
            case 10:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ImageVector icon = ToolbarIcons.openInBrowser;
                    // Once the field is set, later runs of case 10 from any instance skip the
                    // whole path block below.
                    if (icon == null) {
                        PathBuilder path = new PathBuilder();
                        // First subpath: from (19,4) it runs left to (5,4), curves to (3,6), goes
                        // down to (3,18), curves to (5,20), then right to (9,20) and back up to
                        // (9,18), leaving the bottom edge open between x = 9 and x = 15.
                        path.moveTo(19.0f, 4.0f);
                        path.lineTo(5.0f, 4.0f);
                        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(12.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(-2.0f);
                        // From (5,18) the inner edge goes up to (5,8) and across to (19,8), so the
                        // band between y = 4 and y = 8 is the solid top bar of the frame.
                        path.lineTo(5.0f, 18.0f);
                        path.lineTo(5.0f, 8.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineToRelative(10.0f);
                        // Going from (19,18) left to (15,18) and down to (15,20) closes the right
                        // side of the gap; the final curves return via (21,18) and (21,6) to the
                        // start.
                        path.horizontalLineToRelative(-4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(21.0f, 6.0f);
                        path.curveToRelative(0.0f, -1.1f, -0.89f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        // Second subpath, absolute start then relative steps: (12,10) to (8,14),
                        // (11,14), (11,20), (13,20), (13,14), (16,14) and back to (12,10), an
                        // arrow whose tip is at the top and whose stem, x = 11 to 13, passes
                        // through the gap left in the frame.
                        path.moveTo(12.0f, 10.0f);
                        path.lineToRelative(-4.0f, 4.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-6.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.lineToRelative(-4.0f, -4.0f);
                        path.close();
                        // The name string goes to IconView.filled with the path nodes; the result
                        // is written to the static field before use so the next call finds it.
                        ImageVector built = IconView.filled("Filled.OpenInBrowser", path.getNodes());
                        ToolbarIcons.openInBrowser = built;
                        icon = built;
                    }
                    // The show call matches the back buttons' trailing 48, 12; only the icon and
                    // the description differ.
                    IconButton.show(icon, "Manage in browser", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 11:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Rename", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Case 12 ends its text call in 262138 rather than the 262142 of the other text
            // branches and passes a color in the third position; copying another branch's call
            // over it would lose the color.
            case 12:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // This is the only text call that reads a value from the composer. The color
                    // is the error color of whatever ColorScheme is current at this point in the
                    // tree.
                    ActionButton.text("Sign out this device", null, MaterialColors.error((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 13:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Rename device", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 14:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Homeserver", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // The label here is a literal host name shown as text; nothing in this code reads it
            // from a server setting.
            case 15:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("gallarel.org", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Case 16 reuses the back icon but with the description "Change server" instead of
            // "Back".
            case 16:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    IconButton.show(BackIcons.getBackIcon(), "Change server", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 17:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Username or Matrix ID", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 18:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Password", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Cases 19, 20 and 21 form a white-icon group: each passes IconView.WHITE as the
            // fourth argument and 3120, 4 as the trailing pair, instead of the 0L and 48, 12 used
            // by the other icon branches.
            case 19:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    IconButton.show(BackIcons.getBackIcon(), "Back", null, IconView.WHITE, composer, 3120, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 20:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    IconButton.show(ShareIcons.getShareIcon(), "Share", null, IconView.WHITE, composer, 3120, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 21:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Same lazy pattern as case 10, using DownloadIcons.downloadIcon as the cache.
                    ImageVector icon2 = DownloadIcons.downloadIcon;
                    if (icon2 == null) {
                        PathBuilder path2 = new PathBuilder();
                        // First subpath mixes absolute and relative steps: (5,20) right 14 to
                        // (19,20), up 2 to (19,18), back to x = 5 and down to y = 20, a 14 by 2
                        // bar.
                        path2.moveTo(5.0f, 20.0f);
                        path2.horizontalLineToRelative(14.0f);
                        path2.verticalLineToRelative(-2.0f);
                        path2.horizontalLineTo(5.0f);
                        path2.verticalLineTo(20.0f);
                        path2.close();
                        // Second subpath: (19,9) to (15,9), up to (15,3), across to (9,3), down to
                        // (9,9), out to (5,9), then the relative step (7,7) reaches the tip at
                        // (12,16) and lineTo returns to (19,9); the tip sits 2 units above the
                        // bar's top at y = 18.
                        path2.moveTo(19.0f, 9.0f);
                        path2.horizontalLineToRelative(-4.0f);
                        path2.verticalLineTo(3.0f);
                        path2.horizontalLineTo(9.0f);
                        path2.verticalLineToRelative(6.0f);
                        path2.horizontalLineTo(5.0f);
                        path2.lineToRelative(7.0f, 7.0f);
                        path2.lineTo(19.0f, 9.0f);
                        path2.close();
                        // Built once, stored in the static field, then shown with the description
                        // "Save" and the white-group arguments.
                        ImageVector built2 = IconView.filled("Filled.Download", path2.getNodes());
                        DownloadIcons.downloadIcon = built2;
                        icon2 = built2;
                    }
                    IconButton.show(icon2, "Save", null, IconView.WHITE, composer, 3120, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 22:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // The label ends in a single ellipsis character, not three dots.
                    ActionButton.text("Send to…", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 23:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    IconButton.show(BackIcons.getBackIcon(), "Back", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 24:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Room info", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 25:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    IconButton.show(BackIcons.getBackIcon(), "Back", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 26:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Leave room?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 27:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("People", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 28:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    IconButton.show(BackIcons.getBackIcon(), "Back", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Reached for every type outside 0 to 28, such as 29 or -1; such a value still draws
            // the "Search people" label rather than failing.
            default:
                composer = (Composer) obj;
                $changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    ActionButton.text("Search people", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        // Unit is returned whether the branch drew or skipped.
        return unit;
    }
}
