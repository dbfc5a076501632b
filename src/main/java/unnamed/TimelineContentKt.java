/*
 * Renders the body of a timeline message with Jetpack Compose, one composable per kind of content.
 * MessageBody checks the runtime type of the content and calls the matching composable:
 * TextContent for text; ImageContent, VideoContent and GalleryGrid for media; VoiceMessage or
 * AttachmentRow for audio and files; LocationContent; PollContent; or PlaceholderContent. Caption
 * reuses TextContent to draw captions under media and files. Each composable packs three change
 * bits per parameter into a dirty mask, skips its body when every input reads same, emits layout
 * nodes in nested open/close pairs, and registers a restart object that holds its arguments. Click
 * actions, image requests, rendered text and waveform bars are cached with rememberedValue and are
 * rebuilt only when an input they capture is reported changed.
 */
package unnamed;

import android.content.Context;
import android.util.Patterns;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import org.gallarel.rustcomponents.sdk.MediaSource;

/**
 * All members are static, and the class is abstract, so it cannot be instantiated itself. The
 * static initializer below runs before any composable here reads the patterns or the shared text
 * style.
 */
public abstract class TimelineContentKt {
    public static final RegexPattern urlPattern;
    /**
     * Style for every text body except short emoji-only ones, which switch to the theme's
     * displaySmall style.
     */
    public static final TextStyle labelTextStyle;
    /**
     * Pulls latitude and longitude out of a geo URI. LocationContent reads capture groups 1 and 2
     * and parses each one as a double.
     */
    public static final RegexPattern geoPattern;

    static {
        // getClass() on Android's WEB_URL pattern throws if that pattern is null. This check runs
        // before urlPattern is constructed.
        Patterns.WEB_URL.getClass();
        urlPattern = new RegexPattern();
        // Default body style: 16sp text on a 21sp line height.
        labelTextStyle = TextSpanStyle.textStyle(0L, ComposeHelpers.sp(16), null, 0L, 0, ComposeHelpers.sp(21), 16646141);
        // The pattern is not anchored, so find(0) also accepts text before "geo:". [0-9.]+ admits
        // strings such as 1.2.3, which Double.parseDouble rejects, and LocationContent catches
        // that failure. E.g. geo:12.5,-7.25;u=30 yields the groups "12.5" and "-7.25".
        geoPattern = new RegexPattern("geo:(-?[0-9.]+),(-?[0-9.]+)");
    }

