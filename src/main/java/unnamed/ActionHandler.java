/*
 * Renders one of thirty fixed pieces of UI, chosen by the byte given at construction, each time
 * this two-argument function is invoked with a composer and an integer of change flags. Each
 * branch first asks the composer whether to emit content. If it should, the branch calls
 * ActionButton.create with a fixed label or IconView.show with an icon; if not, it calls skipGroup
 * instead. Four branches build their vector icons from path commands on first use and store them
 * in static fields, so later invocations reuse the same ImageVector. Every call that does not
 * throw returns the shared UnitValue instance.
 */
package unnamed;

import java.util.ArrayList;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.jvm.functions.Function2;

/**
 * Instances hold no state but kind, so two handlers with the same kind behave identically and
 * differ from others only in which branch invoke takes.
 */
public final class ActionHandler implements Function2 {
    /**
     * Read on every invoke: values 0 to 28 select their own case, and any other value, negative
     * bytes included, falls through to the default branch.
     */
    public final byte kind;

    public ActionHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte b = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        // z is never reassigned, so each test written as condition ? true : z equals the condition
        // alone; this matches the four branches that pass the comparison directly.
        boolean z = false;
        switch (b) {
            case 0:
                UiComposer composer = (UiComposer) p0;
                int flags = ((Integer) p1).intValue();
                // The composer receives the lowest flag bit and whether the two lowest bits differ
                // from 2. For flags 2 that is 0 and false; for flags 3 it is 1 and true; for flags
                // 0 it is 0 and true. When shouldCompose answers false, the branch creates nothing
                // and calls skipGroup.
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    // Every ActionButton branch passes these same arguments apart from the label,
                    // except the Ban and Leave room branches, which also read a member value.
                    ActionButton.create("Send message", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                break;
            case 1:
                UiComposer composer2 = (UiComposer) p0;
                int flags2 = ((Integer) p1).intValue();
                if (composer2.shouldCompose(flags2 & 1, (flags2 & 3) != 2 ? true : z)) {
                    ActionButton.create("Remove from room", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                } else {
                    composer2.skipGroup();
                }
                break;
            case 2:
                UiComposer composer3 = (UiComposer) p0;
                int flags3 = ((Integer) p1).intValue();
                if (composer3.shouldCompose(flags3 & 1, (flags3 & 3) != 2 ? true : z)) {
                    ActionButton.create("Copy room link", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    composer3.skipGroup();
                }
                break;
            case 3:
                UiComposer composer4 = (UiComposer) p0;
                int flags4 = ((Integer) p1).intValue();
                if (composer4.shouldCompose(flags4 & 1, (flags4 & 3) != 2 ? true : z)) {
                    // Reads MemberState from the composer under MemberKey.KEY and passes its
                    // memberId where the other buttons pass 0L. This call and the Leave room call
                    // are the only ones whose trailing constant is 262138 rather than 262142. A
                    // value under that key that is not a MemberState fails the cast.
                    ActionButton.create("Ban", null, ((MemberState) composer4.get(MemberKey.KEY)).memberId, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262138);
                } else {
                    composer4.skipGroup();
                }
                break;
            case 4:
                UiComposer composer5 = (UiComposer) p0;
                int flags5 = ((Integer) p1).intValue();
                if (composer5.shouldCompose(flags5 & 1, (flags5 & 3) != 2 ? true : z)) {
                    ActionButton.create("Notifications", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                } else {
                    composer5.skipGroup();
                }
                break;
            case 5:
                UiComposer composer6 = (UiComposer) p0;
                int flags6 = ((Integer) p1).intValue();
                if (composer6.shouldCompose(flags6 & 1, (flags6 & 3) != 2 ? true : z)) {
                    // The icon comes from a getter. A null second argument is passed here and in
                    // every other icon branch, except the three that pass a text label: Close
                    // search, Filter chats and Search messages.
                    IconView.show(MathUtils.getIcon(), null, null, 0L, composer6, 48, 12);
                } else {
                    composer6.skipGroup();
                }
                break;
            case 6:
                UiComposer composer7 = (UiComposer) p0;
                int flags7 = ((Integer) p1).intValue();
                if (composer7.shouldCompose(flags7 & 1, (flags7 & 3) != 2 ? true : z)) {
                    ActionButton.create("Favourite", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.skipGroup();
                }
                break;
            case 7:
                UiComposer composer8 = (UiComposer) p0;
                int flags8 = ((Integer) p1).intValue();
                if (composer8.shouldCompose(flags8 & 1, (flags8 & 3) != 2 ? true : z)) {
                    IconView.show(ResultIcons.getIcon(), null, null, 0L, composer8, 48, 12);
                } else {
                    composer8.skipGroup();
                }
                break;
            case 8:
                UiComposer composer9 = (UiComposer) p0;
                int flags9 = ((Integer) p1).intValue();
                if (composer9.shouldCompose(flags9 & 1, (flags9 & 3) != 2 ? true : z)) {
                    ActionButton.create("People", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                } else {
                    composer9.skipGroup();
                }
                break;
            case 9:
                UiComposer composer10 = (UiComposer) p0;
                int flags10 = ((Integer) p1).intValue();
                if (composer10.shouldCompose(flags10 & 1, (flags10 & 3) != 2)) {
                    // The group icon is cached in the static field GroupIcons.groupIcon: the first
                    // composing call finds it null, builds it and stores it, and each later call
                    // reuses the stored ImageVector without rebuilding.
                    ImageVector imageVectorHolder = GroupIcons.groupIcon;
                    if (imageVectorHolder == null) {
                        // Declares a 24 by 24 viewport under the name Filled.Group. The search and
                        // add icons use the same builder arguments apart from their names.
                        ImageVector.Builder builder = IconView.builder("Filled.Group", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = IconDimensions.size;
                        Brush solidBrush = IconView.blackFill;
                        // The first subpath starts from ErrorChannels.create(16, 11) rather than
                        // from a new PathBuilder and a moveTo, so its first relative curve is
                        // measured from whatever current point that call leaves. Its absolute
                        // point (16,5) and its closing relative steps, (16,5) to (13,8) to
                        // (16,11), trace a head shape around (16,8).
                        PathBuilder errorChannel = ErrorChannels.create(16.0f, 11.0f);
                        errorChannel.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f);
                        errorChannel.reflectiveCurveTo(17.66f, 5.0f, 16.0f, 5.0f);
                        errorChannel.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        errorChannel.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        errorChannel.close();
                        // Second head: from (8,11) the relative curve ends at (10.99,8), the
                        // reflected curve at (8,5), the absolute curve at (5,8) and the last
                        // relative curve back at (8,11). This gives a near-circle of radius 3
                        // around (8,8), the same shape as the first subpath moved 8 units left.
                        errorChannel.moveTo(8.0f, 11.0f);
                        errorChannel.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f);
                        errorChannel.reflectiveCurveTo(9.66f, 5.0f, 8.0f, 5.0f);
                        errorChannel.curveTo(6.34f, 5.0f, 5.0f, 6.34f, 5.0f, 8.0f);
                        errorChannel.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        errorChannel.close();
                        // Left body: a curve from (8,13) down-left to (1,16.5), a straight line to
                        // (1,19), right 14 to (15,19), up 2.5 to (15,16.5), then a curve back to
                        // (8,13).
                        errorChannel.moveTo(8.0f, 13.0f);
                        errorChannel.curveToRelative(-2.33f, 0.0f, -7.0f, 1.17f, -7.0f, 3.5f);
                        errorChannel.lineTo(1.0f, 19.0f);
                        errorChannel.horizontalLineToRelative(14.0f);
                        errorChannel.verticalLineToRelative(-2.5f);
                        errorChannel.curveToRelative(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f);
                        errorChannel.close();
                        // Right body: (16,13) to (15.03,13.05), a curve to (17,16.5), down to
                        // (17,19), right 6 to (23,19), up to (23,16.5), then a curve back to
                        // (16,13).
                        errorChannel.moveTo(16.0f, 13.0f);
                        errorChannel.curveToRelative(-0.29f, 0.0f, -0.62f, 0.02f, -0.97f, 0.05f);
                        errorChannel.curveToRelative(1.16f, 0.84f, 1.97f, 1.97f, 1.97f, 3.45f);
                        errorChannel.lineTo(17.0f, 19.0f);
                        errorChannel.horizontalLineToRelative(6.0f);
                        errorChannel.verticalLineToRelative(-2.5f);
                        errorChannel.curveToRelative(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f);
                        errorChannel.close();
                        // All four subpaths go into a single path with the same solid brush, and
                        // build() then produces the ImageVector that is cached.
                        IconView.addPath(builder, errorChannel.getNodes(), 0, solidBrush);
                        imageVectorHolder = builder.build();
                        GroupIcons.groupIcon = imageVectorHolder;
                    }
                    // The cached vector is shown on every composing call, including the one that
                    // built it.
                    IconView.show(imageVectorHolder, null, null, 0L, composer10, 48, 12);
                } else {
                    composer10.skipGroup();
                }
                break;
            case 10:
                UiComposer composer11 = (UiComposer) p0;
                int flags11 = ((Integer) p1).intValue();
                if (composer11.shouldCompose(flags11 & 1, (flags11 & 3) != 2 ? true : z)) {
                    ActionButton.create("Invite people", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                } else {
                    composer11.skipGroup();
                }
                break;
            case 11:
                UiComposer composer12 = (UiComposer) p0;
                int flags12 = ((Integer) p1).intValue();
                if (composer12.shouldCompose(flags12 & 1, (flags12 & 3) != 2 ? true : z)) {
                    IconView.show(ToolbarIcons.getInviteIcon(), null, null, 0L, composer12, 48, 12);
                } else {
                    composer12.skipGroup();
                }
                break;
            case 12:
                UiComposer composer13 = (UiComposer) p0;
                int flags13 = ((Integer) p1).intValue();
                if (composer13.shouldCompose(flags13 & 1, (flags13 & 3) != 2 ? true : z)) {
                    IconView.show(ChatIcons.getIcon(), null, null, 0L, composer13, 48, 12);
                } else {
                    composer13.skipGroup();
                }
                break;
            case 13:
                UiComposer composer14 = (UiComposer) p0;
                int flags14 = ((Integer) p1).intValue();
                if (composer14.shouldCompose(flags14 & 1, (flags14 & 3) != 2 ? true : z)) {
                    ActionButton.create("Edit name", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                } else {
                    composer14.skipGroup();
                }
                break;
            case 14:
                UiComposer composer15 = (UiComposer) p0;
                int flags15 = ((Integer) p1).intValue();
                if (composer15.shouldCompose(flags15 & 1, (flags15 & 3) != 2 ? true : z)) {
                    IconView.show(ChannelUtils.getIcon(), null, null, 0L, composer15, 48, 12);
                } else {
                    composer15.skipGroup();
                }
                break;
            case 15:
                UiComposer composer16 = (UiComposer) p0;
                int flags16 = ((Integer) p1).intValue();
                if (composer16.shouldCompose(flags16 & 1, (flags16 & 3) != 2 ? true : z)) {
                    ActionButton.create("Edit topic", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.skipGroup();
                }
                break;
            case 16:
                UiComposer composer17 = (UiComposer) p0;
                int flags17 = ((Integer) p1).intValue();
                if (composer17.shouldCompose(flags17 & 1, (flags17 & 3) != 2 ? true : z)) {
                    IconView.show(ChannelUtils.getIcon(), null, null, 0L, composer17, 48, 12);
                } else {
                    composer17.skipGroup();
                }
                break;
            case 17:
                UiComposer composer18 = (UiComposer) p0;
                int flags18 = ((Integer) p1).intValue();
                if (composer18.shouldCompose(flags18 & 1, (flags18 & 3) != 2 ? true : z)) {
                    // Uses the same member lookup as the Ban branch, so it has the same
                    // requirement on the composer's MemberKey.KEY value.
                    ActionButton.create("Leave room", null, ((MemberState) composer18.get(MemberKey.KEY)).memberId, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262138);
                } else {
                    composer18.skipGroup();
                }
                break;
            case 18:
                UiComposer composer19 = (UiComposer) p0;
                int flags19 = ((Integer) p1).intValue();
                if (composer19.shouldCompose(flags19 & 1, (flags19 & 3) != 2 ? true : z)) {
                    // The icon branches that pass the member value also end with 4 rather than 12.
                    // This call and the one in the Leave branch below are the only two of that
                    // kind.
                    IconView.show(CoroutineBuilders.getLeaveIcon(), null, null, ((MemberState) composer19.get(MemberKey.KEY)).memberId, composer19, 48, 4);
                } else {
                    composer19.skipGroup();
                }
                break;
            case 19:
                UiComposer composer20 = (UiComposer) p0;
                int flags20 = ((Integer) p1).intValue();
                if (composer20.shouldCompose(flags20 & 1, (flags20 & 3) != 2 ? true : z)) {
                    ActionButton.create("Search chats", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                } else {
                    composer20.skipGroup();
                }
                break;
            case 20:
                UiComposer composer21 = (UiComposer) p0;
                int flags21 = ((Integer) p1).intValue();
                if (composer21.shouldCompose(flags21 & 1, (flags21 & 3) != 2 ? true : z)) {
                    IconView.show(ChatIcons.getSearchIcon(), null, null, 0L, composer21, 48, 12);
                } else {
                    composer21.skipGroup();
                }
                break;
            case 21:
                UiComposer composer22 = (UiComposer) p0;
                int flags22 = ((Integer) p1).intValue();
                if (composer22.shouldCompose(flags22 & 1, (flags22 & 3) != 2 ? true : z)) {
                    // One of three icon branches that pass a text label as the second argument;
                    // the rest pass null.
                    IconView.show(CoroutineBuilders.getCloseIcon(), "Close search", null, 0L, composer22, 48, 12);
                } else {
                    composer22.skipGroup();
                }
                break;
            case 22:
                UiComposer composer23 = (UiComposer) p0;
                int flags23 = ((Integer) p1).intValue();
                if (composer23.shouldCompose(flags23 & 1, (flags23 & 3) != 2 ? true : z)) {
                    ActionButton.create("Leave", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                } else {
                    composer23.skipGroup();
                }
                break;
            case 23:
                UiComposer composer24 = (UiComposer) p0;
                int flags24 = ((Integer) p1).intValue();
                if (composer24.shouldCompose(flags24 & 1, (flags24 & 3) != 2 ? true : z)) {
                    IconView.show(CoroutineBuilders.getLeaveIcon(), null, null, ((MemberState) composer24.get(MemberKey.KEY)).memberId, composer24, 48, 4);
                } else {
                    composer24.skipGroup();
                }
                break;
            case 24:
                UiComposer composer25 = (UiComposer) p0;
                int flags25 = ((Integer) p1).intValue();
                if (composer25.shouldCompose(flags25 & 1, (flags25 & 3) != 2 ? true : z)) {
                    ActionButton.create("Join a room", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                } else {
                    composer25.skipGroup();
                }
                break;
            case 25:
                UiComposer composer26 = (UiComposer) p0;
                int flags26 = ((Integer) p1).intValue();
                if (composer26.shouldCompose(flags26 & 1, (flags26 & 3) != 2 ? true : z)) {
                    ActionButton.create("Room address", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                } else {
                    composer26.skipGroup();
                }
                break;
            case 26:
                UiComposer composer27 = (UiComposer) p0;
                int flags27 = ((Integer) p1).intValue();
                if (composer27.shouldCompose(flags27 & 1, (flags27 & 3) != 2 ? true : z)) {
                    // The label is a fixed room-address literal and is not read from any state.
                    ActionButton.create("#room:example.org", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                } else {
                    composer27.skipGroup();
                }
                break;
            case 27:
                UiComposer composer28 = (UiComposer) p0;
                int flags28 = ((Integer) p1).intValue();
                if (composer28.shouldCompose(flags28 & 1, (flags28 & 3) != 2)) {
                    // The search icon is cached in ToolbarIcons.filterChatsIcon and built once, on
                    // the first composing call, in the same way as the group icon.
                    ImageVector imageVectorHolder2 = ToolbarIcons.filterChatsIcon;
                    if (imageVectorHolder2 == null) {
                        ImageVector.Builder builder2 = IconView.builder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = IconDimensions.size;
                        Brush solidBrush2 = IconView.blackFill;
                        PathBuilder errorChannel2 = new PathBuilder();
                        // Outer outline: from (15.5,14) it steps to (14.71,14) and (14.43,13.73).
                        // It arcs through (16,9.5), (9.5,3), (3,9.5) and (9.5,16), reaches
                        // (13.73,14.43), (14,14.71) and (14,15.5), runs the handle out to
                        // (19,20.49) and (20.49,19), then returns to (15.5,14). The round part is
                        // a circle of radius 6.5 around (9.5,9.5).
                        errorChannel2.moveTo(15.5f, 14.0f);
                        errorChannel2.horizontalLineToRelative(-0.79f);
                        errorChannel2.lineToRelative(-0.28f, -0.27f);
                        errorChannel2.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                        errorChannel2.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                        errorChannel2.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
                        errorChannel2.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
                        errorChannel2.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                        errorChannel2.lineToRelative(0.27f, 0.28f);
                        errorChannel2.verticalLineToRelative(0.79f);
                        errorChannel2.lineToRelative(5.0f, 4.99f);
                        errorChannel2.lineTo(20.49f, 19.0f);
                        errorChannel2.lineToRelative(-4.99f, -5.0f);
                        errorChannel2.close();
                        // Inner circle of radius 4.5 around the same centre, traced bottom, left,
                        // top, right, which is the opposite direction from the outer ring.
                        errorChannel2.moveTo(9.5f, 14.0f);
                        errorChannel2.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                        errorChannel2.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
                        errorChannel2.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
                        errorChannel2.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
                        errorChannel2.close();
                        IconView.addPath(builder2, errorChannel2.getNodes(), 0, solidBrush2);
                        imageVectorHolder2 = builder2.build();
                        ToolbarIcons.filterChatsIcon = imageVectorHolder2;
                    }
                    // Unlike the group and add icons, this icon is shown with a text label.
                    IconView.show(imageVectorHolder2, "Filter chats", null, 0L, composer28, 48, 12);
                } else {
                    composer28.skipGroup();
                }
                break;
            case 28:
                UiComposer composer29 = (UiComposer) p0;
                int flags29 = ((Integer) p1).intValue();
                if (composer29.shouldCompose(flags29 & 1, (flags29 & 3) != 2)) {
                    // The plus icon is cached in AddIconCache.addIcon after its first build.
                    ImageVector imageVectorHolder3 = AddIconCache.addIcon;
                    if (imageVectorHolder3 == null) {
                        ImageVector.Builder builder3 = IconView.builder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = IconDimensions.size;
                        Brush solidBrush3 = IconView.blackFill;
                        PathBuilder errorChannel3 = new PathBuilder();
                        // Traced as a single outline of a cross with arms 2 units thick: (19,13),
                        // (13,13), (13,19), (11,19), (11,13), (5,13), (5,11), (11,11), (11,5),
                        // (13,5), (13,11), (19,11), then back to (19,13).
                        errorChannel3.moveTo(19.0f, 13.0f);
                        errorChannel3.horizontalLineToRelative(-6.0f);
                        errorChannel3.verticalLineToRelative(6.0f);
                        errorChannel3.horizontalLineToRelative(-2.0f);
                        errorChannel3.verticalLineToRelative(-6.0f);
                        errorChannel3.horizontalLineTo(5.0f);
                        errorChannel3.verticalLineToRelative(-2.0f);
                        errorChannel3.horizontalLineToRelative(6.0f);
                        errorChannel3.verticalLineTo(5.0f);
                        errorChannel3.horizontalLineToRelative(2.0f);
                        errorChannel3.verticalLineToRelative(6.0f);
                        errorChannel3.horizontalLineToRelative(6.0f);
                        errorChannel3.verticalLineToRelative(2.0f);
                        errorChannel3.close();
                        IconView.addPath(builder3, errorChannel3.getNodes(), 0, solidBrush3);
                        imageVectorHolder3 = builder3.build();
                        AddIconCache.addIcon = imageVectorHolder3;
                    }
                    IconView.show(imageVectorHolder3, null, null, 0L, composer29, 48, 12);
                } else {
                    composer29.skipGroup();
                }
                break;
            // Reached for any kind outside 0 to 28, not only for 29.
            default:
                UiComposer composer30 = (UiComposer) p0;
                int flags30 = ((Integer) p1).intValue();
                if (composer30.shouldCompose(flags30 & 1, (flags30 & 3) != 2)) {
                    ImageVector imageVectorHolder4 = ToolbarIcons.manageSearchIcon;
                    if (imageVectorHolder4 == null) {
                        // This builder call differs from the other three by passing true in the
                        // eighth position. The resulting icon is cached in
                        // ToolbarIcons.manageSearchIcon.
                        ImageVector.Builder builder4 = IconView.builder("AutoMirrored.Filled.ManageSearch", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int i4 = IconDimensions.size;
                        Brush solidBrush4 = IconView.blackFill;
                        PathBuilder errorChannel4 = new PathBuilder();
                        // Two 5 by 2 bars: this one runs from (2,7) to (7,9), and the next from
                        // (2,12) to (7,14).
                        errorChannel4.moveTo(7.0f, 9.0f);
                        errorChannel4.horizontalLineTo(2.0f);
                        errorChannel4.verticalLineTo(7.0f);
                        errorChannel4.horizontalLineToRelative(5.0f);
                        errorChannel4.verticalLineTo(9.0f);
                        errorChannel4.close();
                        errorChannel4.moveTo(7.0f, 12.0f);
                        errorChannel4.horizontalLineTo(2.0f);
                        errorChannel4.verticalLineToRelative(2.0f);
                        errorChannel4.horizontalLineToRelative(5.0f);
                        errorChannel4.verticalLineTo(12.0f);
                        errorChannel4.close();
                        // Magnifier ring: a circle of radius 5 around (14,11), with the handle
                        // corners at (22,17.59) and (20.59,19). The following subpath is its inner
                        // circle, of radius 3 around the same centre.
                        errorChannel4.moveTo(20.59f, 19.0f);
                        errorChannel4.lineToRelative(-3.83f, -3.83f);
                        errorChannel4.curveTo(15.96f, 15.69f, 15.02f, 16.0f, 14.0f, 16.0f);
                        errorChannel4.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        errorChannel4.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f);
                        errorChannel4.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
                        errorChannel4.curveToRelative(0.0f, 1.02f, -0.31f, 1.96f, -0.83f, 2.75f);
                        errorChannel4.lineTo(22.0f, 17.59f);
                        errorChannel4.lineTo(20.59f, 19.0f);
                        errorChannel4.close();
                        errorChannel4.moveTo(17.0f, 11.0f);
                        errorChannel4.curveToRelative(0.0f, -1.65f, -1.35f, -3.0f, -3.0f, -3.0f);
                        errorChannel4.reflectiveCurveToRelative(-3.0f, 1.35f, -3.0f, 3.0f);
                        errorChannel4.reflectiveCurveToRelative(1.35f, 3.0f, 3.0f, 3.0f);
                        errorChannel4.reflectiveCurveTo(17.0f, 12.65f, 17.0f, 11.0f);
                        errorChannel4.close();
                        // Bottom bar from (2,17) to (12,19), twice as long as the two upper bars.
                        errorChannel4.moveTo(2.0f, 19.0f);
                        errorChannel4.horizontalLineToRelative(10.0f);
                        errorChannel4.verticalLineToRelative(-2.0f);
                        errorChannel4.horizontalLineTo(2.0f);
                        errorChannel4.verticalLineTo(19.0f);
                        errorChannel4.close();
                        IconView.addPath(builder4, errorChannel4.getNodes(), 0, solidBrush4);
                        imageVectorHolder4 = builder4.build();
                        ToolbarIcons.manageSearchIcon = imageVectorHolder4;
                    }
                    // Shown with the label Search messages.
                    IconView.show(imageVectorHolder4, "Search messages", null, 0L, composer30, 48, 12);
                } else {
                    composer30.skipGroup();
                }
                break;
        }
        // Single return point after the switch, since every branch ends with break.
        return unit;
    }
}
