/*
 * Implements a two-argument Kotlin function that emits one fixed piece of Compose UI. Which piece
 * is chosen by a byte set at construction, across thirty switch branches: cases 0 to 28 plus the
 * default. Each branch casts its arguments to a Composer and an Integer flag word, asks
 * shouldExecute whether to run, then either emits content or calls skipToGroupEnd, and returns
 * Unit either way. Most branches make one IconView.draw or ActionButton.text call. Seven icons are
 * built from path data on first use and kept in static ChatActionIcons fields that all instances
 * share, and cases 11 and 12 assemble a row layout node by hand.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.LocationOnKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The interface is the raw Function2, so both arguments arrive as Object and are cast inside
 * invoke; a wrong argument type shows up there as a ClassCastException rather than at compile
 * time.
 */
public final class ChatActionsLambda implements Function2 {
    /**
     * Fixed at construction and read once per invoke call. A byte holds -128 to 127, but only 0 to
     * 28 have their own case; every other value reaches the default branch.
     */
    public final byte switch_field;

    /**
     * Stores the selector and does nothing else; no range check happens, so an out-of-range byte
     * is accepted and later routed to the default branch.
     */
    public ChatActionsLambda(byte b) {
        this.switch_field = b;
    }

    /**
     * Each branch returns Unit.INSTANCE, so the result carries no data and any visible effect
     * comes from the calls made on the composer. obj must be a Composer and obj2 a non-null
     * Integer, or the chosen case fails at its casts.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once so that every branch returns the same Kotlin Unit singleton, which Function2
        // needs as its Object result.
        Unit unit = Unit.INSTANCE;
        // Modifier.Companion is the empty modifier. Only cases 11 and 12 chain padding and size
        // modifiers onto it; the other cases never read it.
        Modifier pointerDefaults = Modifier.Companion;
        // switch_field selects which piece of content this lambda composes
        switch (this.switch_field) {
            // Every case from here to the default starts the same way, with a cast, an unboxing
            // and then shouldExecute; only the emitted content differs.
            case 0:
                // Throws ClassCastException if obj is not a Composer.
                Composer composer = (Composer) obj;
                // Unboxing a null obj2 throws NullPointerException here, before the composer is
                // consulted.
                int intValue = (Integer) obj2;
                // The first argument is false only when the low two bits of intValue equal 2, and
                // the second is the lowest bit alone. For intValue 2 that gives false and 0, for 3
                // it gives true and 1, and for 0 it gives true and 0. When shouldExecute returns
                // false, nothing in the block below runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Draws the Material Filled Edit icon with "New chat" as the second argument.
                    // The trailing 48 and 12 recur in every IconView.draw call in this class
                    // except the sized arrow in case 11.
                    IconView.draw(EditKt.getEdit(Icons.Filled.INSTANCE), "New chat", null, 0L, composer, 48, 12);
                } else {
                    // Skips to the end of the current composition group, so whatever this lambda
                    // emitted in an earlier pass stays in place without the call above running
                    // again.
                    composer.skipToGroupEnd();
                }
                // Every case returns rather than breaking, so no branch falls through into the
                // next one.
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Only the string differs from the other plain ActionButton.text calls in this
                    // class. They all share the same nulls, zeros and false, with 6, 0 and 262142
                    // at the end.
                    ActionButton.text("Start a chat", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Same shape as case 0, but draws the Filled Person icon and passes null as
                    // the second argument instead of a string.
                    IconView.draw(PersonKt.getPerson(Icons.Filled.INSTANCE), null, null, 0L, composer3, 48, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // Emits "New room" with the shared ActionButton.text argument list.
                    ActionButton.text("New room", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            // Draws an icon assembled here from five filled sub-paths and cached after the first
            // build.
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    // Reads the static cache. Once it holds a built icon, later calls from any
                    // instance skip straight to drawing it.
                    ImageVector groupAddIcon = ChatActionIcons.groupAdd;
                    if (groupAddIcon == null) {
                        // Names the vector "Filled.GroupAdd"; the four 24.0f arguments match the 0
                        // to 24 range that every coordinate below stays within.
                        ImageVector.Builder groupAddBuilder = IconView.builder("Filled.GroupAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = VectorKt.getDefaultFillType();
                        long color;
                        // The assignment inside the call keeps the color in the local variable
                        // color, so the four later brushes reuse that value without reading
                        // ColorValues.BLACK again.
                        Brush groupAddFill = VectorDefaults.solid(color = ColorValues.BLACK);
                        // Traces a plus sign from (22, 9) to (22, 7), (20, 7), (20, 9), (18, 9),
                        // (18, 11), (20, 11), (20, 13), (22, 13), (22, 11), (24, 11) and (24, 9),
                        // and close returns to the start. Its centre is (21, 10).
                        PathBuilder groupAddPath = new PathBuilder();
                        groupAddPath.moveTo(22.0f, 9.0f);
                        groupAddPath.lineToRelative(0.0f, -2.0f);
                        groupAddPath.lineToRelative(-2.0f, 0.0f);
                        groupAddPath.lineToRelative(0.0f, 2.0f);
                        groupAddPath.lineToRelative(-2.0f, 0.0f);
                        groupAddPath.lineToRelative(0.0f, 2.0f);
                        groupAddPath.lineToRelative(2.0f, 0.0f);
                        groupAddPath.lineToRelative(0.0f, 2.0f);
                        groupAddPath.lineToRelative(2.0f, 0.0f);
                        groupAddPath.lineToRelative(0.0f, -2.0f);
                        groupAddPath.lineToRelative(2.0f, 0.0f);
                        groupAddPath.lineToRelative(0.0f, -2.0f);
                        groupAddPath.close();
                        // Hands the plus sign's nodes over as the first of five sub-paths. Each
                        // sub-path is passed with 0 as the third argument and its own brush.
                        IconView.addPath(groupAddBuilder, (ArrayList) groupAddPath.getNodes(), 0, groupAddFill);
                        Brush groupAddFill2 = VectorDefaults.solid(color);
                        // The nodes for the next sub-path are added by hand instead of through a
                        // PathBuilder. The 32 is only the list's starting capacity; this list ends
                        // up holding six nodes.
                        ArrayList groupAddNodes = new ArrayList<>(32);
                        // Outlines a circle of radius 4 around (8, 8). The curve runs from (8, 12)
                        // to (12, 8), and each reflective curve mirrors the previous control point
                        // to reach (8, 4), (4, 8) and then (8, 12) again.
                        groupAddNodes.add(new PathNode.MoveTo(8.0f, 12.0f));
                        groupAddNodes.add(new PathNode.RelativeCurveTo(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f));
                        groupAddNodes.add(new PathNode.RelativeReflectiveCurveTo(-1.79f, -4.0f, -4.0f, -4.0f));
                        groupAddNodes.add(new PathNode.ReflectiveCurveTo(4.0f, 5.79f, 4.0f, 8.0f));
                        groupAddNodes.add(new PathNode.ReflectiveCurveTo(5.79f, 12.0f, 8.0f, 12.0f));
                        // PathNode.Close is a singleton, so the same instance closes this sub-path
                        // and the next three.
                        PathNode close = PathNode.Close.INSTANCE;
                        groupAddNodes.add(close);
                        // Each IconView.addPath call hands one sub-path to the builder. The order of these
                        // calls is the order in which the sub-paths reach it.
                        IconView.addPath(groupAddBuilder, groupAddNodes, 0, groupAddFill2);
                        Brush groupAddFill3 = VectorDefaults.solid(color);
                        ArrayList groupAddNodes2 = new ArrayList<>(32);
                        // From (8, 13) a curve runs to (0, 17), then down 3 to (0, 20), right 16
                        // to (16, 20), up 3 to (16, 17), and an absolute curve leads back to (8,
                        // 13).
                        groupAddNodes2.add(new PathNode.MoveTo(8.0f, 13.0f));
                        groupAddNodes2.add(new PathNode.RelativeCurveTo(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f));
                        groupAddNodes2.add(new PathNode.RelativeVerticalTo(3.0f));
                        groupAddNodes2.add(new PathNode.RelativeHorizontalTo(16.0f));
                        groupAddNodes2.add(new PathNode.RelativeVerticalTo(-3.0f));
                        groupAddNodes2.add(new PathNode.CurveTo(16.0f, 14.34f, 10.67f, 13.0f, 8.0f, 13.0f));
                        groupAddNodes2.add(close);
                        IconView.addPath(groupAddBuilder, groupAddNodes2, 0, groupAddFill3);
                        Brush groupAddFill4 = VectorDefaults.solid(color);
                        ArrayList groupAddNodes3 = new ArrayList<>(32);
                        // A thin curved sliver that starts at (12.51, 4.05), bulges out to (14,
                        // 8), comes back to (12.51, 11.95), then swings out to (16, 8) and back to
                        // its start.
                        groupAddNodes3.add(new PathNode.MoveTo(12.51f, 4.05f));
                        groupAddNodes3.add(new PathNode.CurveTo(13.43f, 5.11f, 14.0f, 6.49f, 14.0f, 8.0f));
                        groupAddNodes3.add(new PathNode.RelativeReflectiveCurveTo(-0.57f, 2.89f, -1.49f, 3.95f));
                        groupAddNodes3.add(new PathNode.CurveTo(14.47f, 11.7f, 16.0f, 10.04f, 16.0f, 8.0f));
                        groupAddNodes3.add(new PathNode.ReflectiveCurveTo(14.47f, 4.3f, 12.51f, 4.05f));
                        groupAddNodes3.add(close);
                        IconView.addPath(groupAddBuilder, groupAddNodes3, 0, groupAddFill4);
                        Brush groupAddFill5 = VectorDefaults.solid(color);
                        ArrayList groupAddNodes4 = new ArrayList<>(32);
                        // From (16.53, 13.83) a curve runs to (18, 17), then down to (18, 20),
                        // right to (20, 20), up to (20, 17), and a curve leads back to the start.
                        groupAddNodes4.add(new PathNode.MoveTo(16.53f, 13.83f));
                        groupAddNodes4.add(new PathNode.CurveTo(17.42f, 14.66f, 18.0f, 15.7f, 18.0f, 17.0f));
                        groupAddNodes4.add(new PathNode.RelativeVerticalTo(3.0f));
                        groupAddNodes4.add(new PathNode.RelativeHorizontalTo(2.0f));
                        groupAddNodes4.add(new PathNode.RelativeVerticalTo(-3.0f));
                        groupAddNodes4.add(new PathNode.CurveTo(20.0f, 15.55f, 18.41f, 14.49f, 16.53f, 13.83f));
                        groupAddNodes4.add(close);
                        IconView.addPath(groupAddBuilder, groupAddNodes4, 0, groupAddFill5);
                        // The builder is built only after all five addPath calls. Storing the
                        // result right after means the path work above runs only while the field
                        // is still null.
                        groupAddIcon = groupAddBuilder.build();
                        ChatActionIcons.groupAdd = groupAddIcon;
                    }
                    // Draws the cached or freshly built icon, with null where case 0 passes a
                    // string.
                    IconView.draw(groupAddIcon, null, null, 0L, composer5, 48, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    // Emits "Join by address" with the shared ActionButton.text argument list.
                    ActionButton.text("Join by address", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    // Emits "Explore public rooms" with the shared ActionButton.text argument
                    // list.
                    ActionButton.text("Explore public rooms", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            // The icon's three sub-paths all go through one PathBuilder and a single addPath call,
            // unlike the separate calls in case 4.
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    ImageVector exploreIcon = ChatActionIcons.explore;
                    // The same lazy cache applies here, with ChatActionIcons.explore as the static field.
                    if (exploreIcon == null) {
                        ImageVector.Builder exploreBuilder = IconView.builder("Filled.Explore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = VectorKt.getDefaultFillType();
                        Brush exploreFill = VectorDefaults.solid(ColorValues.BLACK);
                        // The first sub-path is a circle of radius 1.1 around (12, 12), starting
                        // at (12, 10.9) and passing (10.9, 12), (12, 13.1) and (13.1, 12).
                        PathBuilder explorePath = new PathBuilder().moveTo(12.0f, 10.9f);
                        explorePath.curveToRelative(-0.61f, 0.0f, -1.1f, 0.49f, -1.1f, 1.1f);
                        explorePath.reflectiveCurveToRelative(0.49f, 1.1f, 1.1f, 1.1f);
                        explorePath.curveToRelative(0.61f, 0.0f, 1.1f, -0.49f, 1.1f, -1.1f);
                        explorePath.reflectiveCurveToRelative(-0.49f, -1.1f, -1.1f, -1.1f);
                        explorePath.close();
                        // The second sub-path is a circle of radius 10 around (12, 12), running
                        // from (12, 2) through (2, 12), (12, 22) and (22, 12).
                        explorePath.moveTo(12.0f, 2.0f);
                        explorePath.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        explorePath.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                        explorePath.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                        explorePath.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                        explorePath.close();
                        // The third sub-path has four corners: (14.19, 14.19), (6, 18), (9.81,
                        // 9.81) and (18, 6). A relative step of (-3.81, 8.19) leads back to
                        // (14.19, 14.19) before close.
                        explorePath.moveTo(14.19f, 14.19f);
                        explorePath.lineTo(6.0f, 18.0f);
                        explorePath.lineToRelative(3.81f, -8.19f);
                        explorePath.lineTo(18.0f, 6.0f);
                        explorePath.lineToRelative(-3.81f, 8.19f);
                        explorePath.close();
                        // One addPath call with one brush covers all three sub-paths, because they
                        // sit in the same node list.
                        IconView.addPath(exploreBuilder, (ArrayList) explorePath.getNodes(), 0, exploreFill);
                        exploreIcon = exploreBuilder.build();
                        ChatActionIcons.explore = exploreIcon;
                    }
                    IconView.draw(exploreIcon, null, null, 0L, composer8, 48, 12);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            // Draws an archive icon built from a single PathBuilder holding three sub-paths,
            // cached in the same way as case 4.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    // The same lazy cache applies here, with ChatActionIcons.archive as the static field.
                    ImageVector archiveIcon = ChatActionIcons.archive;
                    if (archiveIcon == null) {
                        ImageVector.Builder archiveBuilder = IconView.builder("Filled.Archive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i4 = VectorKt.getDefaultFillType();
                        Brush archiveFill = VectorDefaults.solid(ColorValues.BLACK);
                        PathBuilder archivePath = new PathBuilder();
                        // The first sub-path is the outer box. It spans x 3 to 21 and y 3 to 21,
                        // has sloped upper corners and rounded lower ones, and closes at (20.54,
                        // 5.23).
                        archivePath.moveTo(20.54f, 5.23f);
                        archivePath.lineToRelative(-1.39f, -1.68f);
                        archivePath.curveTo(18.88f, 3.21f, 18.47f, 3.0f, 18.0f, 3.0f);
                        archivePath.horizontalLineTo(6.0f);
                        archivePath.curveToRelative(-0.47f, 0.0f, -0.88f, 0.21f, -1.16f, 0.55f);
                        archivePath.lineTo(3.46f, 5.23f);
                        archivePath.curveTo(3.17f, 5.57f, 3.0f, 6.02f, 3.0f, 6.5f);
                        archivePath.verticalLineTo(19.0f);
                        archivePath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        archivePath.horizontalLineToRelative(14.0f);
                        archivePath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        archivePath.verticalLineTo(6.5f);
                        archivePath.curveToRelative(0.0f, -0.48f, -0.17f, -0.93f, -0.46f, -1.27f);
                        archivePath.close();
                        // The second sub-path is a downward arrow. Its tip is at (12, 17.5), its
                        // shoulders are at x 6.5 and 17.5 on y 12, and its stem runs from x 10 to
                        // 14 up to y 10.
                        archivePath.moveTo(12.0f, 17.5f);
                        archivePath.lineTo(6.5f, 12.0f);
                        archivePath.horizontalLineTo(10.0f);
                        archivePath.verticalLineToRelative(-2.0f);
                        archivePath.horizontalLineToRelative(4.0f);
                        archivePath.verticalLineToRelative(2.0f);
                        archivePath.horizontalLineToRelative(3.5f);
                        archivePath.lineTo(12.0f, 17.5f);
                        archivePath.close();
                        // The third sub-path is a thin strip. It goes from (5.12, 5) up to (5.93,
                        // 4), across to (17.93, 4), down to (18.87, 5), and back along y 5.
                        archivePath.moveTo(5.12f, 5.0f);
                        archivePath.lineToRelative(0.81f, -1.0f);
                        archivePath.horizontalLineToRelative(12.0f);
                        archivePath.lineToRelative(0.94f, 1.0f);
                        archivePath.horizontalLineTo(5.12f);
                        archivePath.close();
                        IconView.addPath(archiveBuilder, (ArrayList) archivePath.getNodes(), 0, archiveFill);
                        archiveIcon = archiveBuilder.build();
                        ChatActionIcons.archive = archiveIcon;
                    }
                    IconView.draw(archiveIcon, null, null, 0L, composer9, 48, 12);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                if (composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    // Emits "Room" with the shared ActionButton.text argument list.
                    ActionButton.text("Room", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            // Draws a chat icon whose builder call and node handling differ from the other cached
            // icons, as noted below.
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                if (composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    ImageVector chatIcon = ChatActionIcons.chat;
                    if (chatIcon == null) {
                        // This is the only builder call here that passes true as its eighth
                        // argument; every other cached icon passes false there.
                        ImageVector.Builder chatBuilder = IconView.builder("AutoMirrored.Outlined.Chat", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int i5 = VectorKt.getDefaultFillType();
                        Brush chatFill = VectorDefaults.solid(ColorValues.BLACK);
                        PathBuilder chatPath = new PathBuilder();
                        // chatNodes is taken from the PathBuilder before any command is issued. It
                        // is this variable, not a later getNodes call, that is passed to addPath
                        // below.
                        ArrayList chatNodes = (ArrayList) chatPath.getNodes();
                        chatPath.moveTo(4.0f, 4.0f);
                        chatPath.horizontalLineToRelative(16.0f);
                        chatPath.verticalLineToRelative(12.0f);
                        chatPath.lineTo(5.17f, 16.0f);
                        chatPath.lineTo(4.0f, 17.17f);
                        chatPath.lineTo(4.0f, 4.0f);
                        // This node is added straight to chatNodes rather than through chatPath.
                        // Measured from (4, 4), where the preceding lines end, the relative move
                        // of (0, -2) points at (4, 2), the same corner that the later lineTo(4, 2)
                        // returns to.
                        chatNodes.add(new PathNode.RelativeMoveTo(0.0f, -2.0f));
                        chatPath.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        chatPath.lineTo(2.0f, 22.0f);
                        chatPath.lineToRelative(4.0f, -4.0f);
                        chatPath.horizontalLineToRelative(14.0f);
                        chatPath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        chatPath.lineTo(22.0f, 4.0f);
                        chatPath.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        chatPath.lineTo(4.0f, 2.0f);
                        chatPath.close();
                        // Three bars follow as separate closed sub-paths, each starting at x 6.
                        // The first is 8 wide on y 12 to 14, and the other two are 12 wide on y 9
                        // to 11 and on y 6 to 8.
                        chatPath.moveTo(6.0f, 12.0f);
                        chatPath.horizontalLineToRelative(8.0f);
                        chatPath.verticalLineToRelative(2.0f);
                        chatPath.lineTo(6.0f, 14.0f);
                        chatPath.verticalLineToRelative(-2.0f);
                        chatPath.close();
                        chatPath.moveTo(6.0f, 9.0f);
                        chatPath.horizontalLineToRelative(12.0f);
                        chatPath.verticalLineToRelative(2.0f);
                        chatPath.lineTo(6.0f, 11.0f);
                        chatPath.lineTo(6.0f, 9.0f);
                        chatPath.close();
                        chatPath.moveTo(6.0f, 6.0f);
                        chatPath.horizontalLineToRelative(12.0f);
                        chatPath.verticalLineToRelative(2.0f);
                        chatPath.lineTo(6.0f, 8.0f);
                        chatPath.lineTo(6.0f, 6.0f);
                        chatPath.close();
                        IconView.addPath(chatBuilder, chatNodes, 0, chatFill);
                        chatIcon = chatBuilder.build();
                        ChatActionIcons.chat = chatIcon;
                    }
                    // Passes "Threads" as the second argument, in the same way that cases 0 and 13
                    // and the Back cases pass a string.
                    IconView.draw(chatIcon, "Threads", null, 0L, composer11, 48, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = (Integer) obj2;
                if (composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    // Cases 11 and 12 build a row by hand. The steps from Y() to p(true) run in a
                    // fixed order, and the row's children are emitted between Updater.checkReuse and p(true).
                    Modifier padded = Paddings.paddingXY(pointerDefaults, 12.0f, 6.0f);
                    Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                    // Measure policy for a row that places its children from the start edge and
                    // centres them vertically.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer12, 48);
                    // A hash of the current position in the composition, which is stored on the
                    // node through the composite key hash setter.
                    int hashCode = composer12.getCompoundKeyHash();
                    // The composition locals in scope at this point, which are set on the node as
                    // its resolved locals.
                    CompositionLocalMap locals = composer12.getCurrentCompositionLocalMap();
                    // Resolves any composed parts of the padded modifier against this composer
                    // before the modifier is set on the node.
                    Modifier composed = ComposedModifierKt.materializeModifier(composer12, padded);
                    ComposeUiNode.Companion.getClass();
                    // Opens the node. The endNode call after the two children closes it, so both
                    // children are emitted inside the row.
                    composer12.startReusableNode();
                    // Exactly one of k(ComposeUiNode.Companion.getConstructor()) or h0() runs, chosen by S. Both sit between Y() and
                    // the Updater calls.
                    if (composer12.getInserting()) {
                        // Taken while the composer is inserting new content, such as the first
                        // time this row is composed; it creates the layout node from the
                        // ComposeUiNode constructor.
                        composer12.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        // On later compositions, the node already at this position is reused
                        // instead of a new one being created.
                        composer12.useNode();
                    }
                    // The four values are set in this order, with Updater.checkReuse called before the last
                    // one. Keep that order when editing either row case.
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer12, measurePolicy);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer12, locals);
                    Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer12, Integer.valueOf(hashCode));
                    Updater.checkReuse(composer12);
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), composer12, composed);
                    // The arrow icon is built and cached inside the open node, just before it is
                    // drawn as the row's first child.
                    ImageVector arrowUpIcon = ChatActionIcons.keyboardArrowUp;
                    if (arrowUpIcon == null) {
                        ImageVector.Builder arrowUpBuilder = IconView.builder("Filled.KeyboardArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i6 = VectorKt.getDefaultFillType();
                        Brush arrowUpFill = VectorDefaults.solid(ColorValues.BLACK);
                        ArrayList arrowUpNodes = new ArrayList<>(32);
                        // The chevron runs from (7.41, 15.41) to its apex at (12, 10.83), on to
                        // (16.59, 15.41) and (18, 14), up to (12, 8) and down to (6, 14), and
                        // close joins it back to the start.
                        arrowUpNodes.add(new PathNode.MoveTo(7.41f, 15.41f));
                        arrowUpNodes.add(new PathNode.LineTo(12.0f, 10.83f));
                        arrowUpNodes.add(new PathNode.RelativeLineTo(4.59f, 4.58f));
                        arrowUpNodes.add(new PathNode.LineTo(18.0f, 14.0f));
                        arrowUpNodes.add(new PathNode.RelativeLineTo(-6.0f, -6.0f));
                        arrowUpNodes.add(new PathNode.RelativeLineTo(-6.0f, 6.0f));
                        arrowUpNodes.add(PathNode.Close.INSTANCE);
                        IconView.addPath(arrowUpBuilder, arrowUpNodes, 0, arrowUpFill);
                        arrowUpIcon = arrowUpBuilder.build();
                        ChatActionIcons.keyboardArrowUp = arrowUpIcon;
                    }
                    // This is the only icon drawn with a modifier: a size of 16 on the empty
                    // modifier, with 432 and 8 in place of the usual 48 and 12.
                    IconView.draw(arrowUpIcon, null, SizeModifiers.size(pointerDefaults, 16.0f), 0L, composer12, 432, 8);
                    // The leading space puts a gap after the icon. The style is labelLarge, read
                    // from LocalTypography through consume, and this call ends in 131070 where the
                    // plain text calls end in 262142.
                    ActionButton.text(" Jump to first unread", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer12.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer12, 6, 0, 131070);
                    // Closes the node opened by startReusableNode; without it, whatever is emitted
                    // next would land inside this row.
                    composer12.endNode();
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            // Emits a padded row holding a small circular progress indicator followed by the text
            // "  Preparing attachments…".
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = (Integer) obj2;
                if (composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    // This is the same row sequence as case 11, with 14.0f and 8.0f in place of
                    // 12.0f and 6.0f. Here the progress indicator takes the position the icon has in case 11.
                    Modifier padded2 = Paddings.paddingXY(pointerDefaults, 14.0f, 8.0f);
                    Alignment.Vertical rowAlignment2 = Alignment.Companion.getCenterVertically();
                    MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment2, composer13, 48);
                    int hashCode2 = composer13.getCompoundKeyHash();
                    CompositionLocalMap locals2 = composer13.getCurrentCompositionLocalMap();
                    Modifier composed2 = ComposedModifierKt.materializeModifier(composer13, padded2);
                    ComposeUiNode.Companion.getClass();
                    composer13.startReusableNode();
                    if (composer13.getInserting()) {
                        composer13.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer13.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer13, measurePolicy2);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer13, locals2);
                    Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer13, Integer.valueOf(hashCode2));
                    Updater.checkReuse(composer13);
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), composer13, composed2);
                    // Draws DefaultProgressIndicators.circular with a size of 16 on the empty
                    // modifier and 2.0f as its third argument. Unlike the icon in case 11, it
                    // needs no cache.
                    DefaultProgressIndicators.circular(SizeModifiers.size(pointerDefaults, 16.0f), 0L, 2.0f, 0L, 0, 0.0f, composer13, 390, 58);
                    // There are two leading spaces here against one in case 11. The same
                    // labelLarge style and 131070 ending apply.
                    ActionButton.text("  Preparing attachments…", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer13.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer13, 6, 0, 131070);
                    // Closes the row node, matching the endNode call in case 11.
                    composer13.endNode();
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = (Integer) obj2;
                if (composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    // The same lazy cache applies here, with ChatActionIcons.keyboardArrowDown as the static field. This path
                    // has one more sg1 node than the one in case 11.
                    ImageVector arrowDownIcon = ChatActionIcons.keyboardArrowDown;
                    if (arrowDownIcon == null) {
                        ImageVector.Builder arrowDownBuilder = IconView.builder("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i7 = VectorKt.getDefaultFillType();
                        Brush arrowDownFill = VectorDefaults.solid(ColorValues.BLACK);
                        ArrayList arrowDownNodes = new ArrayList<>(32);
                        // Mirrors case 11's chevron across y 12, through (7.41, 8.59), (12,
                        // 13.17), (16.59, 8.59), (18, 10), (12, 16) and (6, 10). An explicit step
                        // of (1.41, -1.41) leads back to (7.41, 8.59) before close.
                        arrowDownNodes.add(new PathNode.MoveTo(7.41f, 8.59f));
                        arrowDownNodes.add(new PathNode.LineTo(12.0f, 13.17f));
                        arrowDownNodes.add(new PathNode.RelativeLineTo(4.59f, -4.58f));
                        arrowDownNodes.add(new PathNode.LineTo(18.0f, 10.0f));
                        arrowDownNodes.add(new PathNode.RelativeLineTo(-6.0f, 6.0f));
                        arrowDownNodes.add(new PathNode.RelativeLineTo(-6.0f, -6.0f));
                        arrowDownNodes.add(new PathNode.RelativeLineTo(1.41f, -1.41f));
                        arrowDownNodes.add(PathNode.Close.INSTANCE);
                        IconView.addPath(arrowDownBuilder, arrowDownNodes, 0, arrowDownFill);
                        arrowDownIcon = arrowDownBuilder.build();
                        ChatActionIcons.keyboardArrowDown = arrowDownIcon;
                    }
                    // Draws the down arrow with "Jump to latest" as the second argument and no
                    // size modifier, unlike the up arrow in case 11.
                    IconView.draw(arrowDownIcon, "Jump to latest", null, 0L, composer14, 48, 12);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = (Integer) obj2;
                if (composer15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    // Emits "Remove message?" with the shared ActionButton.text argument list.
                    ActionButton.text("Remove message?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = (Integer) obj2;
                if (composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    // Emits the longer sentence about removing the message, with the same argument
                    // list as the short texts.
                    ActionButton.text("This removes the message for everyone in the room.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = (Integer) obj2;
                if (composer17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    // Emits "Unpin message?" with the shared ActionButton.text argument list.
                    ActionButton.text("Unpin message?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            // Cases 17, 18 and 28 and the default branch all make this same call, drawing
            // BackIcons.getBackIcon() with "Back" as the second argument.
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = (Integer) obj2;
                if (composer18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    IconView.draw(BackIcons.getBackIcon(), "Back", null, 0L, composer18, 48, 12);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = (Integer) obj2;
                if (composer19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    IconView.draw(BackIcons.getBackIcon(), "Back", null, 0L, composer19, 48, 12);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = (Integer) obj2;
                if (composer20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    // Emits "Add a caption…" with the shared ActionButton.text argument list.
                    ActionButton.text("Add a caption…", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = (Integer) obj2;
                if (composer21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    // Emits "Share location" with the shared ActionButton.text argument list.
                    ActionButton.text("Share location", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = (Integer) obj2;
                if (composer22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    // Emits "Send current location" with the shared ActionButton.text argument
                    // list.
                    ActionButton.text("Send current location", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = (Integer) obj2;
                if (composer23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    // Draws the Material Filled LocationOn icon with null as the second argument.
                    IconView.draw(LocationOnKt.getLocationOn(Icons.Filled.INSTANCE), null, null, 0L, composer23, 48, 12);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            // Draws a location icon built from one PathBuilder holding three sub-paths and cached
            // like the others.
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = (Integer) obj2;
                if (composer24.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
                    // The same lazy cache applies here, with ChatActionIcons.myLocation as the static field.
                    ImageVector imageVectorHolder = ChatActionIcons.myLocation;
                    if (imageVectorHolder == null) {
                        ImageVector.Builder imageVectorBuilder = IconView.builder("Filled.MyLocation", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = VectorKt.getDefaultFillType();
                        Brush solidBrush = VectorDefaults.solid(ColorValues.BLACK);
                        // The first sub-path is a circle of radius 4 around (12, 12), starting
                        // from (12, 8) and passing (8, 12), (12, 16) and (16, 12).
                        PathBuilder create = new PathBuilder().moveTo(12.0f, 8.0f);
                        create.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                        create.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
                        create.reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f);
                        create.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
                        create.close();
                        // The second sub-path has four 2-wide ticks that reach y 1, x 1, y 23 and
                        // x 23, joined by four curves that each span 7.94 in both directions.
                        create.moveTo(20.94f, 11.0f);
                        create.curveToRelative(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f);
                        create.lineTo(13.0f, 1.0f);
                        create.horizontalLineToRelative(-2.0f);
                        create.verticalLineToRelative(2.06f);
                        create.curveTo(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11.0f);
                        create.lineTo(1.0f, 11.0f);
                        create.verticalLineToRelative(2.0f);
                        create.horizontalLineToRelative(2.06f);
                        create.curveToRelative(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f);
                        create.lineTo(11.0f, 23.0f);
                        create.horizontalLineToRelative(2.0f);
                        create.verticalLineToRelative(-2.06f);
                        create.curveToRelative(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f);
                        create.lineTo(23.0f, 13.0f);
                        create.verticalLineToRelative(-2.0f);
                        create.horizontalLineToRelative(-2.06f);
                        create.close();
                        // The third sub-path is a circle of radius 7 around (12, 12), starting at
                        // (12, 19) and passing (5, 12), (12, 5) and (19, 12).
                        create.moveTo(12.0f, 19.0f);
                        create.curveToRelative(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f);
                        create.reflectiveCurveToRelative(3.13f, -7.0f, 7.0f, -7.0f);
                        create.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
                        create.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f);
                        create.close();
                        // All three sub-paths go to addPath in one call with one brush.
                        IconView.addPath(imageVectorBuilder, (ArrayList) create.getNodes(), 0, solidBrush);
                        imageVectorHolder = imageVectorBuilder.build();
                        ChatActionIcons.myLocation = imageVectorHolder;
                    }
                    IconView.draw(imageVectorHolder, null, null, 0L, composer24, 48, 12);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = (Integer) obj2;
                if (composer25.shouldExecute((intValue25 & 3) != 2, intValue25 & 1)) {
                    // Emits "Create poll" with the shared ActionButton.text argument list.
                    ActionButton.text("Create poll", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = (Integer) obj2;
                if (composer26.shouldExecute((intValue26 & 3) != 2, intValue26 & 1)) {
                    // Emits "Question" with the shared ActionButton.text argument list.
                    ActionButton.text("Question", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = (Integer) obj2;
                if (composer27.shouldExecute((intValue27 & 3) != 2, intValue27 & 1)) {
                    // Draws the Material Filled Search icon with null as the second argument.
                    IconView.draw(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, 0L, composer27, 48, 12);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = (Integer) obj2;
                if (composer28.shouldExecute((intValue28 & 3) != 2, intValue28 & 1)) {
                    // Emits "Search messages" with the shared ActionButton.text argument list.
                    ActionButton.text("Search messages", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = (Integer) obj2;
                if (composer29.shouldExecute((intValue29 & 3) != 2, intValue29 & 1)) {
                    // Draws the same Back icon as cases 17 and 18 and the default branch.
                    IconView.draw(BackIcons.getBackIcon(), "Back", null, 0L, composer29, 48, 12);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
            // Reached when switch_field is 29 or above or any negative byte. It does the same as
            // cases 17, 18 and 28.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = (Integer) obj2;
                if (composer30.shouldExecute((intValue30 & 3) != 2, intValue30 & 1)) {
                    IconView.draw(BackIcons.getBackIcon(), "Back", null, 0L, composer30, 48, 12);
                } else {
                    composer30.skipToGroupEnd();
                }
                return unit;
        }
    }
}
