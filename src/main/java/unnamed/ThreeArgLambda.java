/*
 * Packs fifteen three-argument bodies into one Function3, and invoke picks one by variant, with
 * any value outside 0 to 13 going to the default body. Each body casts primary and secondary to
 * the types it expects, so a variant only works with the constructor and argument order it was
 * built for. Most bodies are composable content that take a scope, a Composer and a changed-flags
 * int, emit layout nodes or start effects, and skip when the Composer allows it. Case 4 launches a
 * coroutine, case 12 adds a typeface span to text, and case 13 returns a pointer-input Modifier
 * instead of Unit.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material.icons.filled.EmailKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import org.gallarel.rustcomponents.sdk.MediaSource;
import org.gallarel.rustcomponents.sdk.RoomDirectorySearch;
import org.gallarel.rustcomponents.sdk.SearchService;
import org.gallarel.rustcomponents.sdk.ThreadListService;

public final class ThreeArgLambda implements Function3 {
    // Selects which of the merged lambda bodies runs in invoke.
    public final byte variant;
    /**
     * Captured values read back by each case with its own casts. For example, variant 1 needs a
     * SwipeToDismissBoxState in primary and a RoomId in secondary, and variant 12 needs a
     * Spannable and an AndroidParagraphIntrinsics.
     */
    public final Object secondary;
    public final Object primary;

    /**
     * This constructor stores its first argument in secondary and the state in primary. The other
     * constructor uses the reverse order, and the cases that read a MutableState from primary rely on it.
     */
    public ThreeArgLambda(Object captured, MutableState state, byte variant) {
        this.variant = variant;
        secondary = captured;
        primary = state;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        byte variant = this.variant;
        Modifier modifierCompanion = Modifier.Companion;
        // Factory for new layout nodes. It is passed to each createNode call below, which runs
        // only while the Composer is inserting.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // The Composer's empty marker. A rememberedValue equal to it means that slot was never
        // written, so the cached object has to be built and stored.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // Makes the ternaries below equal to the plain test, since "? true : zero != 0" yields
        // false whenever the test fails.
        int zero = 0;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (variant) {
            case 0:
                {
                    MutableState firstState = (MutableState) primary;
                    MutableState secondState = (MutableState) secondary;
                    LazyItemScope itemScope = (LazyItemScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // Throws NullPointerException on a null scope. The scope is not otherwise used
                    // in this case.
                    itemScope.getClass();
                    // With changed = 16 the masked value is 16, so the first argument is false and
                    // the low bit is 0, which lets the Composer skip. With changed = 17 or 0 the
                    // first argument is true.
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : zero != 0, 1 & changed)) {
                        String firstValue = (String) firstState.getValue();
                        Modifier fill = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        Modifier firstModifier = PaddingKt.paddingEdges(fill, 16.0F, 16.0F, 16.0F, 0.0F, 8);
                        // The callback is built only when the slot still holds the empty marker
                        // Composer.Empty. There is no key, so it keeps the firstState seen on the first run
                        // even if primary changes later.
                        Object firstCallback = composer.rememberedValue();
                        if (firstCallback == empty) {
                            firstCallback = new InputLambda(firstState, (byte) 9);
                            composer.updateRememberedValue(firstCallback);
                        }
                        FullWidthTextField.show(firstValue, (Function1) firstCallback, firstModifier, false, null, null, FullWidthTextField.firstOption, null, null, null,
                                null, null, null, null, true, 0, 0, null, null, composer, 12582960, 12582912, 8257400);
                        // The second field repeats the first: it shows the state's current string
                        // and writes edits back through a cached InputLambda, here of kind 11
                        // instead of 9.
                        String secondValue = (String) secondState.getValue();
                        Modifier secondModifier = PaddingKt.padding(fill, 16.0F);
                        // This read takes the slot right after the first callback. Swapping the
                        // two blocks would hand each field the other's cached lambda and so the
                        // other's state.
                        Object secondCallback = composer.rememberedValue();
                        if (secondCallback == empty) {
                            secondCallback = new InputLambda(secondState, (byte) 11);
                            composer.updateRememberedValue(secondCallback);
                        }
                        FullWidthTextField.show(secondValue, (Function1) secondCallback, secondModifier, false, null, null, FullWidthTextField.secondOption, null, null,
                                null, null, null, null, null, true, 0, 0, null, null, composer, 12583344, 12582912,
                                8257400);
                    } else {
                        // Reached when shouldExecute reports nothing to redo. The group's earlier
                        // output is kept as it was.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    SwipeToDismissBoxState swipeState = (SwipeToDismissBoxState) primary;
                    RoomId room = (RoomId) secondary;
                    // Mute state is read once when invoke starts. It only chooses between the
                    // Unmute and Mute action, which shows for a swipe that is not start-to-end.
                    boolean muted = room.isMuted;
                    RowScope rowScope = (RowScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    rowScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The dismiss direction drives the background colour, the row arrangement,
                        // the icon and the label. Settled still draws the coloured row, but with
                        // no icon or text.
                        SwipeToDismissBoxValue swipeValue = swipeState.getDismissDirection();
                        int startToEnd;
                        if (swipeValue == SwipeToDismissBoxValue.StartToEnd) {
                            startToEnd = 1;
                        } else {
                            startToEnd = 0;
                        }
                        Modifier fill = PaddingUtil.fullSize;
                        long background;
                        // Each colour branch opens a replace group under its own key. That keeps
                        // their slots apart when the swipe direction flips between recompositions.
                        if (startToEnd != 0) {
                            composer.startReplaceGroup(544483996);
                            background = MaterialColors.primaryContainer((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        } else {
                            composer.startReplaceGroup(544485534);
                            background = MaterialColors.secondaryContainer((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        }
                        composer.endReplaceGroup();
                        // The row fills the space given to it, with 24 of symmetric padding on the
                        // chosen container colour. A start-to-end swipe, for example, gives
                        // primaryContainer.
                        Modifier rowModifier = PaddingKt.paddingSymmetric(ThresholdDefaults.background(fill, background, RectangleShapeKt.getRectangleShape()), 24.0F, 0.0F, 2);
                        Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                        // Start for a start-to-end swipe, End for every other value, including
                        // Settled.
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(startToEnd != 0 ? Arrangement.INSTANCE.getStart() : Arrangement.INSTANCE.getEnd(), alignment, composer, 48);
                        int hashCode = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        // S chooses between k(nodeFactory) and h0(). Both paths then get the same
                        // four Updater.set calls in this order, and the p(true) after the label closes
                        // this Y call.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                        Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        Integer compositeKey = hashCode;
                        Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositeKey);
                        Updater.checkReuse(composer);
                        Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        // Settled takes the empty replace group under its own key, so the slot
                        // layout stays stable when an icon and label appear or disappear.
                        if (swipeValue != SwipeToDismissBoxValue.Settled) {
                            composer.startReplaceGroup(1442849844);
                            ImageVector icon;
                            // The icon is built at most once and kept in the static OnceBuiltIcons.markEmailRead. Later
                            // rows reuse that instance instead of rebuilding the path.
                            if (startToEnd != 0 && room.isUnread()) {
                                icon = OnceBuiltIcons.markEmailRead;
                                if (icon == null) {
                                    // Three closed subpaths, each begun with moveTo, are added as
                                    // one path with a solid black brush.
                                    ImageVector.Builder builder = IconView.builder("Filled.MarkEmailRead", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                            false, 96);
                                    int fillType = VectorKt.getDefaultFillType();
                                    long fillColor = ColorValues.BLACK;
                                    Brush brush = VectorDefaults.solid(fillColor);
                                    PathBuilder path = new PathBuilder().moveTo(12.0F, 19.0F);
                                    path.curveToRelative(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                                    path.curveToRelative(1.08F, 0.0F, 2.09F, 0.25F, 3.0F, 0.68F);
                                    path.verticalLineTo(6.0F);
                                    path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                    path.horizontalLineTo(4.0F);
                                    path.curveTo(2.9F, 4.0F, 2.0F, 4.9F, 2.0F, 6.0F);
                                    path.verticalLineToRelative(12.0F);
                                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                    path.horizontalLineToRelative(8.08F);
                                    path.curveTo(12.03F, 19.67F, 12.0F, 19.34F, 12.0F, 19.0F);
                                    path.close();
                                    path.moveTo(4.0F, 6.0F);
                                    path.lineToRelative(8.0F, 5.0F);
                                    path.lineToRelative(8.0F, -5.0F);
                                    path.verticalLineToRelative(2.0F);
                                    path.lineToRelative(-8.0F, 5.0F);
                                    path.lineTo(4.0F, 8.0F);
                                    path.verticalLineTo(6.0F);
                                    path.close();
                                    path.moveTo(17.34F, 22.0F);
                                    path.lineToRelative(-3.54F, -3.54F);
                                    path.lineToRelative(1.41F, -1.41F);
                                    path.lineToRelative(2.12F, 2.12F);
                                    path.lineToRelative(4.24F, -4.24F);
                                    path.lineTo(23.0F, 16.34F);
                                    path.lineTo(17.34F, 22.0F);
                                    path.close();
                                    IconView.addPath(builder, (ArrayList) path.getNodes(), 0, brush);
                                    icon = builder.build();
                                    OnceBuiltIcons.markEmailRead = icon;
                                }
                            } else if (startToEnd != 0) {
                                // A start-to-end swipe on a room that is already read offers
                                // Unread, with the plain email icon.
                                icon = EmailKt.getEmail(Icons.Filled.INSTANCE);
                            } else if (muted) {
                                icon = NotificationsKt.getNotifications(Icons.Filled.INSTANCE);
                            } else {
                                // An unmuted room shows the clear icon for Mute.
                                icon = ClearKt.getClear(Icons.Filled.INSTANCE);
                            }
                            IconView.draw(icon, null, null, 0L, composer, 48, 12);
                            // The label uses the same four-way choice as the icon. Unread with
                            // start-to-end gives "  Read", read with start-to-end gives "
                            // Unread", and otherwise muted gives "  Unmute" and unmuted gives "
                            // Mute". The leading spaces set the text apart from the icon.
                            ActionButton.text(startToEnd != 0 && room.isUnread() ? "  Read"
                                    : startToEnd != 0 ? "  Unread" : muted ? "  Unmute" : "  Mute", null, 0L, 0L, null,
                                    null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), composer, 0,
                                    0, 131070);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1443647474);
                            composer.endReplaceGroup();
                        }
                        // Closes the Row node opened by startReusableNode above. It runs on both
                        // the Settled and the non-Settled path.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Function1 content = (Function1) primary;
                    ContextMenuColors target = (ContextMenuColors) secondary;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // One ContextMenuScope is kept per position and reused on every
                        // recomposition instead of being rebuilt.
                        Object cached = composer.rememberedValue();
                        if (cached == empty) {
                            cached = new ContextMenuScope();
                            composer.updateRememberedValue(cached);
                        }
                        ContextMenuScope collector = (ContextMenuScope) cached;
                        // Cleared before content runs, so items gathered in an earlier pass are
                        // not kept next to the new ones. Content then adds its items, and
                        // Content$foundation_release draws them with the target colours.
                        collector.clear$foundation_release();
                        content.invoke(collector);
                        collector.Content$foundation_release(target, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    List results = (List) primary;
                    RoomDirectorySearch search = (RoomDirectorySearch) secondary;
                    LazyItemScope itemScope = (LazyItemScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // An empty result list gets an empty replace group and starts no effect,
                        // so pagination waits until at least one result is present.
                        if (!results.isEmpty()) {
                            composer.startReplaceGroup(-1962089654);
                            Integer size = results.size();
                            // The task is rebuilt only when a different search instance arrives.
                            // Otherwise the cached task is reused.
                            boolean searchChanged = composer.changedInstance(search);
                            Object task = composer.rememberedValue();
                            if (searchChanged || task == empty) {
                                task = new DirectoryPaginationTask(search, null);
                                composer.updateRememberedValue(task);
                            }
                            // Keyed on the result count. Going from 20 to 40 results cancels the
                            // running task and starts it again, while a recomposition at the same
                            // count leaves it running.
                            EffectsKt.LaunchedEffect(size, (Function2) task, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1961962802);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    CoroutineScope scope = (CoroutineScope) primary;
                    Context context = (Context) secondary;
                    // Source and file name are null-checked and throw NullPointerException on
                    // null. mimeType is not checked here and is passed on as received.
                    MediaSource source = (MediaSource) o;
                    String fileName = (String) o1;
                    String mimeType = (String) o2;
                    source.getClass();
                    fileName.getClass();
                    // invoke returns as soon as the coroutine is launched on scope. It does not
                    // wait for the work, which gets the context, source, name and type.
                    CoroutineBuilders.launch(scope, null, new RoomActionCoroutine(context, source, fileName, mimeType, null, (byte) 5), 3);
                    return unit;
                }
            case 5:
                {
                    // primary is the title and secondary the subtitle. Building the lambda with
                    // them swapped swaps the two text lines.
                    String title = (String) primary;
                    String subtitle = (String) secondary;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    columnScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Modifier base = Modifier.Companion;
                        // The outer Row has 16 of padding and holds an info icon followed by a
                        // Column with the title and subtitle.
                        Modifier rowModifier = PaddingKt.padding(base, 16.0F);
                        Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                        int hashCode = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set(setPolicy, composer, rowPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set(setLocals, composer, locals);
                        Integer compositeKey = hashCode;
                        Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        Updater.set(setKey, composer, compositeKey);
                        Updater.checkReuse(composer);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.set(setModifier, composer, materialized);
                        ImageVector icon = InfoKt.getInfo(Icons.Filled.INSTANCE);
                        CompositionLocal colorLocal = ColorSchemeKt.getLocalColorScheme();
                        IconView.draw(icon, null, null, MaterialColors.onPrimaryContainer((ColorScheme) composer.consume(colorLocal)), composer, 48, 4);
                        Modifier columnModifier = PaddingKt.paddingEdges(base, 16.0F, 0.0F, 0.0F, 0.0F, 14);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int columnHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, columnPolicy);
                        Updater.set(setLocals, composer, columnLocals);
                        ComposeHelpers.setCompositeKeyHash(columnHash, composer, setKey, composer);
                        Updater.set(setModifier, composer, columnMaterialized);
                        CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                        TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleSmall();
                        // Title and subtitle both use onPrimaryContainer, matching the icon tint.
                        // Only their typography differs: titleSmall for the title and bodySmall
                        // for the subtitle.
                        ActionButton.text(title, null, MaterialColors.onPrimaryContainer((ColorScheme) composer.consume(colorLocal)), 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, titleStyle, composer, 0, 0, 131066);
                        TextStyle subtitleStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                        ActionButton.text(subtitle, null, MaterialColors.onPrimaryContainer((ColorScheme) composer.consume(colorLocal)), 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
                        // The first endNode closes the Column and the second the Row, matching the
                        // two startReusableNode calls in reverse order.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    MutableState state = (MutableState) primary;
                    Object target = secondary;
                    RowScope rowScope = (RowScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    rowScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : zero != 0, changed & 1)) {
                        // The edit button's lambda is rebuilt when composer.changed reports a
                        // different state, so the click acts on the state given to this
                        // composition.
                        boolean stateChanged = composer.changed(state);
                        Object firstClick = composer.rememberedValue();
                        if (stateChanged || firstClick == empty) {
                            firstClick = new StateLambda(state, (byte) 1);
                            composer.updateRememberedValue(firstClick);
                        }
                        UiComponents.IconButton((Function0) firstClick, null, false, null, null, EditRemoveButtonContents.edit, composer, 1572864, 62);
                        // The remove button's lambda is keyed on target in the same way. The two
                        // cached lambdas fill consecutive slots, edit first and remove second.
                        boolean targetChanged = composer.changed(target);
                        Object secondClick = composer.rememberedValue();
                        if (targetChanged || secondClick == empty) {
                            secondClick = new ActionLambda(target, (byte) 11);
                            composer.updateRememberedValue(secondClick);
                        }
                        UiComponents.IconButton((Function0) secondClick, null, false, null, null, EditRemoveButtonContents.remove, composer, 1572864, 62);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    State draft = (State) primary;
                    MatrixSession session = (MatrixSession) secondary;
                    LazyItemScope itemScope = (LazyItemScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : zero != 0, changed & 1)) {
                        // The chip row gets content padding of 16, 4, 16, 4 and a spacing of 8
                        // between items, anchored at the start.
                        PaddingValues padding = ContentPaddings.paddingValues(16.0F, 4.0F, 16.0F, 4.0F);
                        Alignment.Horizontal spacing = Alignment.Companion.getStart();
                        Arrangement.Horizontal arrangement = PaddingKt.spacedBy(8.0F, spacing);
                        // The non-short-circuit | runs both changed checks on every pass, so both
                        // record their values in their slots. With ||, a changed draft would skip
                        // the session check and shift the slot layout.
                        boolean inputsChanged = composer.changed(draft) | composer.changedInstance(session);
                        Object callback = composer.rememberedValue();
                        if (inputsChanged || callback == empty) {
                            callback = new PairLambda(session, draft, (byte) 2);
                            composer.updateRememberedValue(callback);
                        }
                        // The item content comes from the cached PairLambda, which reads both the
                        // session and the draft state.
                        LazyDslKt.LazyRow(null, null, padding, false, arrangement, null, null, false, null, (Function1) callback, composer, 0,
                                491);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    List results = (List) primary;
                    SearchService service = (SearchService) secondary;
                    LazyItemScope itemScope = (LazyItemScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : zero != 0, 1 & changed)) {
                        // Same pattern as case 3 but without the empty-list guard. The effect
                        // starts even at zero results, keyed on 0, and restarts on each size
                        // change. A new service instance rebuilds the task.
                        Integer size = results.size();
                        boolean serviceChanged = composer.changedInstance(service);
                        Object task = composer.rememberedValue();
                        if (serviceChanged || task == empty) {
                            task = new PaginationTask(service, null, (byte) 2);
                            composer.updateRememberedValue(task);
                        }
                        EffectsKt.LaunchedEffect(size, (Function2) task, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    // Draws a card for when no push distributor is found: a Column with a semibold
                    // heading, an explanatory body text and a Row with an install button and a
                    // not-now button.
                    Context context = (Context) secondary;
                    MutableState state = (MutableState) primary;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    columnScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Modifier columnModifier = PaddingKt.padding(modifierCompanion, 16.0F);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int hashCode = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set(setPolicy, composer, columnPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set(setLocals, composer, locals);
                        Integer compositeKey = hashCode;
                        Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        Updater.set(setKey, composer, compositeKey);
                        Updater.checkReuse(composer);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.set(setModifier, composer, materialized);
                        ActionButton.text("No UnifiedPush distributor found", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 1572870, 0, 262078);
                        TextStyle bodyStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                        ActionButton.text("Fernly doesn't use Google. For instant, battery-friendly push install a UnifiedPush distributor such as ntfy (works with every Matrix server today), then come back here.",
                                PaddingKt.paddingSymmetric(modifierCompanion, 0.0F, 8.0F, 1), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, bodyStyle, composer, 54, 0, 131068);
                        Alignment.Horizontal spacing = Alignment.Companion.getStart();
                        // The buttons are spaced 8 apart and aligned to the top of the row.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(PaddingKt.spacedBy(8.0F, spacing), Alignment.Companion.getTop(), composer, 6);
                        int rowHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, rowPolicy);
                        Updater.set(setLocals, composer, rowLocals);
                        ComposeHelpers.setCompositeKeyHash(rowHash, composer, setKey, composer);
                        Updater.set(setModifier, composer, rowMaterialized);
                        // The install lambda is rebuilt for each new Context instance, so it does
                        // not keep a Context from an earlier composition.
                        boolean contextChanged = composer.changedInstance(context);
                        Object installClick = composer.rememberedValue();
                        if (contextChanged || installClick == empty) {
                            installClick = new ContextLambda(context, (byte) 2);
                            composer.updateRememberedValue(installClick);
                        }
                        ChannelFactory.button((Function0) installClick, null, false, null, null, null, null, DistributorCardLabels.install, composer, 805306368,
                                510);
                        // The dismiss lambda has no key. It keeps the MutableState from the first
                        // composition even if primary later holds another one.
                        Object dismissClick = composer.rememberedValue();
                        if (dismissClick == empty) {
                            dismissClick = new StateLambda(state, (byte) 19);
                            composer.updateRememberedValue(dismissClick);
                        }
                        Controls.textButton((Function0) dismissClick, null, false, null, null, null, DistributorCardLabels.notNow, composer, 805306374, 510);
                        // Closes the button Row, and the next call closes the outer Column, in
                        // reverse of their opening order.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    List results = (List) secondary;
                    MutableState state = (MutableState) primary;
                    LazyItemScope itemScope = (LazyItemScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : zero != 0, changed & 1)) {
                        // The task is built once, with no key, around the MutableState from
                        // primary. The effect still restarts on every change in the result count,
                        // including a change from 0.
                        Integer size = results.size();
                        Object task = composer.rememberedValue();
                        if (task == empty) {
                            task = new PaginationTask(state, null, (byte) 7);
                            composer.updateRememberedValue(task);
                        }
                        EffectsKt.LaunchedEffect(size, (Function2) task, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    ChatFilter filter = (ChatFilter) primary;
                    Function1 onSelect = (Function1) secondary;
                    LazyItemScope itemScope = (LazyItemScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The All chats chip shows as selected exactly when no filter is set.
                        boolean selected = filter == null;
                        // The click lambda wraps onSelect and is rebuilt whenever a different
                        // callback is passed in.
                        boolean callbackChanged = composer.changed(onSelect);
                        Object click = composer.rememberedValue();
                        if (callbackChanged || click == empty) {
                            click = new CallbackLambda(onSelect, (byte) 3);
                            composer.updateRememberedValue(click);
                        }
                        FilterChipView.show("All chats", selected, (Function0) click, null, composer, 3078);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    Spannable spannable = (Spannable) primary;
                    AndroidParagraphIntrinsics paragraphHolder = (AndroidParagraphIntrinsics) secondary;
                    SpanStyle spanStyle = (SpanStyle) o;
                    int start = (Integer) o1;
                    int end = (Integer) o2;
                    // Resolves a typeface from the span's family, weight, style and synthesis,
                    // then attaches it to the spannable over the given range.
                    FontFamily family = spanStyle.getFontFamily();
                    FontWeight styleWeight = spanStyle.getFontWeight();
                    // Missing span attributes fall back to defaults: weight to FontWeight.Normal, font style
                    // to 0 and synthesis to 65535.
                    FontWeight weight = styleWeight == null ? FontWeight.Companion.getNormal() : styleWeight;
                    FontStyle fontStyle = SpanFontResolution.fontStyle(spanStyle);
                    int fontStyleValue = fontStyle != null ? fontStyle.getValue() : zero;
                    FontSynthesis synthesis = SpanFontResolution.fontSynthesis(spanStyle);
                    // Synthesis is turned into its int form only when the span sets one.
                    int synthesisValue = synthesis != null ? SpanFontResolution.synthesisValue(synthesis) : 65535;
                    AndroidParagraphIntrinsics paragraph = paragraphHolder;
                    // resolve returns a State. An Immutable result already holds the final
                    // Typeface, and any other result is read through
                    // SpanFontResolution.trackedTypeface.
                    State result = SpanFontResolution.resolve(paragraph, family, weight, fontStyleValue, synthesisValue);
                    Typeface typeface;
                    // In both branches a null typeface throws NullPointerException at getClass,
                    // before any span is set.
                    if (!(result instanceof TypefaceResult.Immutable)) {
                        Object previous = null;
                        Object resolved = SpanFontResolution.trackedTypeface(result);
                        resolved.getClass();
                        typeface = (Typeface) resolved;
                    } else {
                        Object value = result.getValue();
                        value.getClass();
                        typeface = (Typeface) value;
                    }
                    // The span covers characters from start up to, but not including, end.
                    spannable.setSpan(new androidx.compose.ui.text.android.style.TypefaceSpan(typeface), start, end, 33);
                    return unit;
                }
            case 13:
                {
                    // Builds a pointer-input Modifier keyed on the interaction source. This is the
                    // only case that returns something other than Unit.
                    Object handler = primary;
                    MutableInteractionSource key = (MutableInteractionSource) secondary;
                    Modifier incoming = (Modifier) o;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // Every remember here sits inside one replace group, so the slot order is
                    // fixed: scope, state, latest handler, disposable effect, gesture handler.
                    // Reordering them would hand each read another entry's value.
                    composer.startReplaceGroup(-102778667);
                    Object cachedScope = composer.rememberedValue();
                    if (cachedScope == empty) {
                        // The coroutine scope is made once per position and reused, so the gesture
                        // handler keeps launching into the same scope.
                        cachedScope = ComposeRuntimeCalls.coroutineScope(composer);
                        composer.updateRememberedValue(cachedScope);
                    }
                    CoroutineScope scope = (CoroutineScope) cachedScope;
                    Object cachedState = composer.rememberedValue();
                    if (cachedState == empty) {
                        // The state starts as null and is shared by the disposable effect and the
                        // gesture handler.
                        cachedState = MathUtils.mutableStateOf(null);
                        composer.updateRememberedValue(cachedState);
                    }
                    MutableState state = (MutableState) cachedState;
                    // rememberUpdatedState returns the same State instance each time while
                    // updating its value. A new handler in primary therefore reaches the gesture
                    // code without rebuilding it.
                    State latestHandler = SnapshotStateKt.rememberUpdatedState(handler, composer, 0);
                    boolean keyChanged = composer.changed(key);
                    Object effect = composer.rememberedValue();
                    // A new key disposes the old effect and registers a new one with the same
                    // shared state.
                    if (keyChanged || effect == empty) {
                        effect = new PairLambda(state, key, (byte) 15);
                        composer.updateRememberedValue(effect);
                    }
                    EffectsKt.DisposableEffect(key, (Function1) effect, composer, 0);
                    // Again | rather than ||, so all three changed checks record their slots on
                    // every pass.
                    boolean inputsChanged = composer.changedInstance(scope) | composer.changed(key) | composer.changed(latestHandler);
                    Object gestureHandler = composer.rememberedValue();
                    if (inputsChanged || gestureHandler == empty) {
                        gestureHandler = new GestureHandler(scope, state, key, latestHandler);
                        composer.updateRememberedValue(gestureHandler);
                    }
                    // pointerInput is applied to a fresh Modifier and keyed on key, so a new
                    // interaction source restarts pointer handling.
                    Modifier result = SuspendingPointerInputFilterKt.pointerInput(modifierCompanion, key, (PointerInputEventHandler) gestureHandler);
                    composer.endReplaceGroup();
                    return result;
                }
            // Covers variant 14 and any other value not matched above. It follows the same
            // pagination pattern as case 8, here for a thread list service.
            default:
                {
                    List results = (List) primary;
                    ThreadListService service = (ThreadListService) secondary;
                    LazyItemScope itemScope = (LazyItemScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16 ? true : zero != 0, changed & 1)) {
                        Integer size = results.size();
                        boolean serviceChanged = composer.changedInstance(service);
                        Object task = composer.rememberedValue();
                        if (serviceChanged || task == empty) {
                            task = new PaginationTask(service, null, (byte) 9);
                            composer.updateRememberedValue(task);
                        }
                        EffectsKt.LaunchedEffect(size, (Function2) task, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Keeps the plain order, with first in primary. For example, new ThreeArgLambda(scope,
     * context, (byte) 4) gives case 4 its CoroutineScope in primary and its Context in secondary.
     */
    public ThreeArgLambda(Object first, Object second, byte variant) {
        this.variant = variant;
        primary = first;
        secondary = second;
    }
}
