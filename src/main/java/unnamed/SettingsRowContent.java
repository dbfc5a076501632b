/*
 * Supplies one of thirty small composable bodies through a single invoke, picked by classId: cases
 * 0 to 28 plus a default. Each body asks composer.shouldRender whether to emit, using the low bit
 * of the changed flags and whether the low two bits differ from 2. If it may emit, the body either
 * passes one fixed string to ActionButton.label or draws an icon with IconContent.draw; otherwise
 * it calls composer.skipGroup. Three of the icons are vector paths built on first use and kept in
 * static cache fields, so later calls reuse the same VectorIcon. Every branch returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;

public final class SettingsRowContent implements ComposeFunction2 {
    /**
     * Selects the body in invoke; it is fixed at construction, so one instance always renders the
     * same content.
     */
    public final byte classId;

    public SettingsRowContent(byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue unit = UnitValue.INSTANCE;
        // Only cases 7, 8, 14 and 20 write this flag, and each case returns, so its value never
        // carries from one case to another.
        boolean shouldRun = false;
        ComposerHandle composer = (ComposerHandle) composerArg;
        int changed = (Integer) changedArg;
        switch (this.classId) {
            case 0:
                // Worked values: changed 3 gives bit 1 and low bits 3, so the test is true;
                // changed 2 or 6 has low bits 2, so the test is false and the group is skipped.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Every label call here passes the same trailing arguments; only the string
                    // differs from case to case.
                    ActionButton.label("Sign out?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 1:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Device ID", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 2:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Your devices", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 3:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("See where you're signed in, rename or sign out devices", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 4:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // The icon comes from DevicesIcon.get(), with no cache field in this class.
                    IconContent.draw(DevicesIcon.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 5:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Session key", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 6:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Your recovery key restores your encrypted message history and identity on new devices.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 7:
                // The same low-bits test as the other cases, computed into shouldRun before the
                // call.
                if ((changed & 3) != 2) {
                    shouldRun = true;
                }
                if (composer.shouldRender(changed & 1, shouldRun)) {
                    // Build the icon once and cache it
                    VectorIcon palette = PaletteIconCache.cached;
                    if (palette == null) {
                        // Both the size and the viewport are 24 by 24, so the path coordinates
                        // below are in a 24-unit square.
                        IconVectorBuilder builder = new IconVectorBuilder("Filled.Palette", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.fillType;
                        SolidFillBrush fill = new SolidFillBrush(ColorValues.defaultFill);
                        // Outer outline: starts at (12, 2), curves to (2, 12), then the reflective
                        // relative curve ends at (12, 22), ten units right and down.
                        IconPathBuilder path = PathFactory.startAt(12.0F, 2.0F);
                        path.curveTo(6.49F, 2.0F, 2.0F, 6.49F, 2.0F, 12.0F);
                        path.reflectiveCurveToRelative(4.49F, 10.0F, 10.0F, 10.0F);
                        // These relative curves step from (12, 22) to (14.5, 19.5), (13.86,
                        // 17.83), (13.73, 17.5) and (14.23, 17.0) before the horizontal line to x
                        // 16.
                        path.curveToRelative(1.38F, 0.0F, 2.5F, -1.12F, 2.5F, -2.5F);
                        path.curveToRelative(0.0F, -0.61F, -0.23F, -1.2F, -0.64F, -1.67F);
                        path.curveToRelative(-0.08F, -0.1F, -0.13F, -0.21F, -0.13F, -0.33F);
                        path.curveToRelative(0.0F, -0.28F, 0.22F, -0.5F, 0.5F, -0.5F);
                        path.horizontalLineTo(16.0F);
                        // Ends six units right and up at (22, 11), and the absolute curve returns
                        // to the start point (12, 2), so close adds no visible segment.
                        path.curveToRelative(3.31F, 0.0F, 6.0F, -2.69F, 6.0F, -6.0F);
                        path.curveTo(22.0F, 6.04F, 17.51F, 2.0F, 12.0F, 2.0F);
                        path.close();
                        // The next four subpaths are closed loops of radius 1.5, centred at (17.5,
                        // 11.5), (14.5, 7.5), (6.5, 11.5) and (9.5, 7.5); for example this one
                        // visits (16, 11.5), (17.5, 10), (19, 11.5) and back to (17.5, 13).
                        path.moveTo(17.5F, 13.0F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.curveToRelative(0.0F, -0.83F, 0.67F, -1.5F, 1.5F, -1.5F);
                        path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        path.curveTo(19.0F, 12.33F, 18.33F, 13.0F, 17.5F, 13.0F);
                        path.close();
                        path.moveTo(14.5F, 9.0F);
                        path.curveTo(13.67F, 9.0F, 13.0F, 8.33F, 13.0F, 7.5F);
                        path.curveTo(13.0F, 6.67F, 13.67F, 6.0F, 14.5F, 6.0F);
                        path.reflectiveCurveTo(16.0F, 6.67F, 16.0F, 7.5F);
                        path.curveTo(16.0F, 8.33F, 15.33F, 9.0F, 14.5F, 9.0F);
                        path.close();
                        path.moveTo(5.0F, 11.5F);
                        path.curveTo(5.0F, 10.67F, 5.67F, 10.0F, 6.5F, 10.0F);
                        path.reflectiveCurveTo(8.0F, 10.67F, 8.0F, 11.5F);
                        path.curveTo(8.0F, 12.33F, 7.33F, 13.0F, 6.5F, 13.0F);
                        path.reflectiveCurveTo(5.0F, 12.33F, 5.0F, 11.5F);
                        path.close();
                        path.moveTo(11.0F, 7.5F);
                        path.curveTo(11.0F, 8.33F, 10.33F, 9.0F, 9.5F, 9.0F);
                        path.reflectiveCurveTo(8.0F, 8.33F, 8.0F, 7.5F);
                        path.curveTo(8.0F, 6.67F, 8.67F, 6.0F, 9.5F, 6.0F);
                        path.reflectiveCurveTo(11.0F, 6.67F, 11.0F, 7.5F);
                        path.close();
                        // The path's node list goes to the builder with the solid fill, all
                        // subpaths together as one path.
                        IconVectorBuilder.addPath(builder, (ArrayList) path.nodes, 0, fill);
                        palette = builder.build();
                        // The icon is cached only after build succeeds, so an exception while
                        // building leaves the cache null and the next call tries again.
                        PaletteIconCache.cached = palette;
                    }
                    IconContent.draw(palette, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 8:
                if ((changed & 3) != 2) {
                    shouldRun = true;
                }
                if (composer.shouldRender(changed & 1, shouldRun)) {
                    // Build the icon once and cache it
                    VectorIcon key = KeyIconCache.cached;
                    if (key == null) {
                        IconVectorBuilder builder = new IconVectorBuilder("Filled.Key", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.fillType;
                        SolidFillBrush fill = new SolidFillBrush(ColorValues.defaultFill);
                        // Key outline: from (21, 10) the relative line moves left 8.35 to (12.65,
                        // 10), then curves through (7, 6), (1, 12) and (7, 18) to (12.65, 14).
                        IconPathBuilder path = new IconPathBuilder((byte) 19);
                        path.moveTo(21.0F, 10.0F);
                        path.horizontalLineToRelative(-8.35F);
                        path.curveTo(11.83F, 7.67F, 9.61F, 6.0F, 7.0F, 6.0F);
                        path.curveToRelative(-3.31F, 0.0F, -6.0F, 2.69F, -6.0F, 6.0F);
                        path.reflectiveCurveToRelative(2.69F, 6.0F, 6.0F, 6.0F);
                        path.curveToRelative(2.61F, 0.0F, 4.83F, -1.67F, 5.65F, -4.0F);
                        path.horizontalLineTo(13.0F);
                        // Trace from (13, 14): the steps reach (15, 16), (17, 14), (19, 16) and
                        // (23, 11.96), then the absolute line returns to (21, 10).
                        path.lineToRelative(2.0F, 2.0F);
                        path.lineToRelative(2.0F, -2.0F);
                        path.lineToRelative(2.0F, 2.0F);
                        path.lineToRelative(4.0F, -4.04F);
                        path.lineTo(21.0F, 10.0F);
                        path.close();
                        // A circle of radius 3 around (7, 12): from (7, 15) through (4, 12), (7,
                        // 9) and (10, 12) and back to (7, 15).
                        path.moveTo(7.0F, 15.0F);
                        path.curveToRelative(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                        path.curveToRelative(0.0F, -1.65F, 1.35F, -3.0F, 3.0F, -3.0F);
                        path.reflectiveCurveToRelative(3.0F, 1.35F, 3.0F, 3.0F);
                        path.curveTo(10.0F, 13.65F, 8.65F, 15.0F, 7.0F, 15.0F);
                        path.close();
                        IconVectorBuilder.addPath(builder, (ArrayList) path.nodes, 0, fill);
                        key = builder.build();
                        // Each icon has its own cache field, so building the key never affects the
                        // palette or security cache.
                        KeyIconCache.cached = key;
                    }
                    IconContent.draw(key, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 9:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Security & encryption", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 10:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Save your recovery key", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 11:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Enter recovery key", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 12:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Updates", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 13:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Recovery key or passphrase", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            // Same test as the other label cases, with the flag computed into shouldRun first.
            case 14:
                if ((changed & 3) != 2) {
                    shouldRun = true;
                }
                if (composer.shouldRender(changed & 1, shouldRun)) {
                    ActionButton.label("Verification, recovery key, devices", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 15:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("From GitHub and Gitea releases", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 16:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Build the icon once and cache it
                    VectorIcon security = SecurityIconCache.cached;
                    // Same lazy build as cases 7 and 8, with the result stored in
                    // SecurityIconCache.
                    if (security == null) {
                        IconVectorBuilder builder = new IconVectorBuilder("Filled.Security", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.fillType;
                        SolidFillBrush fill = new SolidFillBrush(ColorValues.defaultFill);
                        IconPathBuilder path = new IconPathBuilder((byte) 19);
                        // Shield outline: (12, 1) to (3, 5), down six to (3, 11), curve to (12,
                        // 23), curve to (21, 11), up to (21, 5), and back by (-9, -4) to (12, 1).
                        path.moveTo(12.0F, 1.0F);
                        path.lineTo(3.0F, 5.0F);
                        path.verticalLineToRelative(6.0F);
                        path.curveToRelative(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
                        path.curveToRelative(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F);
                        path.lineTo(21.0F, 5.0F);
                        path.lineToRelative(-9.0F, -4.0F);
                        path.close();
                        // Inner part: (12, 11.99) right seven to (19, 11.99), curve to (12,
                        // 20.93), then lines to (12, 12), (5, 12), (5, 6.3) and (12, 3.19), and up
                        // 8.8 to (12, 11.99).
                        path.moveTo(12.0F, 11.99F);
                        path.horizontalLineToRelative(7.0F);
                        path.curveToRelative(-0.53F, 4.12F, -3.28F, 7.79F, -7.0F, 8.94F);
                        path.lineTo(12.0F, 12.0F);
                        path.lineTo(5.0F, 12.0F);
                        path.lineTo(5.0F, 6.3F);
                        path.lineToRelative(7.0F, -3.11F);
                        path.verticalLineToRelative(8.8F);
                        path.close();
                        IconVectorBuilder.addPath(builder, (ArrayList) path.nodes, 0, fill);
                        security = builder.build();
                        SecurityIconCache.cached = security;
                    }
                    // Drawn the same way on the first and later calls; only the first call pays
                    // for building.
                    IconContent.draw(security, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 17:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Background polling", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 18:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Checks for messages every ~15 minutes. Use it when you have no distributor, or as a safety net alongside one. Uses a little more battery.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 19:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Mentions of me", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 20:
                if ((changed & 3) != 2) {
                    shouldRun = true;
                }
                if (composer.shouldRender(changed & 1, shouldRun)) {
                    // The icon comes from MentionsIcon.get(); the test before it is the same one
                    // every case uses.
                    IconContent.draw(MentionsIcon.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 21:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Notify when someone mentions you, even in muted-to-mentions rooms", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 22:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Invitations", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 23:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("System notification settings", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 24:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Sounds, vibration and channels", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 25:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Notifications", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 26:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Material You colours", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 27:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Use colours from your wallpaper instead of Poppy red", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 28:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Pure black dark theme", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            // Takes classId 29 and any other byte value, including negative ones, so an
            // out-of-range id still shows this label rather than failing.
            default:
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ActionButton.label("Saves power on OLED screens", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
        }
    }
}