    /**
     * Renders a caption by wrapping it in a TextMessage of type NORMAL and drawing it through
     * TextContent, so captions follow the same text path as message bodies. Links take the theme's
     * primary color, and no HTML base URL is passed.
     */
    public static final void Caption(String caption, long contentColor, String timestampSpacer, Composer composer, int changed) {
        // A null caption throws here, before the restart group opens, so the group is never left
        // half-open.
        caption.getClass();
        composer.startRestartGroup(555432676);
        // Each parameter takes a few bits of the "changed" mask.
        int flags;
        // caption uses bits 1-3, contentColor bits 4-6 and timestampSpacer bits 7-9, three bits
        // per slot. When the caller leaves a slot's low two bits at zero (uncertain), the composer
        // compares the argument with the stored one and writes 4 (different) or 2 (same).
        // Otherwise the caller's verdict is kept.
        if ((changed & 6) == 0) {
            flags = (composer.changed(caption) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(contentColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(timestampSpacer) ? 256 : 128;
        }
        // 0x93 keeps bit 0 (forced recomposition) plus the 'same' bit of each slot, and 146 is
        // 0x92: all three same and not forced. E.g. flags 0x92 skips the body. If the caption
        // changed, flags is 0x94, and 0x94 & 0x93 = 0x90, so the body runs.
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            // The mask for TextContent works slot by slot. The message slot stays uncertain, so
            // TextContent compares the fresh TextMessage itself. contentColor's slot is copied as
            // is (flags & 0x70), and 0xc00 marks the null htmlBaseUrl as static. timestampSpacer
            // moves from bits 7-9 to TextContent's fifth slot at bits 13-15, and linkColor stays
            // uncertain.
            TextContent(new TextMessage(caption, null, TextMessageType.NORMAL, false), contentColor,
                    MaterialColors.primary((ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME)), null, timestampSpacer, composer,
                    flags & 0x70 | 0xc00 | flags << 6 & 0xe000);
        } else {
            // Every input reported same, so the group is jumped over and the content emitted last
            // time stays in place.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own. The
        // restart object keeps the arguments and the original changed mask so the same call can be
        // replayed.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CaptionRestart(caption, contentColor, timestampSpacer, changed));
        }
    }

    /**
     * Draws a tappable attachment row with two parts. First comes a 40dp circle holding an audio
     * or generic file icon. Then a column shows the title and, when it is not empty, the subtitle.
     * A tap runs an OpenMediaAction built from this call site's MediaOpener, the source, the title
     * and the mimeType.
     */
    public static final void AttachmentRow(String title, String subtitle, boolean isAudio, MediaSource source, String mimeType,
            long contentColor, Composer composer, int changed) {
        // title and source are null-checked here; subtitle and mimeType are not.
        title.getClass();
        source.getClass();
        composer.startRestartGroup(-1789706204);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(isAudio) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changed(source) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.changed(mimeType) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            flags |= composer.changed(contentColor) ? 131072 : 65536;
        }
        // Six slots: 0x12493 keeps bit 0 and the 'same' bit of each slot. 74898 (0x12492) means
        // all six read same and nothing is forced, which is the only case that skips.
        if (composer.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            // Each AttachmentRow call site keeps its own opener, which rememberMediaOpener creates
            // on first composition.
            MediaOpener opener = rememberMediaOpener(composer);
            Modifier base = EmptyModifier.INSTANCE;
            // Width is held between 180 and 280dp. The 12dp clip comes before clickable, so the
            // press indication is clipped to the rounded shape too.
            Modifier clipped = DrawModifiers.clip(SizeModifiers.widthIn(base, 180.0F, 280.0F), Shapes.roundedCorner(12.0F));
            // The non-short-circuit | makes composer.changed(opener) run on every pass, so slots
            // are read in the same order each time. The source slot (bits 10-12) counts as changed
            // only when it reads exactly 2048.
            boolean sourceChanged = (flags & 0x1c00) == 2048 | composer.changed(opener);
            int titleFlags = flags & 0xe;
            // The click action is rebuilt when source, opener, mimeType (16384 in bits 13-15) or
            // title (4 in bits 1-3) is reported changed. subtitle, isAudio and contentColor are
            // not captured by the action, so changes to them keep the remembered one.
            boolean invalid = (0xe000 & flags) == 16384 | (sourceChanged | titleFlags == 4);
            // The EMPTY marker means nothing is stored in this slot yet, so the first composition
            // always builds the action.
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == RememberMarker.EMPTY) {
                onClick = new OpenMediaAction(opener, source, title, mimeType, (byte) 4);
                composer.updateRememberedValue(onClick);
            }
            // Padding is applied after clickable, so the padding given here lies inside the
            // tappable area.
            Modifier row = Paddings.paddingDefaults(Clickables.clickable(clipped, false, null, (Function0) onClick, 15), 0.0F, 2.0F, 1);
            Alignment.Vertical centerVertically = LayoutConstants.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Paddings.ARRANGE_START, centerVertically, composer, 48);
            // The key hash, the current locals and the materialized modifier are read before the
            // node opens. The setters that follow write them into the node.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposeSupport.materializeModifier(composer, row);
            NodeCompanionHolder.INSTANCE.getClass();
            // A layout node is constructed only while inserting for the first time. On later
            // passes useNode takes the existing node, and the setters below update it.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = UiNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            // The setters run in the same order for every node in this file: measure policy,
            // composition locals, key hash, then modifier.
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocals = LayoutConstants.SET_LOCALS;
            Updater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = LayoutConstants.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashValue);
            Updater.checkReuse(composer);
            Function2 setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, rowModifier);
            // The circle's background is contentColor at 12% alpha, so it follows whatever text
            // color the bubble uses.
            Modifier iconBox = Backgrounds.background(SizeModifiers.size(base, 40.0F), Colors.withAlpha(contentColor, 0.12F), Shapes.CIRCLE);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutConstants.CENTER, false);
            int iconKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
            Modifier iconModifier = ComposeSupport.materializeModifier(composer, iconBox);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, iconLocals);
            NodeHelpers.setKeyHash(iconKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, iconModifier);
            ImageVector icon;
            if (isAudio) {
                icon = ComposeSupport.audioFileIcon;
                // The audio icon is built from path data on first use and stored in
                // ComposeSupport.audioFileIcon. Later rows reuse the same ImageVector.
                if (icon == null) {
                    // 24 by 24 size and viewport, filled black. The icon call below receives
                    // contentColor in its tint slot.
                    ImageVector.Builder builder = VectorDefaults.builder("Filled.AudioFile", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                    SolidColor fill = VectorDefaults.solid(Colors.BLACK);
                    PathBuilder path = new PathBuilder();
                    path.moveTo(14.0F, 2.0F);
                    path.horizontalLineTo(6.0F);
                    path.curveTo(4.9F, 2.0F, 4.01F, 2.9F, 4.01F, 4.0F);
                    path.lineTo(4.0F, 20.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                    path.horizontalLineTo(18.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.verticalLineTo(8.0F);
                    path.lineTo(14.0F, 2.0F);
                    path.close();
                    path.moveTo(16.0F, 13.0F);
                    path.horizontalLineToRelative(-3.0F);
                    path.verticalLineToRelative(3.75F);
                    path.curveToRelative(0.0F, 1.24F, -1.01F, 2.25F, -2.25F, 2.25F);
                    path.reflectiveCurveTo(8.5F, 17.99F, 8.5F, 16.75F);
                    path.curveToRelative(0.0F, -1.24F, 1.01F, -2.25F, 2.25F, -2.25F);
                    path.curveToRelative(0.46F, 0.0F, 0.89F, 0.14F, 1.25F, 0.38F);
                    path.verticalLineTo(11.0F);
                    path.horizontalLineToRelative(4.0F);
                    path.verticalLineTo(13.0F);
                    path.close();
                    path.moveTo(13.0F, 9.0F);
                    path.verticalLineTo(3.5F);
                    path.lineTo(18.5F, 9.0F);
                    path.horizontalLineTo(13.0F);
                    path.close();
                    VectorDefaults.addPath(builder, path.getNodes(), 0, fill);
                    icon = builder.build();
                    ComposeSupport.audioFileIcon = icon;
                }
            } else {
                // Non-audio attachments use the shared file icon.
                icon = DrawModifiers.fileIcon();
            }
            // flags >> 6 & 0x1c00 moves contentColor's slot from bits 16-18 to bits 10-12, the
            // tint slot of the icon call. 0x30 marks the null description as static.
            IconComposables.icon(icon, null, null, contentColor, composer, flags >> 6 & 0x1c00 | 0x30, 4);
            composer.endNode();
            // A 10dp start padding separates the text column from the icon circle.
            Modifier textColumn = Paddings.padding(base, 10.0F, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Paddings.ARRANGE_TOP, LayoutConstants.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposeSupport.materializeModifier(composer, textColumn);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            NodeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, columnModifier);
            CompositionLocal typography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle titleStyle = ((Typography) composer.consume(typography)).getBodyMedium();
            // The title is drawn in medium weight with bodyMedium. Its slot is forwarded unchanged
            // (titleFlags), and flags >> 9 & 0x380 moves contentColor's slot from bits 16-18 to
            // bits 7-9.
            TextComposables.text(title, null, contentColor, 0L, null, FontWeightValue.MEDIUM, null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer,
                    titleFlags | 0x180000 | flags >> 9 & 0x380, 24960, 110522);
            // An empty subtitle emits nothing. Each branch still opens a replace group with its
            // own key, so switching between them replaces that region instead of matching stale
            // content.
            if (subtitle.length() > 0) {
                composer.startReplaceGroup(546637543);
                // The subtitle is drawn in labelSmall at 70% of contentColor. flags >> 3 & 0xe
                // moves the subtitle slot from bits 4-6 to bits 1-3.
                TextComposables.text(subtitle, null, Colors.withAlpha(contentColor, 0.7F), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((Typography) composer.consume(typography)).getLabelSmall(), composer, flags >> 3 & 0xe, 0, 131066);
            } else {
                composer.startReplaceGroup(-234015976);
            }
            composer.endReplaceGroup();
            // Closes the text column. The next endNode closes the outer row, so each
            // startReusableNode above is paired in reverse order.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AttachmentRowRestart(title, subtitle, isAudio, source, mimeType, contentColor, changed));
        }
    }

    /**
     * Shows up to four gallery items in a 264dp-wide grid of two-tile rows with 2dp gaps, clipped
     * to 14dp corners. Tiles are square, or 1.3:1 when there is a single item, and videos get a
     * play badge. When more than four items exist, the last visible tile gets a dark scrim with
     * '+N'. Tapping a tile runs a MediaClickAction with the item, this call site's opener and
     * onOpen.
     */
    public static final void GalleryGrid(GalleryMessage gallery, Function1 onOpen, Composer composer, int changed) {
        Function2 setModifier = LayoutConstants.SET_MODIFIER;
        Function2 setKeyHash = LayoutConstants.SET_KEY_HASH;
        Function2 setLocals = LayoutConstants.SET_LOCALS;
        Function2 setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
        // items is read before onOpen is null-checked and before the restart group opens.
        ArrayList items = gallery.items;
        onOpen.getClass();
        composer.startRestartGroup(2118268606);
        int flags0;
        if ((changed & 6) == 0) {
            flags0 = changed | (composer.changed(gallery) ? 4 : 2);
        } else {
            flags0 = changed;
        }
        // onOpen is compared with changedInstance, so a new function object counts as changed even
        // when it behaves the same.
        int flags = (changed & 0x30) == 0 ? flags0 | (composer.changedInstance(onOpen) ? 32 : 16) : flags0;
        // 0x13 keeps bit 0 plus the 'same' bit of both slots. 18 (0x12) means gallery and onOpen
        // both read same and nothing is forced.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            MediaOpener opener = rememberMediaOpener(composer);
            // At most four tiles are shown; the rest are counted on the last tile.
            List shown = CollectionUtils.take(items, 4);
            // E.g. 7 items: shown holds the first 4 and hiddenCount is 3, so the fourth tile reads
            // '+3'. With 4 or fewer items, hiddenCount is 0 and no scrim is drawn.
            int hiddenCount = items.size() - shown.size();
            // The column spacing and the row spacing are both 2dp, so gaps between tiles match in
            // both directions.
            Modifier grid = DrawModifiers.clip(SizeModifiers.width(264.0F), Shapes.roundedCorner(14.0F));
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(2.0F, new SpacingAlignment((byte) 1)),
                    LayoutConstants.START, composer, 6);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier gridModifier = ComposeSupport.materializeModifier(composer, grid);
            NodeCompanionHolder.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = UiNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, locals);
            NodeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, gridModifier);
            composer.startReplaceGroup(1404041088);
            // Rows of two: 4 shown items give [0,1],[2,3]; 3 give [0,1],[2]; 1 gives the single
            // row [0].
            ArrayList rows = CollectionUtils.chunked(2, shown);
            int rowCount = rows.size();
            int position = 0;
            int rowIndex = 0;
            while (position < rowCount) {
                Object rowValue = rows.get(position);
                position++;
                int nextRowIndex = rowIndex + 1;
                // rowIndex only turns negative after integer overflow. throwIndexOverflow then
                // throws, so the following throw is never reached.
                if (rowIndex < 0) {
                    ComposeSupport.throwIndexOverflow();
                    throw null;
                }
                List rowItems = (List) rowValue;
                MeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(2.0F, new SpacingAlignment((byte) 1)),
                        LayoutConstants.TOP, composer, 6);
                int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposeSupport.materializeModifier(composer, EmptyModifier.INSTANCE);
                NodeCompanionHolder.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, rowPolicy);
                Updater.set(setLocals, composer, rowLocals);
                NodeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, rowModifier);
                // One replace group per row holds its tiles, because the number of tiles varies
                // from row to row.
                composer.startReplaceGroup(1315327747);
                Iterator iterator = rowItems.iterator();
                int column = 0;
                while (iterator.hasNext()) {
                    Object itemValue = iterator.next();
                    int nextColumn = column + 1;
                    if (column < 0) {
                        ComposeSupport.throwIndexOverflow();
                        throw null;
                    }
                    GalleryItem item = (GalleryItem) itemValue;
                    // The tile's flat position is rowIndex * 2 + column. With 4 shown, row 1
                    // column 1 gives 3, which equals shown.size() - 1, so only that tile counts as
                    // last.
                    int isLast = rowIndex * 2 + column == shown.size() - 1 ? 1 : 0;
                    // A lone item is drawn wider than tall at 1.3:1. Every other layout uses
                    // square cells that share the row by weight.
                    Modifier cell = ComposeExtras.aspectRatio(RowScopes.weightedCell(), shown.size() == 1 ? 1.3F : 1.0F);
                    long tileColor = MaterialColors.surfaceContainer((ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME));
                    Shape rectangle = ComposeExtras.RECTANGLE;
                    Modifier tile = Backgrounds.background(cell, tileColor, rectangle);
                    // The action is rebuilt when the item or the opener is reported changed, or
                    // when onOpen's slot reads 32. All three tests run on every pass because |
                    // does not short-circuit.
                    boolean invalid = composer.changed(item) | composer.changed(opener) | (flags & 0x70) == 32;
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == RememberMarker.EMPTY) {
                        onClick = new MediaClickAction(item, opener, onOpen, (byte) 10);
                        composer.updateRememberedValue(onClick);
                    }
                    Modifier tileModifier = Clickables.clickable(tile, false, null, (Function0) onClick, 15);
                    Alignment center = LayoutConstants.CENTER;
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(center, false);
                    int tileKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap tileLocals = composer.getCurrentCompositionLocalMap();
                    Modifier tileNodeModifier = ComposeSupport.materializeModifier(composer, tileModifier);
                    NodeCompanionHolder.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, boxPolicy);
                    Updater.set(setLocals, composer, tileLocals);
                    NodeHelpers.setKeyHash(tileKeyHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, tileNodeModifier);
                    // Passing width and height 1 makes MediaThumbnail's aspect exactly 1.0, and
                    // 132dp caps its request width. 28032 (0x6D80) marks the width, height and
                    // maxWidth slots static. defaults 192 (bits 6 and 7) lets modifier and enabled
                    // take their defaults.
                    MediaThumbnail(item.source, item.thumbnail, 1, 1, 132.0F, item.filename, null, false, composer, 28032, 192);
                    if (item.isVideo) {
                        composer.startReplaceGroup(1550453286);
                        // A 36dp play badge that never shows a spinner. 54 (0x36) marks both
                        // loading and size static, and defaults 0 keeps the 36dp size.
                        PlayOverlay(false, 36.0F, composer, 54, 0);
                    } else {
                        composer.startReplaceGroup(819433715);
                    }
                    composer.endReplaceGroup();
                    // Only the last visible tile gets the scrim, and only when items were left
                    // out. Each outcome opens its own replace group.
                    if (isLast != 0 && hiddenCount > 0) {
                        composer.startReplaceGroup(819493111);
                        // The scrim fills the tile with black at 50% alpha. It sits above the
                        // thumbnail and badge because it is emitted after them in the same box.
                        Modifier scrim = Backgrounds.background(LayoutConstants.fillMaxSize(), Colors.withAlpha(Colors.BLACK, 0.5F), rectangle);
                        MeasurePolicy scrimPolicy = BoxLayout.measurePolicy(center, false);
                        int scrimKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap scrimLocals = composer.getCurrentCompositionLocalMap();
                        Modifier scrimModifier = ComposeSupport.materializeModifier(composer, scrim);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, scrimPolicy);
                        Updater.set(setLocals, composer, scrimLocals);
                        NodeHelpers.setKeyHash(scrimKeyHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, scrimModifier);
                        // '+' and the hidden count, in white headlineSmall. 384 (0x180) marks the
                        // white color slot static.
                        TextComposables.text("+" + hiddenCount, null, Colors.WHITE, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).getHeadlineSmall(), composer, 384, 0, 131066);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(819796787);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    column = nextColumn;
                }
                composer.endReplaceGroup();
                // In a multi-item gallery, a row with one tile gets an empty weighted cell beside
                // it. E.g. the third of three items keeps half the row width instead of stretching
                // across it. A gallery of one item fills the row.
                if (rowItems.size() == 1 && shown.size() > 1) {
                    composer.startReplaceGroup(1315362979);
                    BoxLayout.emptyBox(RowScopes.weightedCell(), composer, 0);
                } else {
                    composer.startReplaceGroup(2121569751);
                }
                composer.endReplaceGroup();
                composer.endNode();
                rowIndex = nextRowIndex;
            }
            // Closes the group of rows, then the outer column.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ContentRestart is shared with ImageContent, which stores tag 4. Here it stores tag 5
            // with the gallery and onOpen.
            scope.updateScope(new ContentRestart((byte) 5, changed, gallery, onOpen));
        }
    }

    /**
     * Shows one image or sticker through MediaThumbnail, clipped to 14dp corners and made
     * clickable with onClick. Stickers are capped at 160dp on a transparent background. Other
     * images are capped at 260dp on the theme's surfaceContainer color.
     */
    public static final void ImageContent(ImageMessage image, Function0 onClick, Composer composer, int changed) {
        boolean sticker = image.isSticker;
        onClick.getClass();
        composer.startRestartGroup(-1785300387);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(image) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // Two slots, image and onClick. The body is skipped only when both read same and nothing
        // is forced.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            float maxWidth = sticker ? 160.0F : 260.0F;
            MediaSource source = image.source;
            MediaSource thumbnail = image.thumbnail;
            int width = image.width;
            int height = image.height;
            String filename = image.filename;
            RoundedCornerShape shape = Shapes.roundedCorner(14.0F);
            Modifier clipped = DrawModifiers.clip(EmptyModifier.INSTANCE, shape);
            long background;
            // Both branches open a replace group with their own key, even the sticker branch that
            // reads no theme value, so changing isSticker swaps one group for the other.
            if (sticker) {
                composer.startReplaceGroup(-1981710360);
                composer.endReplaceGroup();
                background = Colors.TRANSPARENT;
            } else {
                composer.startReplaceGroup(-1981708981);
                background = MaterialColors.surfaceContainer((ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME));
                composer.endReplaceGroup();
            }
            // changed 0 leaves every slot uncertain, so MediaThumbnail compares each argument
            // itself. defaults 128 (bit 7) defaults only enabled, while the clipped, tinted,
            // clickable modifier is passed explicitly.
            MediaThumbnail(source, thumbnail, width, height, maxWidth, filename,
                    Clickables.clickable(Backgrounds.background(clipped, background, ComposeExtras.RECTANGLE), false, null, onClick, 15),
                    false, composer, 0, 128);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRestart((byte) 4, changed, image, onClick));
        }
    }

    /**
     * Draws a location card 220-280dp wide. A row holds a place icon in a circle of contentColor
     * at 14% alpha, then a 'Location' title above the coordinates parsed from the geo URI, or a
     * waiting message when none can be read. A tap runs a BoundAction holding the context and the
     * location.
     */
    public static final void LocationContent(LocationMessage location, long contentColor, boolean isOwn, String senderId, Composer composer,
            int changed) {
        String geoUri = location.geoUri;
        senderId.getClass();
        composer.startRestartGroup(864592757);
        int flags0;
        if ((changed & 6) == 0) {
            flags0 = (composer.changed(location) ? 4 : 2) | changed;
        } else {
            flags0 = changed;
        }
        if ((changed & 0x30) == 0) {
            flags0 |= composer.changed(contentColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags0 |= composer.changed(isOwn) ? 256 : 128;
        }
        int flags = (changed & 0xc00) == 0 ? flags0 | (composer.changed(senderId) ? 2048 : 1024) : flags0;
        // Four slots: 0x493 keeps bit 0 and the 'same' bit of location, contentColor, isOwn and
        // senderId. 1170 (0x492) is the all-same, not-forced case.
        if (composer.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            boolean keyChanged = composer.changed(0L);
            Object startTime = composer.rememberedValue();
            Object empty = RememberMarker.EMPTY;
            if (keyChanged || startTime == empty) {
                startTime = System.currentTimeMillis();
                composer.updateRememberedValue(startTime);
            }
            ((Number) startTime).longValue();
            ComposeHelpers.collectAsState(LiveLocationShares.locationState, composer);
            RegexPattern pattern = TimelineContentKt.geoPattern;
            pattern.getClass();
            geoUri.getClass();
            // The Pattern inside geoPattern is matched against the raw URI. find(0) searches from
            // the first character, and a miss leaves match null.
            Matcher matcher = pattern.nativePattern.matcher(geoUri);
            matcher.getClass();
            RegexMatch match;
            if (!matcher.find(0)) {
                match = null;
            } else {
                match = new RegexMatch(matcher, geoUri);
            }
            String coordinates;
            if (match != null) {
                try {
                    // Both groups are parsed and reformatted to five decimals with the default
                    // locale. E.g. "12.5" and "-7.25" give "12.50000, -7.25000". In locales that
                    // use a decimal comma, the separator follows the locale.
                    coordinates = String.format("%.5f, %.5f",
                            Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble((String) ((GroupValues) match.groupValues()).get(1))),
                            Double.valueOf(Double.parseDouble((String) ((GroupValues) match.groupValues()).get(2)))}, 2));
                } catch (NumberFormatException e) {
                    // A value that is not a number leaves coordinates null, like no match.
                    coordinates = null;
                }
            } else {
                coordinates = null;
            }
            Modifier base = EmptyModifier.INSTANCE;
            Modifier card = SizeModifiers.widthIn(base, 220.0F, 280.0F);
            Arrangement.Vertical top = Paddings.ARRANGE_TOP;
            Alignment.Horizontal start = LayoutConstants.START;
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier cardModifier = ComposeSupport.materializeModifier(composer, card);
            NodeCompanionHolder.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = UiNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = LayoutConstants.SET_LOCALS;
            Updater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = LayoutConstants.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashValue);
            Updater.checkReuse(composer);
            Function2 setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, cardModifier);
            Modifier rowClip = DrawModifiers.clip(base, Shapes.roundedCorner(12.0F));
            boolean clickEnabled;
            // clickEnabled is true only for a non-empty geoUri, and it is handed to clickable
            // below. The row is drawn either way.
            if (geoUri.length() > 0) {
                clickEnabled = true;
            } else {
                clickEnabled = false;
            }
            // The tap action is rebuilt when the context instance changes or the location slot
            // reads 4 (changed).
            boolean invalid = composer.changedInstance(context) | (flags & 0xe) == 4;
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == empty) {
                onClick = new BoundAction(context, location, (byte) 24);
                composer.updateRememberedValue(onClick);
            }
            Modifier row = Paddings.paddingDefaults(Clickables.clickable(rowClip, clickEnabled, null, (Function0) onClick, 14), 0.0F, 4.0F, 1);
            Alignment.Vertical centerVertically = LayoutConstants.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Paddings.ARRANGE_START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposeSupport.materializeModifier(composer, row);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, rowLocals);
            NodeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, rowModifier);
            // A 44dp icon circle, a little larger than the attachment row's 40dp one.
            Modifier iconSize = SizeModifiers.size(base, 44.0F);
            composer.startReplaceGroup(-669017676);
            composer.endReplaceGroup();
            Modifier iconBox = Backgrounds.background(iconSize, Colors.withAlpha(contentColor, 0.14F), Shapes.CIRCLE);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutConstants.CENTER, false);
            int iconKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
            Modifier iconModifier = ComposeSupport.materializeModifier(composer, iconBox);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, iconLocals);
            NodeHelpers.setKeyHash(iconKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, iconModifier);
            ImageVector placeIcon = MapIcons.placeIcon();
            composer.startReplaceGroup(934350746);
            composer.endReplaceGroup();
            // 48 marks the null description and null modifier slots static, leaving the tint slot
            // for the icon call to compare.
            IconComposables.icon(placeIcon, null, null, contentColor, composer, 48, 4);
            composer.endNode();
            Modifier textColumn = Paddings.padding(base, 10.0F, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy textPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int textKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            Modifier textModifier = ComposeSupport.materializeModifier(composer, textColumn);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, textPolicy);
            Updater.set(setLocals, composer, textLocals);
            NodeHelpers.setKeyHash(textKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, textModifier);
            // flags << 3 & 0x380 moves contentColor's slot from bits 4-6 to bits 7-9, the color
            // slot of the text call.
            TextComposables.text("Location", null, contentColor, 0L, null, FontWeightValue.SEMI_BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    flags << 3 & 0x380 | 0x180000, 0, 262074);
            // coordinates is null when the URI has no geo match or a part fails to parse. The text
            // then reads 'Waiting for first update…' in place of the numbers.
            TextComposables.text(coordinates == null ? "Waiting for first update\u2026" : coordinates, null, Colors.withAlpha(contentColor, 0.7F), 0L, null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).getLabelSmall(), composer,
                    0, 0, 131066);
            composer.endNode();
            composer.endNode();
            composer.startReplaceGroup(-113962825);
            composer.endReplaceGroup();
            // Closes the outer card column opened at the top.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LocationRestart(location, contentColor, isOwn, senderId, changed));
        }
    }

    /**
     * Loads media as an image through ImageLoading.asyncImage, cropped into a box no wider than
     * maxWidth whose height follows the media's aspect ratio. The request is sized in pixels from
     * maxWidth and screen density. It points at the thumbnail when one exists, else at the full
     * source.
     */
    public static final void MediaThumbnail(MediaSource source, MediaSource thumbnail, int width, int height, float maxWidth, String description,
            Modifier modifier, boolean enabled, Composer composer, int changed, int defaults) {
        MediaSource preferredThumbnail = thumbnail;
        composer.startRestartGroup(-517518052);
        MediaSource imageSource = source;
        // The composer always compares source and thumbnail, whatever the caller's bits say for
        // those slots.
        int flags = (composer.changed(source) ? 4 : 2) | changed | (composer.changed(thumbnail) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(width) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changed(height) ? 2048 : 1024;
        }
        // description's slot (bits 16-18) is also always compared by the composer.
        int flags2 = ((changed & 0x6000) == 0 ? flags | (composer.changed(maxWidth) ? 16384 : 8192) : flags)
                | (composer.changed(description) ? 131072 : 65536);
        // Bit 6 of defaults means no modifier was supplied. Its slot is then marked static
        // (0x180000), and EmptyModifier replaces it inside the body.
        int modifierDefault = defaults & 0x40;
        int flags3;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            flags3 = flags2 | 0x180000;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            flags3 = flags2 | (composer.changed(modifier) ? 1048576 : 524288);
        }
        // The enabled slot (bits 22-24) is marked static on every call.
        int dirty = flags3 | 0xc00000;
        // Eight slots: 0x492493 keeps bit 0 and each 'same' bit, and 4793490 (0x492492) is the
        // all-same, not-forced case.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = EmptyModifier.INSTANCE;
            }
            Density density = (Density) composer.consume(UiLocals.LOCAL_DENSITY);
            float aspect;
            // aspect is width/height clamped to 0.5-2.2. E.g. 4000x3000 gives 1.333, 1000x3000
            // gives 0.333 raised to 0.5, and 5000x1000 gives 5 lowered to 2.2. A missing or zero
            // dimension falls back to 1.3, which also avoids a division by zero.
            if (width > 0 && height > 0) {
                aspect = StateUtils.coerceIn((float) width / height, 0.5F, 2.2F);
            } else {
                aspect = 1.3F;
            }
            // Only a change in source (4 in bits 1-3) or thumbnail (32 in bits 4-6) rebuilds the
            // request. The other inputs are read when the request is first built.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object request = composer.rememberedValue();
            if (invalid != 0 || request == RememberMarker.EMPTY) {
                // Pixel width is density times maxWidth, rounded. E.g. density 2.75 and maxWidth
                // 260 give 715, and with aspect 1.3 the height is (int)(715 / 1.3) = 550.
                int widthPx = Math.round(density.getDensity() * maxWidth);
                // The thumbnail is preferred over the full media when present.
                if (thumbnail != null) {
                    // The thumbnail is chosen as soon as it is non-null.
                    imageSource = preferredThumbnail;
                }
                int heightPx = (int) (widthPx / aspect);
                // Throws if both source and thumbnail are null.
                imageSource.getClass();
                // The request carries the pixel size and the chosen source as both a URL and its
                // JSON form.
                MediaImageRequest created = new MediaImageRequest(widthPx, heightPx, imageSource.url(), imageSource.toJson());
                composer.updateRememberedValue(created);
                request = created;
            }
            // The box is capped at maxWidth, then fills the available width, then takes its height
            // from aspect. dirty >> 12 & 0x70 moves description's slot from bits 16-18 to
            // asyncImage's second slot at bits 4-6.
            ImageLoading.asyncImage((MediaImageRequest) request, description,
                    ComposeExtras.aspectRatio(SizeModifiers.widthIn(actualModifier, Float.NaN, maxWidth).then(SizeModifiers.FILL_WIDTH), aspect),
                    ContentScales.CROP, composer, dirty >> 12 & 0x70);
            enabled = true;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ThumbnailRestart(source, thumbnail, width, height, maxWidth, description, actualModifier, enabled, changed, defaults));
        }
    }

    /**
     * Chooses how a message body is drawn from the runtime type of content. Text, image, video,
     * gallery, audio and file content each get a column; text adds a link preview before the text,
     * and media and files may add a Caption below. Location and poll go straight to their
     * composables, unsupported and redacted content to PlaceholderContent, and live location to a
     * fixed label. Any other type throws. changed carries ten three-bit slots, eventId through
     * opener, and changed1 carries two more, onVote and onEndPoll.
     */
    public static final void MessageBody(String eventId, MessageContent content, long contentColor, long linkColor, long accentColor,
            String htmlBaseUrl, String senderId, boolean isOwn, String timestampSpacer, MediaOpener opener, Function1 onVote, Function0 onEndPoll,
            Composer composer, int changed, int changed1) {
        Function2 setModifier = LayoutConstants.SET_MODIFIER;
        Function2 setKeyHash = LayoutConstants.SET_KEY_HASH;
        Function2 setLocals = LayoutConstants.SET_LOCALS;
        Function2 setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
        Alignment topStart = LayoutConstants.TOP_START;
        Alignment.Horizontal start = LayoutConstants.START;
        Arrangement.Vertical top = Paddings.ARRANGE_TOP;
        // The reference parameters are null-checked before the restart group opens, so a null
        // content throws here rather than in the type dispatch.
        eventId.getClass();
        content.getClass();
        htmlBaseUrl.getClass();
        senderId.getClass();
        opener.getClass();
        onVote.getClass();
        onEndPoll.getClass();
        composer.startRestartGroup(332938784);
        int flags;
        if ((changed & 6) == 0) {
            flags = changed | (composer.changed(eventId) ? 4 : 2);
        } else {
            flags = changed;
        }
        int unchangedBit = 16;
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(contentColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changed(linkColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.changed(accentColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            flags |= composer.changed(htmlBaseUrl) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            flags |= composer.changed(senderId) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            flags |= composer.changed(isOwn) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            flags |= composer.changed(timestampSpacer) ? 67108864 : 33554432;
        }
        // opener uses bits 28-30, the last slot that fits in changed. onVote and onEndPoll
        // continue in changed1 at bits 1-3 and 4-6.
        int dirty = (changed & 0x30000000) == 0 ? flags | (composer.changedInstance(opener) ? 536870912 : 268435456) : flags;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onVote) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onEndPoll) ? 32 : unchangedBit;
        }
        // The body is skipped only when nothing is forced and all ten slots of dirty read same
        // (0x12492493 against 306783378, i.e. 0x12492492). Both slots of dirty1 must also read
        // same (0x13 against 18).
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            boolean isText = content instanceof TextMessage;
            Modifier base = EmptyModifier.INSTANCE;
            Function0 factory = UiNodes.CONSTRUCTOR;
            // Each content branch opens a replace group with its own key. When one message changes
            // content type, its old subtree is dropped instead of being matched against the new
            // one.
            if (isText) {
                composer.startReplaceGroup(2126603718);
                MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposeSupport.materializeModifier(composer, base);
                NodeCompanionHolder.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, columnPolicy);
                Updater.set(setLocals, composer, locals);
                NodeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, columnModifier);
                TextMessage text = (TextMessage) content;
                String body = text.text;
                // dirty >> 3 moves content (bits 4-6) into the callee's first slot and
                // contentColor (bits 7-9) into its second. shifted & 0x70 hands linkPreview
                // contentColor's slot.
                int shifted = dirty >> 3;
                // The link preview is emitted first, so it sits above the text in the column.
                LinkPreviews.linkPreview(body, contentColor, composer, shifted & 0x70);
                // TextContent's mask is built in three parts. shifted & 0x3fe brings message,
                // contentColor and linkColor into slots 1-3. dirty >> 6 & 0x1c00 moves htmlBaseUrl
                // from bits 16-18 to 10-12, and dirty >> 12 & 0xe000 moves timestampSpacer from
                // bits 25-27 to 13-15.
                TextContent(text, contentColor, linkColor, htmlBaseUrl, timestampSpacer, composer,
                        shifted & 0x3fe | dirty >> 6 & 0x1c00 | dirty >> 12 & 0xe000);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                boolean isImage = content instanceof ImageMessage;
                Object empty = RememberMarker.EMPTY;
                if (isImage) {
                    composer.startReplaceGroup(2126609141);
                    MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposeSupport.materializeModifier(composer, base);
                    NodeCompanionHolder.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, columnPolicy);
                    Updater.set(setLocals, composer, locals);
                    NodeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, columnModifier);
                    ImageMessage image = (ImageMessage) content;
                    // The open action binds opener to this content. It is rebuilt when opener's
                    // slot reads 536870912 (different, bits 28-30) or content's slot reads 32.
                    int invalid = ((dirty & 0x70000000) == 536870912 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
                    Object onClick = composer.rememberedValue();
                    if (invalid != 0 || onClick == empty) {
                        onClick = new BoundAction(opener, content, (byte) 23);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 openImage = (Function0) onClick;
                    int shifted = dirty >> 3;
                    // shifted & 0xe passes content's slot as ImageContent's first slot. onClick
                    // stays uncertain, so ImageContent compares it by instance.
                    ImageContent(image, openImage, composer, shifted & 0xe);
                    String caption = image.caption;
                    if (caption == null) {
                        composer.startReplaceGroup(135237340);
                    } else {
                        composer.startReplaceGroup(135237341);
                        Modifier captionBox = Paddings.padding(base, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(topStart, false);
                        int captionKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap captionLocals = composer.getCurrentCompositionLocalMap();
                        Modifier captionModifier = ComposeSupport.materializeModifier(composer, captionBox);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, boxPolicy);
                        Updater.set(setLocals, composer, captionLocals);
                        NodeHelpers.setKeyHash(captionKeyHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, captionModifier);
                        // Caption receives contentColor from bits 7-9 (shifted & 0x70 into bits
                        // 4-6) and timestampSpacer from bits 25-27 (dirty >> 18 & 0x380 into bits
                        // 7-9). Caption's own text slot stays uncertain.
                        Caption(caption, contentColor, timestampSpacer, composer, shifted & 0x70 | dirty >> 18 & 0x380);
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else if (content instanceof VideoMessage) {
                    composer.startReplaceGroup(2126616954);
                    MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposeSupport.materializeModifier(composer, base);
                    NodeCompanionHolder.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, columnPolicy);
                    Updater.set(setLocals, composer, locals);
                    NodeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, columnModifier);
                    VideoMessage video = (VideoMessage) content;
                    int shifted = dirty >> 3;
                    // Taps on the video are handled inside VideoContent with its own remembered
                    // opener.
                    VideoContent(video, composer, shifted & 0xe);
                    String caption = video.caption;
                    if (caption == null) {
                        composer.startReplaceGroup(144949373);
                    } else {
                        composer.startReplaceGroup(144949374);
                        Modifier captionBox = Paddings.padding(base, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(topStart, false);
                        int captionKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap captionLocals = composer.getCurrentCompositionLocalMap();
                        Modifier captionModifier = ComposeSupport.materializeModifier(composer, captionBox);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, boxPolicy);
                        Updater.set(setLocals, composer, captionLocals);
                        NodeHelpers.setKeyHash(captionKeyHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, captionModifier);
                        Caption(caption, contentColor, timestampSpacer, composer, shifted & 0x70 | dirty >> 18 & 0x380);
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else if (content instanceof GalleryMessage) {
                    composer.startReplaceGroup(2126623057);
                    MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposeSupport.materializeModifier(composer, base);
                    NodeCompanionHolder.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, columnPolicy);
                    Updater.set(setLocals, composer, locals);
                    NodeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, columnModifier);
                    GalleryMessage gallery = (GalleryMessage) content;
                    // The per-item callback captures only opener, so only a changed opener slot
                    // (bits 28-30) rebuilds it. A new gallery reuses the same callback.
                    int invalid = (dirty & 0x70000000) == 536870912 ? 1 : 0;
                    Object onOpen = composer.rememberedValue();
                    if (invalid != 0 || onOpen == empty) {
                        // GalleryGrid receives this callback as onOpen and passes it into each
                        // tile's MediaClickAction.
                        onOpen = new ForwardingCallback(opener, (byte) 5);
                        composer.updateRememberedValue(onOpen);
                    }
                    Function1 openItem = (Function1) onOpen;
                    int shifted = dirty >> 3;
                    GalleryGrid(gallery, openItem, composer, shifted & 0xe);
                    String caption = gallery.caption;
                    if (caption == null) {
                        composer.startReplaceGroup(154774494);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(154774495);
                        Modifier captionBox = Paddings.padding(base, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(topStart, false);
                        int captionKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap captionLocals = composer.getCurrentCompositionLocalMap();
                        Modifier captionModifier = ComposeSupport.materializeModifier(composer, captionBox);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, boxPolicy);
                        Updater.set(setLocals, composer, captionLocals);
                        NodeHelpers.setKeyHash(captionKeyHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, captionModifier);
                        Caption(caption, contentColor, timestampSpacer, composer, shifted & 0x70 | dirty >> 18 & 0x380);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    composer.endReplaceGroup();
                } else if (content instanceof AudioMessage) {
                    composer.startReplaceGroup(2126630907);
                    MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposeSupport.materializeModifier(composer, base);
                    NodeCompanionHolder.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, columnPolicy);
                    Updater.set(setLocals, composer, locals);
                    NodeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, columnModifier);
                    AudioMessage audio = (AudioMessage) content;
                    // Voice notes get the waveform player. Other audio falls back to an attachment
                    // row whose subtitle is the formatted duration.
                    if (audio.voice) {
                        composer.startReplaceGroup(1113683903);
                        // dirty & 0x3fe passes the eventId, content and contentColor slots
                        // unchanged. dirty >> 3 & 0x1c00 moves accentColor from bits 13-15 to
                        // 10-12.
                        VoiceMessage(eventId, audio, contentColor, accentColor, composer, dirty & 0x3fe | dirty >> 3 & 0x1c00);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1113685912);
                        // dirty << 9 & 0x70000 moves contentColor from bits 7-9 to AttachmentRow's
                        // sixth slot (bits 16-18). 0x180 marks the constant isAudio = true static,
                        // and the remaining slots are left for AttachmentRow to compare.
                        AttachmentRow(audio.filename, Formatters.formatDuration(audio.duration), true, audio.source, audio.mimeType, contentColor,
                                composer, dirty << 9 & 0x70000 | 0x180);
                        composer.endReplaceGroup();
                    }
                    String caption = audio.caption;
                    if (caption == null) {
                        composer.startReplaceGroup(164650207);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(164650208);
                        // Audio and file captions sit 4dp below their row, while image, video and
                        // gallery captions sit 6dp below.
                        Modifier captionBox = Paddings.padding(base, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(topStart, false);
                        int captionKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap captionLocals = composer.getCurrentCompositionLocalMap();
                        Modifier captionModifier = ComposeSupport.materializeModifier(composer, captionBox);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, boxPolicy);
                        Updater.set(setLocals, composer, captionLocals);
                        NodeHelpers.setKeyHash(captionKeyHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, captionModifier);
                        Caption(caption, contentColor, timestampSpacer, composer, dirty >> 3 & 0x70 | dirty >> 18 & 0x380);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    composer.endReplaceGroup();
                } else if (content instanceof FileContent) {
                    composer.startReplaceGroup(2126641924);
                    MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposeSupport.materializeModifier(composer, base);
                    NodeCompanionHolder.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, columnPolicy);
                    Updater.set(setLocals, composer, locals);
                    NodeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, columnModifier);
                    FileContent file = (FileContent) content;
                    // File rows show the formatted size as the subtitle, and isAudio false selects
                    // the generic file icon.
                    AttachmentRow(file.filename, Formatters.formatSize(file.size), false, file.source, file.mimeType, contentColor, composer,
                            dirty << 9 & 0x70000 | 0x180);
                    String caption = file.caption;
                    if (caption == null) {
                        composer.startReplaceGroup(174334464);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(174334465);
                        Modifier captionBox = Paddings.padding(base, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(topStart, false);
                        int captionKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap captionLocals = composer.getCurrentCompositionLocalMap();
                        Modifier captionModifier = ComposeSupport.materializeModifier(composer, captionBox);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setMeasurePolicy, composer, boxPolicy);
                        Updater.set(setLocals, composer, captionLocals);
                        NodeHelpers.setKeyHash(captionKeyHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, captionModifier);
                        Caption(caption, contentColor, timestampSpacer, composer, dirty >> 3 & 0x70 | dirty >> 18 & 0x380);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    composer.endReplaceGroup();
                } else if (content instanceof LocationMessage) {
                    composer.startReplaceGroup(2126650187);
                    // LocationContent takes content and contentColor through dirty >> 3 & 0x7e.
                    // isOwn comes from bits 22-24 via dirty >> 15 & 0x380, and senderId from bits
                    // 19-21 via dirty >> 9 & 0x1c00.
                    LocationContent((LocationMessage) content, contentColor, isOwn, senderId, composer,
                            dirty >> 3 & 0x7e | dirty >> 15 & 0x380 | dirty >> 9 & 0x1c00);
                    composer.endReplaceGroup();
                } else if (content instanceof PollMessage) {
                    composer.startReplaceGroup(2126652594);
                    // PollContent gets five slots. poll and contentColor come through dirty >> 3 &
                    // 0x7e. onVote moves from changed1 bits 1-3 to 7-9, isOwn from bits 22-24 to
                    // 10-12, and onEndPoll from changed1 bits 4-6 to 13-15.
                    PollContent((PollMessage) content, contentColor, onVote, isOwn, onEndPoll, composer,
                            dirty >> 3 & 0x7e | dirty1 << 6 & 0x380 | dirty >> 12 & 0x1c00 | dirty1 << 9 & 0xe000);
                    composer.endReplaceGroup();
                } else if (!(content instanceof UnsupportedMessage) && !(content instanceof RedactedMessage)) {
                    if (!(content instanceof LiveLocationMessage)) {
                        composer.startReplaceGroup(2126603975);
                        composer.endReplaceGroup();
                        // The content types above are exhaustive.
                        SpacingAlignment.throwNoBranch();
                        return;
                    }
                    composer.startReplaceGroup(2126658436);
                    TextComposables.text("\ud83d\udccd Live location", null, Colors.withAlpha(contentColor, 0.7F), ComposeHelpers.sp(14), null, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2126656159);
                    PlaceholderContent(content, contentColor, composer, dirty >> 3 & 0x7e);
                    composer.endReplaceGroup();
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageContentRestart(eventId, content, contentColor, linkColor, accentColor, htmlBaseUrl, senderId, isOwn,
                    timestampSpacer, opener, onVote, onEndPoll, changed, changed1));
        }
    }

    /**
     * Draws a dimmed row for content without a real body. RedactedMessage gets a 15dp deleted icon
     * and everything else an info icon, followed by content.summary() in italic bodyMedium. Icon
     * and text both use 60% of contentColor.
     */
    public static final void PlaceholderContent(MessageContent content, long contentColor, Composer composer, int changed) {
        content.getClass();
        composer.startRestartGroup(-1394144898);
        int flags;
        if ((changed & 6) == 0) {
            flags = changed | (composer.changed(content) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(contentColor) ? 32 : 16;
        }
        // Two slots, content and contentColor; 0x13 against 18 is the all-same, not-forced case.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            Alignment.Vertical centerVertically = LayoutConstants.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Paddings.ARRANGE_START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier base = EmptyModifier.INSTANCE;
            Modifier rowModifier = ComposeSupport.materializeModifier(composer, base);
            NodeCompanionHolder.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy);
            Updater.set(LayoutConstants.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            Updater.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            Updater.checkReuse(composer);
            Updater.set(LayoutConstants.SET_MODIFIER, composer, rowModifier);
            ImageVector icon = content instanceof RedactedMessage ? ComposeHelpers.deletedIcon() : MiscComposables.infoIcon();
            long iconTint = Colors.withAlpha(contentColor, 0.6F);
            IconComposables.icon(icon, null, SizeModifiers.size(base, 15.0F), iconTint, composer, 432, 0);
            String summary = content.summary();
            long textColor = Colors.withAlpha(contentColor, 0.6F);
            TextStyle style = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).getBodyMedium();
            // FontStyleValue(1) selects italic. The 6dp start padding separates the text from the
            // icon.
            TextComposables.text(summary, Paddings.padding(base, 6.0F, 0.0F, 0.0F, 0.0F, 14), textColor, 0L, new FontStyleValue(1), null, null, 0L,
                    null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131032);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlaceholderRestart(content, contentColor, changed, (byte) 4));
        }
    }

    /**
     * Draws a round black badge at 55% alpha. It holds a white play icon at 60% of the size, or,
     * while loading, a white spinner at half the size.
     */
    public static final void PlayOverlay(boolean loading, float size, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1682679465);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(loading) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Bit 1 of defaults means size was not supplied. Its slot is then marked static and the
        // body uses 48dp. E.g. VideoContent passes 0.0F with defaults 2 and gets 48dp.
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            flags |= 0x30;
        } else if ((changed & 0x30) == 0) {
            flags |= composer.changed(size) ? 32 : 16;
        }
        // Two slots, loading and size; 0x13 against 18 is the all-same, not-forced case.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            if (sizeDefault != 0) {
                size = 48.0F;
            }
            Modifier base = EmptyModifier.INSTANCE;
            Modifier circle = Backgrounds.background(SizeModifiers.size(base, size), Colors.withAlpha(Colors.BLACK, 0.55F), Shapes.CIRCLE);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutConstants.CENTER, false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier circleModifier = ComposeSupport.materializeModifier(composer, circle);
            NodeCompanionHolder.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, boxPolicy);
            Updater.set(LayoutConstants.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            Updater.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            Updater.checkReuse(composer);
            Updater.set(LayoutConstants.SET_MODIFIER, composer, circleModifier);
            if (loading) {
                composer.startReplaceGroup(-453413762);
                // E.g. size 48 gives a 24dp spinner with a 2dp stroke.
                ProgressIndicators.circular(SizeModifiers.size(base, size / 2.0F), Colors.WHITE, 2.0F, 0L, 0, 0.0F, composer, 432, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1170820448);
                ImageVector play = MediaIcons.playIcon();
                long white = Colors.WHITE;
                // E.g. size 36 gives a 21.6dp icon. 3120 (0xC30) marks the description and tint
                // slots static.
                IconComposables.icon(play, "Play", SizeModifiers.size(base, 0.6F * size), white, composer, 3120, 0);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlayOverlayRestart(loading, size, changed, defaults));
        }
    }

    /**
     * Draws a poll card 220-300dp wide: a header with a poll icon and the question, then one
     * tappable entry per answer. A total-votes line follows, plus an end-poll button for the
     * sender while the poll is open. Vote counts and progress bars appear only when showResults
     * allows them.
     */
    public static final void PollContent(PollMessage poll, long contentColor, Function1 onVote, boolean isOwn, Function0 onEndPoll, Composer composer,
            int changed) {
        Function2 setModifier = LayoutConstants.SET_MODIFIER;
        Function2 setKeyHash = LayoutConstants.SET_KEY_HASH;
        Function2 setLocals = LayoutConstants.SET_LOCALS;
        Function2 setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
        Arrangement.Horizontal startArrangement = Paddings.ARRANGE_START;
        Alignment.Vertical centerVertically = LayoutConstants.CENTER_VERTICALLY;
        Alignment.Horizontal start = LayoutConstants.START;
        Arrangement.Vertical top = Paddings.ARRANGE_TOP;
        ArrayList answers = poll.answers;
        boolean ended = poll.ended;
        onVote.getClass();
        onEndPoll.getClass();
        composer.startRestartGroup(1854580217);
        int flags0;
        if ((changed & 6) == 0) {
            flags0 = changed | (composer.changed(poll) ? 4 : 2);
        } else {
            flags0 = changed;
        }
        if ((changed & 0x30) == 0) {
            flags0 |= composer.changed(contentColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags0 |= composer.changedInstance(onVote) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags0 |= composer.changed(isOwn) ? 2048 : 1024;
        }
        int flags;
        // Five slots: 0x2493 keeps bit 0 and the 'same' bit of each, and 9362 (0x2492) is the
        // all-same, not-forced case.
        boolean notSkippable = ((flags = (changed & 0x6000) == 0 ? flags0 | (composer.changedInstance(onEndPoll) ? 16384 : 8192) : flags0)
                & 0x2493) != 9362;
        if (composer.shouldExecute(notSkippable, flags & 1)) {
            Modifier base = EmptyModifier.INSTANCE;
            Modifier card = SizeModifiers.widthIn(base, 220.0F, 300.0F);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier cardModifier = ComposeSupport.materializeModifier(composer, card);
            NodeCompanionHolder.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = UiNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, locals);
            NodeHelpers.setKeyHash(keyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, cardModifier);
            MeasurePolicy headerPolicy = RowLayout.measurePolicy(startArrangement, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposeSupport.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, headerPolicy);
            Updater.set(setLocals, composer, headerLocals);
            NodeHelpers.setKeyHash(headerKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, headerModifier);
            // The poll icon is built from path data once and cached in MapIcons.pollIcon for later
            // calls.
            ImageVector pollIcon = MapIcons.pollIcon;
            if (pollIcon == null) {
                ImageVector.Builder builder = VectorDefaults.builder("Filled.Poll", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                SolidColor fill = VectorDefaults.solid(Colors.BLACK);
                PathBuilder path = new PathBuilder();
                path.moveTo(19.0F, 3.0F);
                path.lineTo(5.0F, 3.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(14.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(14.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(21.0F, 5.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(9.0F, 17.0F);
                path.lineTo(7.0F, 17.0F);
                path.verticalLineToRelative(-7.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(7.0F);
                path.close();
                path.moveTo(13.0F, 17.0F);
                path.horizontalLineToRelative(-2.0F);
                path.lineTo(11.0F, 7.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(10.0F);
                path.close();
                path.moveTo(17.0F, 17.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-4.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(4.0F);
                path.close();
                VectorDefaults.addPath(builder, path.getNodes(), 0, fill);
                pollIcon = builder.build();
                MapIcons.pollIcon = pollIcon;
            }
            // flags << 6 & 0x1c00 moves contentColor from bits 4-6 to the tint slot at bits 10-12.
            // 0x1b0 marks the description and modifier slots static.
            IconComposables.icon(pollIcon, null, SizeModifiers.size(base, 18.0F), contentColor, composer, flags << 6 & 0x1c00 | 0x1b0, 0);
            String question = poll.question;
            FontWeight semiBold = FontWeightValue.SEMI_BOLD;
            Modifier questionPadding = Paddings.padding(base, 6.0F, 0.0F, 0.0F, 0.0F, 14);
            // contentColor's slot moved to bits 7-9. The question and every answer's text reuse
            // it.
            int colorFlags = flags << 3 & 0x380;
            TextComposables.text(question, questionPadding, contentColor, 0L, null, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0x180030 | colorFlags, 0, 262072);
            composer.endNode();
            // Counts show once the poll has ended, is disclosed, or an answer is selected.
            int showResults;
            // Results show when the poll has ended or is disclosed. Otherwise the loop scans the
            // answers and shows results as soon as it finds a selected one. E.g. an open,
            // undisclosed poll with no selected answer, or with no answers at all, gets
            // showResults 0.
            decided: {
                if (!ended && !poll.disclosed) {
                    scan: {
                        if (!answers.isEmpty()) {
                            int count = answers.size();
                            int index = 0;
                            Object answer;
                            do {
                                if (index >= count) {
                                    break scan;
                                }
                                answer = answers.get(index);
                                index++;
                            } while (!((PollAnswer) answer).selected);
                            showResults = 1;
                            break decided;
                        }
                    }
                    showResults = 0;
                } else {
                    showResults = 1;
                }
            }
            composer.startReplaceGroup(1953305339);
            // Each answer becomes a column. Its row holds an optional check, the answer text and
            // an optional count, and an optional progress bar sits below.
            int answerCount = answers.size();
            int answerIndex = 0;
            while (answerIndex < answerCount) {
                Object answerValue = answers.get(answerIndex);
                answerIndex++;
                PollAnswer answer = (PollAnswer) answerValue;
                Modifier fillWidth = SizeModifiers.FILL_WIDTH;
                Modifier answerClip = DrawModifiers.clip(Paddings.padding(fillWidth, 0.0F, 6.0F, 0.0F, 0.0F, 13), Shapes.roundedCorner(8.0F));
                // Answers stay tappable until the poll ends, and then the click is disabled.
                boolean votable = !ended;
                // The vote action binds onVote to this answer. It is rebuilt when onVote's slot
                // reads 256 (changed) or the answer is reported changed.
                boolean invalid = (flags & 0x380) == 256 | composer.changed(answer);
                Object onSelect = composer.rememberedValue();
                Object empty = RememberMarker.EMPTY;
                if (invalid || onSelect == empty) {
                    onSelect = new BoundAction(onVote, answer, (byte) 25);
                    composer.updateRememberedValue(onSelect);
                }
                Modifier answerColumn = Paddings.paddingDefaults(Clickables.clickable(answerClip, votable, null, (Function0) onSelect, 14), 0.0F, 4.0F, 1);
                MeasurePolicy answerPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                int answerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap answerLocals = composer.getCurrentCompositionLocalMap();
                Modifier answerModifier = ComposeSupport.materializeModifier(composer, answerColumn);
                NodeCompanionHolder.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, answerPolicy);
                Updater.set(setLocals, composer, answerLocals);
                NodeHelpers.setKeyHash(answerKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, answerModifier);
                MeasurePolicy answerRowPolicy = RowLayout.measurePolicy(startArrangement, centerVertically, composer, 48);
                int answerRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap answerRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier answerRowModifier = ComposeSupport.materializeModifier(composer, base);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, answerRowPolicy);
                Updater.set(setLocals, composer, answerRowLocals);
                NodeHelpers.setKeyHash(answerRowKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, answerRowModifier);
                // A selected answer gets a 16dp check in the theme's primary color before its
                // text.
                if (answer.selected) {
                    composer.startReplaceGroup(-398317367);
                    ImageVector check = CheckIcons.checkIcon();
                    long tint = MaterialColors.primary((ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME));
                    IconComposables.icon(check, null, SizeModifiers.size(base, 16.0F), tint, composer, 432, 0);
                } else {
                    composer.startReplaceGroup(-398210696);
                }
                composer.endReplaceGroup();
                // Weight 1 with fill true makes the answer text take the rest of the row, which
                // pushes the count to the end.
                TextComposables.text(answer.text, Paddings.padding(new WeightModifier(1.0F, true), 4.0F, 0.0F, 0.0F, 0.0F, 14), contentColor, 0L, null,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, colorFlags, 0, 262136);
                if (showResults != 0) {
                    composer.startReplaceGroup(402801074);
                    // The vote count appears as a plain number in labelMedium at 70% of
                    // contentColor.
                    TextComposables.text(String.valueOf(answer.votes), null, Colors.withAlpha(contentColor, 0.7F), 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).getLabelMedium(), composer, 0, 0, 131066);
                } else {
                    composer.startReplaceGroup(-397968648);
                }
                composer.endReplaceGroup();
                composer.endNode();
                if (showResults != 0) {
                    composer.startReplaceGroup(1409347676);
                    // The progress lambda binds poll and this answer, and the linear indicator
                    // calls it for its value. It is rebuilt when the answer changes or poll's slot
                    // reads 4.
                    boolean pollChanged = (flags & 0xe) == 4;
                    boolean progressInvalid = composer.changed(answer) | pollChanged;
                    Object progress = composer.rememberedValue();
                    if (progressInvalid || progress == empty) {
                        progress = new BoundAction(poll, answer, (byte) 26);
                        composer.updateRememberedValue(progress);
                    }
                    // A 4dp-high bar sits 4dp below the row across the full width, clipped to 2dp
                    // corners.
                    ProgressIndicators.linear((Function0) progress,
                            DrawModifiers.clip(SizeModifiers.height(Paddings.padding(fillWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13), 4.0F), Shapes.roundedCorner(2.0F)),
                            0L, 0L, 0, 0.0F, null, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1409655196);
                    composer.endReplaceGroup();
                }
                composer.endNode();
            }
            composer.endReplaceGroup();
            int totalVotes = poll.totalVotes;
            // An open poll shows e.g. "12 votes". An ended poll passes the total to
            // StringConcat.wrap with the "Final results · " prefix and the " votes" suffix.
            String summary = ended ? StringConcat.wrap(totalVotes, "Final results \u00b7 ", " votes") : totalVotes + " votes";
            long summaryColor = Colors.withAlpha(contentColor, 0.7F);
            TextStyle summaryStyle = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).getLabelSmall();
            TextComposables.text(summary, Paddings.padding(base, 0.0F, 6.0F, 0.0F, 0.0F, 13), summaryColor, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, summaryStyle, composer, 48, 0, 131064);
            // Only the sender sees the end button, and only while the poll is open. flags >> 12 &
            // 0xe moves onEndPoll from bits 13-15 to the button's first slot.
            if (isOwn && !ended) {
                composer.startReplaceGroup(1953352083);
                MiscComposables.textButton(onEndPoll, null, false, null, null, null, ObjectUtils.POLL_BUTTON_CONTENT, composer,
                        flags >> 12 & 0xe | 0x30000000, 510);
            } else {
                composer.startReplaceGroup(424418559);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PollRestart(poll, contentColor, onVote, isOwn, onEndPoll, changed));
        }
    }

    /**
     * Draws the quoted message that a reply points to. It is a tappable row at least 32dp high on
     * contentColor at 7% alpha, with a 3dp accent bar. A column beside the bar holds the sender
     * name in accentColor and up to two lines of the body. A null sender shows "Reply" and a null
     * body shows "…".
     */
    public static final void ReplyQuote(ReplyDetails reply, long contentColor, long accentColor, Function0 onClick, Composer composer, int changed) {
        reply.getClass();
        onClick.getClass();
        composer.startRestartGroup(-177540782);
        // The composer compares all four arguments, whatever the caller's bits say, and the
        // results are OR-ed onto changed.
        int flags = changed | (composer.changed(reply) ? 4 : 2) | (composer.changed(contentColor) ? 32 : 16)
                | (composer.changed(accentColor) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        // 0x493 against 1170 (0x492): the body is skipped only when reply, contentColor,
        // accentColor and the onClick instance all read same and nothing is forced.
        if (composer.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            Modifier base = EmptyModifier.INSTANCE;
            Modifier clipped = DrawModifiers.clip(Paddings.padding(base, 0.0F, 0.0F, 0.0F, 4.0F, 7), Shapes.roundedCorner(8.0F));
            long background = Colors.withAlpha(contentColor, 0.07F);
            Shape rectangle = ComposeExtras.RECTANGLE;
            // heightIn sets only a 32dp minimum, so longer bodies make the row taller.
            Modifier row = SizeModifiers.heightIn(Clickables.clickable(Backgrounds.background(clipped, background, rectangle), false, null, onClick, 15),
                    32.0F, 0.0F, 2);
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Paddings.ARRANGE_START, LayoutConstants.TOP, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposeSupport.materializeModifier(composer, row);
            NodeCompanionHolder.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = UiNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocals = LayoutConstants.SET_LOCALS;
            Updater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = LayoutConstants.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashValue);
            Updater.checkReuse(composer);
            Function2 setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, rowModifier);
            // Accent bar on the leading edge of the quote.
            BoxLayout.emptyBox(Backgrounds.background(SizeModifiers.height(SizeModifiers.width(3.0F), 38.0F), accentColor, rectangle), composer, 0);
            Modifier textPadding = Paddings.paddingXY(base, 8.0F, 3.0F);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Paddings.ARRANGE_TOP, LayoutConstants.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposeSupport.materializeModifier(composer, textPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            NodeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, columnModifier);
            String sender = reply.sender;
            String senderText = sender == null ? "Reply" : sender;
            CompositionLocal typography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle senderStyle = ((Typography) composer.consume(typography)).getLabelMedium();
            // flags & 0x380 passes accentColor's slot unchanged, because it sits at bits 7-9 both
            // here and in the text call's color slot.
            TextComposables.text(senderText, null, accentColor, 0L, null, FontWeightValue.SEMI_BOLD, null, 0L, null, 0L, 0, false, 1, 0, senderStyle,
                    composer, flags & 0x380 | 0x180000, 24576, 114618);
            String body = reply.body;
            TextComposables.text(body == null ? "\u2026" : body, null, Colors.withAlpha(contentColor, 0.8F), 0L, null, null, null, 0L, null, 0L, 2,
                    false, 2, 0, ((Typography) composer.consume(typography)).getBodySmall(), composer, 0, 24960, 110586);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ReplyRestart(reply, contentColor, accentColor, onClick, changed, (byte) 1));
        }
    }

    /**
     * Builds and draws the styled text of a message, caching the AnnotatedString. HTML from
     * formatted is rendered first. If formatted is absent, rendering fails or the result is null,
     * the plain body is used and URL matches become underlined links. Short emoji-only bodies use
     * displaySmall, notices are dimmed to 80%, and emotes are italic.
     */
    public static final void TextContent(TextMessage message, long contentColor, long linkColor, String htmlBaseUrl, String timestampSpacer,
            Composer composer, int changed) {
        TextMessageType type = message.type;
        String formatted = message.formatted;
        String body = message.text;
        composer.startRestartGroup(688055255);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(message) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(contentColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(linkColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changed(htmlBaseUrl) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.changed(timestampSpacer) ? 16384 : 8192;
        }
        // Five slots; 0x2493 against 9362 (0x2492) is the all-same, not-forced case.
        if (composer.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            // shifted puts contentColor's slot in bits 1-3 for the palette check below.
            int shifted = flags >> 3;
            ColorScheme colors = (ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME);
            // The palette is rebuilt when the color scheme changes or contentColor may have
            // changed. With the slot's low bits at 0 (uncertain), 0 ^ 6 = 6 > 4, so the composer
            // is asked. 2 (same) gives 4 and 6 (static) gives 0, so neither asks. 4 (different)
            // matches the second test directly.
            boolean colorsInvalid = composer.changed(colors) | ((shifted & 0xe ^ 6) > 4 && composer.changed(contentColor) || (shifted & 6) == 4);
            Object htmlColors = composer.rememberedValue();
            Object empty = RememberMarker.EMPTY;
            if (colorsInvalid || htmlColors == empty) {
                long primary;
                // The palette handed to HtmlRenderer holds primary, contentColor at 8% and 72%,
                // primary again and primary at 12%, secondary, tertiary, and contentColor at 60%.
                htmlColors = new HtmlColors(MaterialColors.primary(colors), Colors.withAlpha(contentColor, 0.08F), Colors.withAlpha(contentColor, 0.72F),
                        primary = MaterialColors.primary(colors), Colors.withAlpha(primary, 0.12F), MaterialColors.secondary(colors), MaterialColors.tertiary(colors),
                        Colors.withAlpha(contentColor, 0.6F));
                composer.updateRememberedValue(htmlColors);
            }
            HtmlColors palette = (HtmlColors) htmlColors;
            // The rendered text is rebuilt when body, formatted or the palette is reported
            // changed, or when timestampSpacer's slot reads 16384.
            boolean textInvalid = composer.changed(body) | composer.changed(formatted) | composer.changed(palette) | (flags & 0xe000) == 16384;
            Object rendered = composer.rememberedValue();
            if (textInvalid || rendered == empty) {
                AnnotatedString styled;
                resolved: {
                    // Formatted HTML wins; plain text with linkified URLs is the fallback.
                    if (formatted != null) {
                        Object result;
                        try {
                            // Any Throwable from rendering is kept as a FailureResult and then
                            // treated like a null result, which falls through to the plain-text
                            // path.
                            result = HtmlRenderer.render(formatted, palette, htmlBaseUrl);
                        } catch (Throwable e) {
                            result = new FailureResult(e);
                        }
                        styled = (AnnotatedString) (result instanceof FailureResult ? null : result);
                        if (styled != null) {
                            break resolved;
                        }
                    }
                    // Plain-text path: body must be non-null here.
                    body.getClass();
                    StringBuilder builder = new StringBuilder(16);
                    new ArrayList<>();
                    ArrayList links = new ArrayList<>();
                    new ArrayList<>();
                    builder.append(body);
                    // Every link in the body shares this style, linkColor with an underline.
                    TextLinkStyles linkStyles = new TextLinkStyles(TextSpanStyle.create(linkColor, 0L, null, null, null, null, null, 0L, null, null, null,
                            0L, TextDecorations.UNDERLINE, null, 61438), null, null, null);
                    MatchSequence matches = RegexPattern.findAll(TimelineContentKt.urlPattern, body);
                    // Matches are visited in order through the match sequence.
                    MatchIterator iterator = new MatchIterator(matches);
                    while (iterator.hasNext()) {
                        RegexMatch match = (RegexMatch) iterator.next();
                        String url = match.matcher.group();
                        url.getClass();
                        if (StringSearch.contains(url, '.')) {
                            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                url = "https://".concat(url);
                            }
                            LinkAnnotation.Url link = new LinkAnnotation.Url(url, linkStyles, null);
                            // range() is inclusive at both ends, so the end index adds 1. E.g. a
                            // match over characters 6 through 16 becomes the span [6, 17).
                            int startIndex = match.range().first;
                            int endIndex = match.range().last + 1;
                            links.add(new MutableRange(link, startIndex, endIndex, 8));
                        }
                    }
                    String plain = builder.toString();
                    ArrayList ranges = new ArrayList<>(links.size());
                    int count = links.size();
                    for (int index = 0; index < count; index++) {
                        // Each collected link becomes a range, bounded by the builder's length,
                        // before the annotated string is assembled.
                        ranges.add(((MutableRange) links.get(index)).toRange(builder.length()));
                    }
                    styled = TextSpanStyle.annotated(plain, ranges);
                }
                // Invisible trailing text reserves room for the timestamp.
                if (timestampSpacer.length() != 0) {
                    // The spacer is appended after the body under a pushed style of transparent
                    // color at 11sp. pop runs in finally so the style stack stays balanced even if
                    // append throws.
                    AnnotatedString.Builder spacerBuilder = new AnnotatedString.Builder();
                    spacerBuilder.append(styled);
                    int styleIndex = spacerBuilder.pushStyle(TextSpanStyle.create(Colors.TRANSPARENT, ComposeHelpers.sp(11), null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, 65532));
                    try {
                        spacerBuilder.append(timestampSpacer);
                    } finally {
                        spacerBuilder.pop(styleIndex);
                    }
                    styled = spacerBuilder.toAnnotatedString();
                }
                rendered = styled;
                composer.updateRememberedValue(rendered);
            }
            AnnotatedString text = (AnnotatedString) rendered;
            // Emoji-only bodies of at most 24 UTF-16 units get the large style. An emoji outside
            // the basic plane counts as two units, so this allows about 12 such emoji.
            int bigEmoji = message.emojiOnly && body.length() <= 24 ? 1 : 0;
            // Notices are drawn at 80% of contentColor; other types use it as is.
            long textColor = type == TextMessageType.NOTICE ? Colors.withAlpha(contentColor, 0.8F) : contentColor;
            TextStyle style;
            int normal;
            if (bigEmoji != 0) {
                composer.startReplaceGroup(-203837373);
                style = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).getDisplaySmall();
                normal = 0;
                composer.endReplaceGroup();
            } else {
                normal = 0;
                composer.startReplaceGroup(-203836793);
                composer.endReplaceGroup();
                style = TimelineContentKt.labelTextStyle;
            }
            // Emotes get font style 1, italic; other types stay normal.
            int fontStyle = type == TextMessageType.EMOTE ? 1 : normal;
            TextComposables.annotatedText(text, null, textColor, 0L, new FontStyleValue(fontStyle), 0L, 0L, 0, false, 0, 0, null, null, style,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextContentRestart(message, contentColor, linkColor, htmlBaseUrl, timestampSpacer, changed));
        }
    }

    /**
     * Draws a video preview up to 260dp wide on black with 14dp corners. It shows the thumbnail if
     * the message has one, else an empty 16:9 box, with a 48dp badge in the centre. When the
     * duration is positive, it also appears in the bottom-end corner. Tapping runs a
     * MediaClickAction with this call site's opener, the video and a loading flag that switches
     * the badge to a spinner.
     */
    public static final void VideoContent(VideoMessage video, Composer composer, int changed) {
        long duration = video.duration;
        composer.startRestartGroup(-376673391);
        int flags;
        if ((changed & 6) == 0) {
            flags = changed | (composer.changed(video) ? 4 : 2);
        } else {
            flags = changed;
        }
        // One slot: 3 keeps bit 0 and video's 'same' bit, and 2 means same and not forced.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            MediaOpener opener = rememberMediaOpener(composer);
            Object state = composer.rememberedValue();
            Object empty = RememberMarker.EMPTY;
            // The loading flag starts false and is kept for as long as this call site lives. It is
            // not reset when the video changes.
            if (state == empty) {
                state = StateUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(state);
            }
            MutableState loading = (MutableState) state;
            Modifier base = EmptyModifier.INSTANCE;
            Modifier clipped = DrawModifiers.clip(SizeModifiers.widthIn(base, Float.NaN, 260.0F), Shapes.roundedCorner(14.0F));
            long black = Colors.BLACK;
            Modifier backdrop = Backgrounds.background(clipped, black, ComposeExtras.RECTANGLE);
            // The tap action is rebuilt when video's slot reads 4 or the opener is reported
            // changed.
            boolean invalid = (flags & 0xe) == 4 | composer.changed(opener);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == empty) {
                onClick = new MediaClickAction(opener, video, loading, (byte) 11);
                composer.updateRememberedValue(onClick);
            }
            Modifier box = Clickables.clickable(backdrop, false, null, (Function0) onClick, 15);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutConstants.CENTER, false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposeSupport.materializeModifier(composer, box);
            NodeCompanionHolder.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, boxPolicy);
            Updater.set(LayoutConstants.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            Updater.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
            Updater.checkReuse(composer);
            Updater.set(LayoutConstants.SET_MODIFIER, composer, boxModifier);
            if (video.thumbnail != null) {
                composer.startReplaceGroup(-473866581);
                // 24576 (0x6000) marks the constant 260dp maxWidth static, and defaults 192 lets
                // modifier and enabled take their defaults.
                MediaThumbnail(video.source, video.thumbnail, video.width, video.height, 260.0F, video.filename, null, false, composer, 24576, 192);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-473754578);
                // 1.7777778 is 16/9, so the placeholder is 260 by about 146dp.
                BoxLayout.emptyBox(ComposeExtras.aspectRatio(SizeModifiers.width(260.0F), 1.7777778F), composer, 6);
                composer.endReplaceGroup();
            }
            // Size 0.0F is ignored, because defaults bit 1 makes PlayOverlay use 48dp. The loading
            // state picks the play icon or the spinner.
            PlayOverlay((Boolean) loading.getValue(), 0.0F, composer, 0, 2);
            // A non-positive duration shows no label. Otherwise the formatted duration sits 8dp in
            // from the bottom-end corner on a 6dp-rounded chip of black at 50% alpha.
            if (duration > 0L) {
                composer.startReplaceGroup(-473601221);
                String label = Formatters.formatDuration(duration);
                long white = Colors.WHITE;
                TextStyle style = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).getLabelSmall();
                TextComposables.text(label,
                        Paddings.paddingXY(Backgrounds.background(Paddings.paddingAll(LayoutConstants.align(base, LayoutConstants.BOTTOM_END), 8.0F),
                                Colors.withAlpha(black, 0.5F), Shapes.roundedCorner(6.0F)), 6.0F, 2.0F),
                        white, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 384, 0, 131064);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-473226121);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new VideoRestart(video, changed, (byte) 1));
        }
    }

    /**
     * Draws a voice message player: a 40dp round button in accentColor, a 28dp-high waveform of 40
     * bars that shows progress and takes pointer input, and a time label. It follows
     * AudioPlayback.STATE, and this item counts as current only when that state's mediaId equals
     * eventId.
     */
    public static final void VoiceMessage(String eventId, AudioMessage audio, long contentColor, long accentColor, Composer composer, int changed) {
        eventId.getClass();
        List waveform = audio.waveform;
        composer.startRestartGroup(-2078099442);
        int flags0;
        if ((changed & 6) == 0) {
            flags0 = (composer.changed(eventId) ? 4 : 2) | changed;
        } else {
            flags0 = changed;
        }
        if ((changed & 0x30) == 0) {
            flags0 |= composer.changed(audio) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags0 |= composer.changed(contentColor) ? 256 : 128;
        }
        int flags = (changed & 0xc00) == 0 ? flags0 | (composer.changed(accentColor) ? 2048 : 1024) : flags0;
        // Four slots; 0x493 against 1170 (0x492) is the all-same, not-forced case.
        if (composer.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Object scopeValue = composer.rememberedValue();
            Object empty = RememberMarker.EMPTY;
            // The coroutine scope is remembered once per call site and handed to the play action.
            if (scopeValue == empty) {
                scopeValue = ComposeExtras.coroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            State playback = ComposeHelpers.collectAsState(AudioPlayback.STATE, composer);
            // isCurrent is true only while the shared playback state refers to this event.
            boolean isCurrent = ObjectUtils.areEqual(((PlaybackState) playback.getValue()).mediaId, eventId);
            Object loadingValue = composer.rememberedValue();
            if (loadingValue == empty) {
                loadingValue = StateUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(loadingValue);
            }
            MutableState loading = (MutableState) loadingValue;
            float progress;
            // Progress is position over duration for the current item, e.g. 15000 of 60000 gives
            // 0.25. Other items, or a zero duration, stay at 0, so the division never sees zero.
            if (isCurrent && ((PlaybackState) playback.getValue()).duration > 0L) {
                progress = (float) ((PlaybackState) playback.getValue()).position / ((PlaybackState) playback.getValue()).duration;
            } else {
                progress = 0.0F;
            }
            // The bars are recomputed only when the waveform list is reported changed.
            boolean waveformChanged = composer.changed(waveform);
            Object barsValue = composer.rememberedValue();
            if (waveformChanged || barsValue == empty) {
                // An empty waveform becomes 40 flat samples of 0.3, so there are always bars to
                // draw.
                if (waveform.isEmpty()) {
                    ArrayList flat = new ArrayList<>(40);
                    waveform = flat;
                    for (int index = 0; index < 40; index++) {
                        flat.add(Float.valueOf(0.3F));
                    }
                }
                // Resample the waveform to 40 bars.
                ArrayList sampled = new ArrayList<>(40);
                // The bars are always 40, whatever the length of the waveform.
                for (int index = 0; index < 40; index++) {
                    // The sample index is size * index / 40 with integer division. E.g. with 100
                    // samples, bar 39 reads sample 97; with 10 samples, bars 0-3 all read sample
                    // 0. Each value is then clamped to 0.08-1.0, so even silent parts draw a short
                    // bar.
                    int sample = waveform.size() * index / 40;
                    int lastSample = waveform.size() - 1;
                    if (sample > lastSample) {
                        sample = lastSample;
                    }
                    sampled.add(Float.valueOf(StateUtils.coerceIn(((Number) waveform.get(sample)).floatValue(), 0.08F, 1.0F)));
                }
                composer.updateRememberedValue(sampled);
                barsValue = sampled;
            }
            List bars = (List) barsValue;
            Modifier base = EmptyModifier.INSTANCE;
            Modifier row = SizeModifiers.widthIn(base, 220.0F, 280.0F);
            Alignment.Vertical centerVertically = LayoutConstants.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Paddings.ARRANGE_START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposeSupport.materializeModifier(composer, row);
            NodeCompanionHolder.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 factory = UiNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocals = LayoutConstants.SET_LOCALS;
            Updater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = LayoutConstants.SET_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashValue);
            Updater.checkReuse(composer);
            Function2 setModifier = LayoutConstants.SET_MODIFIER;
            Updater.set(setModifier, composer, rowModifier);
            Modifier button = Backgrounds.background(DrawModifiers.clip(SizeModifiers.size(base, 40.0F), Shapes.CIRCLE), accentColor,
                    ComposeExtras.RECTANGLE);
            boolean contextChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(context);
            int idFlags = flags & 0xe;
            // The play action is rebuilt when the scope or the context instance changes, audio's
            // slot reads 32, or eventId's slot reads 4.
            boolean invalid = contextChanged | (flags & 0x70) == 32 | idFlags == 4;
            Object remembered = composer.rememberedValue();
            Object onToggle;
            MutableState loadingState;
            if (!invalid && remembered != empty) {
                onToggle = remembered;
                loadingState = loading;
            } else {
                // VoicePlayAction captures the scope, the loading state, the context, the audio
                // and the eventId.
                onToggle = new VoicePlayAction(coroutineScope, loadingState = loading, context, audio, eventId);
                composer.updateRememberedValue(onToggle);
            }
            Modifier buttonModifier = Clickables.clickable(button, false, null, (Function0) (Lambda) onToggle, 15);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutConstants.CENTER, false);
            int buttonKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonNodeModifier = ComposeSupport.materializeModifier(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, buttonLocals);
            NodeHelpers.setKeyHash(buttonKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, buttonNodeModifier);
            // The button content goes by priority: a spinner while loading, then pause when this
            // item is current and playing, else play.
            if ((Boolean) loadingState.getValue()) {
                composer.startReplaceGroup(-2137778064);
                ProgressIndicators.circular(SizeModifiers.size(base, 18.0F), Colors.WHITE, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
                composer.endReplaceGroup();
            } else if (isCurrent && ((PlaybackState) playback.getValue()).playing) {
                composer.startReplaceGroup(-2137773875);
                ImageVector pause = MediaIcons.pauseIcon;
                // The pause icon is built from path data once and cached in MediaIcons.pauseIcon.
                if (pause == null) {
                    ImageVector.Builder builder = VectorDefaults.builder("Filled.Pause", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                    SolidColor fill = VectorDefaults.solid(Colors.BLACK);
                    PathBuilder pausePath = new PathBuilder();
                    pausePath.moveTo(6.0F, 19.0F);
                    pausePath.horizontalLineToRelative(4.0F);
                    pausePath.lineTo(10.0F, 5.0F);
                    pausePath.lineTo(6.0F, 5.0F);
                    pausePath.verticalLineToRelative(14.0F);
                    pausePath.close();
                    pausePath.moveTo(14.0F, 5.0F);
                    pausePath.verticalLineToRelative(14.0F);
                    pausePath.horizontalLineToRelative(4.0F);
                    pausePath.lineTo(18.0F, 5.0F);
                    pausePath.horizontalLineToRelative(-4.0F);
                    pausePath.close();
                    VectorDefaults.addPath(builder, pausePath.getNodes(), 0, fill);
                    pause = builder.build();
                    MediaIcons.pauseIcon = pause;
                }
                IconComposables.icon(pause, "Pause", null, Colors.WHITE, composer, 3120, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2137771376);
                IconComposables.icon(MediaIcons.playIcon(), "Play", null, Colors.WHITE, composer, 3120, 4);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // Weight 1 lets the waveform column take the width left after the 40dp button, with a
            // 10dp gap.
            Modifier column = Paddings.padding(new WeightModifier(1.0F, true), 10.0F, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Paddings.ARRANGE_TOP, LayoutConstants.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposeSupport.materializeModifier(composer, column);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            NodeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, columnModifier);
            Modifier waveformArea = SizeModifiers.height(SizeModifiers.FILL_WIDTH, 28.0F);
            // The seek handler captures isCurrent and eventId. It is rebuilt when isCurrent flips
            // or eventId's slot reads 4.
            boolean seekInvalid = composer.changed(isCurrent) | idFlags == 4;
            Object seekHandler = composer.rememberedValue();
            if (seekInvalid || seekHandler == empty) {
                seekHandler = new WaveformSeekHandler(isCurrent, eventId);
                composer.updateRememberedValue(seekHandler);
            }
            // pointerInput is keyed on eventId, so its input handling restarts when the event
            // changes.
            Modifier waveformModifier = PointerInputs.pointerInput(waveformArea, eventId, (PointerInputEventHandler) seekHandler);
            // The draw callback is rebuilt when bars or progress are reported changed. It is also
            // rebuilt when the accentColor slot (2048 in bits 10-12) or the contentColor slot (256
            // in bits 7-9) reads changed.
            boolean drawInvalid = composer.changed(bars) | composer.changed(progress) | (flags & 0x1c00) == 2048 | (flags & 0x380) == 256;
            Object draw = composer.rememberedValue();
            if (drawInvalid || draw == empty) {
                WaveformDraw created = new WaveformDraw(bars, progress, accentColor, contentColor);
                composer.updateRememberedValue(created);
                draw = created;
            }
            DrawModifiers.canvas(waveformModifier, (Function1) draw, composer, 0);
            // The label shows the current position while this item has played past 0, otherwise
            // the audio's total duration.
            String elapsed = Formatters.formatDuration(isCurrent && ((PlaybackState) playback.getValue()).position > 0L
                    ? ((PlaybackState) playback.getValue()).position : audio.duration);
            // An empty formatted string is shown as "0:00".
            TextComposables.text(elapsed.length() == 0 ? "0:00" : elapsed, null, Colors.withAlpha(contentColor, 0.7F), 0L, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).getLabelSmall(), composer, 0, 0, 131066);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new VoiceMessageRestart(eventId, audio, contentColor, accentColor, changed));
        }
    }

    /**
     * Returns a MediaOpener bound to a remembered coroutine scope and the current Context. Neither
     * remembered slot is keyed, so both are created on the first composition at a call site and
     * reused afterwards, and each call site gets its own pair. Callers must call it at the same
     * position on every pass so the two slots line up.
     */
    public static final MediaOpener rememberMediaOpener(Composer composer) {
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Object scopeValue = composer.rememberedValue();
        Object empty = RememberMarker.EMPTY;
        if (scopeValue == empty) {
            scopeValue = ComposeExtras.coroutineScope(composer);
            composer.updateRememberedValue(scopeValue);
        }
        CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
        Object opener = composer.rememberedValue();
        if (opener == empty) {
            opener = new ScopedOpener(coroutineScope, context, (byte) 4);
            composer.updateRememberedValue(opener);
        }
        return (MediaOpener) opener;
    }
}
