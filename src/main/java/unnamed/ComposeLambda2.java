/*
 * Acts as one of several Compose content lambdas, or as a send callback, chosen by the kind byte
 * each constructor fixes. Each constructor stores up to five captured values in generic slots, and
 * invoke casts them back to the types its branch expects. The composable branches follow the
 * Compose pattern: check the change flags and skip when nothing changed, otherwise emit layout
 * nodes through the Composer and cache click callbacks with rememberedValue, keyed on the captured
 * inputs. They draw a profile panel with menu entries, a room header with typing status, mention
 * suggestions, a media item, a boxed content host, a slot layout and two buttons. Kind 5 is not
 * composable: it sends a list of picked files through a MessageSender.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.gallarel.rustcomponents.sdk.MediaSource;
import org.gallarel.rustcomponents.sdk.Room;

public final class ComposeLambda2 implements Function2 {
    // Selects which composable body or callback invoke() runs.
    public final byte kind;
    /**
     * These five slots hold whatever the chosen constructor captured, and their types differ per
     * kind. invoke casts each slot to the type its branch expects, so pairing a kind with values
     * of other types fails with a ClassCastException when the lambda first runs.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object first;

    /**
     * Builds the room header body (kind 6) from the action sink, the room id, the room-info state,
     * an optional thread id and the typing-users state.
     */
    public ComposeLambda2(ActionSink first, String second, MutableState fourth, String fifth, State third) {
        kind = 6;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
    }

    /**
     * For every composable kind, arg is the Composer and flagsArg is the Integer change bitmask
     * that Compose passes to content lambdas. For kind 5, arg is the caption String and flagsArg
     * is a Boolean gallery flag. Every branch returns UnitValue.INSTANCE, so callers only rely on
     * the side effects.
     */
    @Override
    public final Object invoke(Object arg, Object flagsArg) {
        byte kind = this.kind;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // rememberedValue returns this sentinel when a slot has nothing stored yet, as on first
        // composition. Comparing against it is how each branch decides to build and store a
        // callback the first time.
        Object empty = Composer.Companion.getEmpty();
        UnitValue unit = UnitValue.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Kinds 0 to 7 have their own branch; any other value set through the generic constructor
        // falls into default.
        switch (kind) {
            case 0:
                {
                    ActionSink sink = (ActionSink) first;
                    ProfileHandler handler = (ProfileHandler) second;
                    State profileState = (State) third;
                    MutableState nameDialogState = (MutableState) fourth;
                    MutableState lastEntryState = (MutableState) fifth;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) flagsArg;
                    // Compose's skip check. The first argument is false only when the low two bits
                    // equal 2, meaning no input changed; if the composer may then skip, the else
                    // branch calls skipToGroupEnd and the nodes already emitted stay as they are.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // A full-width column with 24 padding, with its children centred
                        // horizontally, holds the avatar, the button, the name and the user id.
                        Modifier padded = PaddingKt.padding(PaddingUtil.fullWidth, 24.0F);
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        // A new layout node is created on first insertion and reused with useNode
                        // on recomposition. The four NodeUpdater calls then push the measure
                        // policy, composition locals, key hash and modifier into it. The node
                        // stays open until the matching endNode, so every child emitted before
                        // that belongs to it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeKeys.SET_MEASURE_POLICY, composer, columnPolicy);
                        NodeUpdater.set(NodeKeys.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(NodeKeys.SET_KEY_HASH, composer, keyHashValue);
                        NodeUpdater.applyKeyHash(composer);
                        NodeUpdater.set(NodeKeys.SET_MODIFIER, composer, materialized);
                        String avatarUrl = ((UserProfile) profileState.getValue()).avatarUrl;
                        String displayName = ((UserProfile) profileState.getValue()).displayName;
                        // The avatar label falls back to the user id when no display name is set.
                        // For example, a null displayName shows the userId instead.
                        String avatarName = displayName == null ? ((UserProfile) profileState.getValue()).userId : displayName;
                        String userId = ((UserProfile) profileState.getValue()).userId;
                        // changedInstance compares by reference, so the click lambda is rebuilt
                        // only when a different handler object arrives or the slot is still empty.
                        // Otherwise the same Function0 is reused, which keeps the clickable
                        // modifier unchanged across recompositions.
                        boolean avatarHandlerChanged = composer.changedInstance(handler);
                        Object avatarClick = composer.rememberedValue();
                        if (avatarHandlerChanged || avatarClick == empty) {
                            avatarClick = new ProfileAction(handler, (byte) 2);
                            composer.updateRememberedValue(avatarClick);
                        }
                        Function0 avatarAction = (Function0) avatarClick;
                        Modifier.Companion root = Modifier.Companion;
                        // The avatar is drawn at size 96 and opens the profile action when tapped.
                        Avatars.avatar(avatarUrl, avatarName, userId, 96.0F, Clickables.clickable(root, false, null, avatarAction, 15), composer, 3072, 0);
                        boolean buttonHandlerChanged = composer.changedInstance(handler);
                        Object buttonClick = composer.rememberedValue();
                        if (buttonHandlerChanged || buttonClick == empty) {
                            // The button gets its own remembered ProfileAction on the same
                            // handler, with a different kind byte from the avatar's. Each
                            // remembered value occupies its own slot, so this check cannot reuse
                            // the avatar's lambda.
                            buttonClick = new ProfileAction(handler, (byte) 3);
                            composer.updateRememberedValue(buttonClick);
                        }
                        Buttons.button((Function0) buttonClick, null, false, null, null, null, AccountMenuContent.PROFILE_BUTTON_LABEL, composer, 805306368, 510);
                        String shownDisplayName = ((UserProfile) profileState.getValue()).displayName;
                        // The heading repeats the same fallback from displayName to userId as the
                        // avatar label.
                        String nameText = shownDisplayName == null ? ((UserProfile) profileState.getValue()).userId : shownDisplayName;
                        CompositionLocal typographyKey = TypographyKt.getLocalTypography();
                        TextStyle headingStyle = ((Typography) composer.consume(typographyKey)).getHeadlineSmall();
                        // This slot is filled only when empty and is never compared against its
                        // inputs, so the first StateAction built over nameDialogState is kept for
                        // the life of this slot. Tapping the name runs it.
                        Object nameClick = composer.rememberedValue();
                        if (nameClick == empty) {
                            nameClick = new StateAction(nameDialogState, (byte) 20);
                            composer.updateRememberedValue(nameClick);
                        }
                        Texts.text(nameText, Clickables.clickable(root, false, null, (Function0) nameClick, 15), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, headingStyle, composer, 0, 0, 131068);
                        String userIdText = ((UserProfile) profileState.getValue()).userId;
                        TextStyle bodyStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                        // The user id is shown below the name in the bodyMedium style, coloured
                        // with the theme's onSurfaceVariant.
                        Texts.text(userIdText, null, MaterialColors.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                                0, 0, 131066);
                        // This closes the column. The dividers and list items that follow are
                        // emitted into whatever layout calls this lambda, not into the centred
                        // column.
                        composer.endNode();
                        UiExtras.divider(null, 0.0F, 0L, composer, 0, 7);
                        // changed compares by equality. Each entry gets its own NavigateAction on
                        // the sink with a distinct kind byte, from 18 for the first entry to 22
                        // for the fifth. Each is rebuilt only when the sink changes.
                        boolean entryOneChanged = composer.changed(sink);
                        Object entryOneClick = composer.rememberedValue();
                        if (entryOneChanged || entryOneClick == empty) {
                            entryOneClick = new NavigateAction(sink, (byte) 18);
                            composer.updateRememberedValue(entryOneClick);
                        }
                        Modifier entryOneModifier = Clickables.clickable(root, false, null, (Function0) entryOneClick, 15);
                        ListItems.listItem(AccountMenuContent.ENTRY_ONE_TITLE, entryOneModifier, null, AccountMenuContent.ENTRY_ONE_SUBTITLE, AccountMenuContent.ENTRY_ONE_ICON, null, null, composer, 27654, 484);
                        boolean entryTwoChanged = composer.changed(sink);
                        Object entryTwoClick = composer.rememberedValue();
                        if (entryTwoChanged || entryTwoClick == empty) {
                            entryTwoClick = new NavigateAction(sink, (byte) 19);
                            composer.updateRememberedValue(entryTwoClick);
                        }
                        Modifier entryTwoModifier = Clickables.clickable(root, false, null, (Function0) entryTwoClick, 15);
                        ListItems.listItem(AccountMenuContent.ENTRY_TWO_TITLE, entryTwoModifier, null, AccountMenuContent.ENTRY_TWO_SUBTITLE, AccountMenuContent.ENTRY_TWO_ICON, null, null, composer, 27654, 484);
                        boolean entryThreeChanged = composer.changed(sink);
                        Object entryThreeClick = composer.rememberedValue();
                        if (entryThreeChanged || entryThreeClick == empty) {
                            entryThreeClick = new NavigateAction(sink, (byte) 20);
                            composer.updateRememberedValue(entryThreeClick);
                        }
                        Modifier entryThreeModifier = Clickables.clickable(root, false, null, (Function0) entryThreeClick, 15);
                        ListItems.listItem(AccountMenuContent.ENTRY_THREE_TITLE, entryThreeModifier, null, AccountMenuContent.ENTRY_THREE_SUBTITLE, AccountMenuContent.ENTRY_THREE_ICON, null, null, composer, 27654, 484);
                        boolean entryFourChanged = composer.changed(sink);
                        Object entryFourClick = composer.rememberedValue();
                        if (entryFourChanged || entryFourClick == empty) {
                            entryFourClick = new NavigateAction(sink, (byte) 21);
                            composer.updateRememberedValue(entryFourClick);
                        }
                        Modifier entryFourModifier = Clickables.clickable(root, false, null, (Function0) entryFourClick, 15);
                        ListItems.listItem(AccountMenuContent.ENTRY_FOUR_TITLE, entryFourModifier, null, AccountMenuContent.ENTRY_FOUR_SUBTITLE, AccountMenuContent.ENTRY_FOUR_ICON, null, null, composer, 27654, 484);
                        boolean entryFiveChanged = composer.changed(sink);
                        Object entryFiveClick = composer.rememberedValue();
                        if (entryFiveChanged || entryFiveClick == empty) {
                            entryFiveClick = new NavigateAction(sink, (byte) 22);
                            composer.updateRememberedValue(entryFiveClick);
                        }
                        Modifier entryFiveModifier = Clickables.clickable(root, false, null, (Function0) entryFiveClick, 15);
                        // The fifth entry passes no subtitle, unlike the four above it, and its
                        // flag arguments differ to match.
                        ListItems.listItem(AccountMenuContent.ENTRY_FIVE_TITLE, entryFiveModifier, null, null, AccountMenuContent.ENTRY_FIVE_ICON, null, null, composer, 24582, 492);
                        UiExtras.divider(null, 0.0F, 0L, composer, 0, 7);
                        // After a second divider, the last entry runs a StateAction over
                        // lastEntryState. Like the name click, it is remembered once without any
                        // input check.
                        Object lastEntryClick = composer.rememberedValue();
                        if (lastEntryClick == empty) {
                            lastEntryClick = new StateAction(lastEntryState, (byte) 21);
                            composer.updateRememberedValue(lastEntryClick);
                        }
                        Modifier lastEntryModifier = Clickables.clickable(root, false, null, (Function0) lastEntryClick, 15);
                        ListItems.listItem(AccountMenuContent.LAST_ENTRY_TITLE, lastEntryModifier, null, null, AccountMenuContent.LAST_ENTRY_ICON, null, null, composer, 24582, 492);
                    } else {
                        // Skipping keeps the whole panel as it was last composed.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // This branch is a pure pass-through to slotLayout. It ignores flagsArg and
                    // has no skip check of its own, passing instead the fixed flags that
                    // ResourceIds.changedFlags returns.
                    Function2 firstSlot = (Function2) first;
                    Function2 secondSlot = (Function2) second;
                    Function2 content = (Function2) third;
                    Function2 fourthSlot = (Function2) fourth;
                    Function2 fifthSlot = (Function2) fifth;
                    Composer composer = (Composer) arg;
                    ListItems.slotLayout(firstSlot, secondSlot, content, fourthSlot, fifthSlot, composer, ResourceIds.changedFlags(385));
                    return unit;
                }
            case 2:
                {
                    // This branch forwards to mediaItem. Like kind 1, it ignores the incoming
                    // flags and passes fixed ones.
                    MediaState media = (MediaState) second;
                    MediaSource source = (MediaSource) third;
                    String firstText = (String) fourth;
                    String secondText = (String) fifth;
                    ActionSink sink = (ActionSink) first;
                    Composer composer = (Composer) arg;
                    MediaViews.mediaItem(media, source, firstText, secondText, sink, composer, ResourceIds.changedFlags(9));
                    return unit;
                }
            case 3:
                {
                    // Kind 3 wraps the given content and the host's rendering in a box whose
                    // placement is reported into layoutState.
                    Modifier modifier = (Modifier) first;
                    MutableState layoutState = (MutableState) fourth;
                    Function2 content = (Function2) second;
                    ContentHost host = (ContentHost) third;
                    Function0 action = (Function0) fifth;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) flagsArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Object layoutCallback = composer.rememberedValue();
                        if (layoutCallback == empty) {
                            // The callback wraps layoutState and is built once.
                            // onGloballyPositioned calls it with the box's layout coordinates each
                            // time the box is placed.
                            layoutCallback = new StateCallback(layoutState, (byte) 19);
                            composer.updateRememberedValue(layoutCallback);
                        }
                        Modifier observed = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, (Function1) layoutCallback);
                        // The box aligns children to the top start. The true argument propagates
                        // the box's minimum constraints to its children.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, observed);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeKeys.SET_MEASURE_POLICY, composer, boxPolicy);
                        NodeUpdater.set(NodeKeys.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(NodeKeys.SET_KEY_HASH, composer, keyHashValue);
                        NodeUpdater.applyKeyHash(composer);
                        NodeUpdater.set(NodeKeys.SET_MODIFIER, composer, materialized);
                        // The content is emitted first and host.render second. Inside a Box, later
                        // children are drawn on top, so the rendered output covers the content
                        // wherever they overlap.
                        content.invoke(composer, Integer.valueOf(0));
                        host.render(action, composer, 6);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Kind 4 shows a single button whose click runs a DeferredAction built from
                    // the scope, state, room, sink and context.
                    CoroutineScope scope = (CoroutineScope) second;
                    Room room = (Room) third;
                    ActionSink sink = (ActionSink) first;
                    Context context = (Context) fifth;
                    MutableState state = (MutableState) fourth;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) flagsArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The checks are joined with a bitwise OR rather than ||, so every changed
                        // call runs on each composition. Each call reads and writes its own slot,
                        // and short-circuiting would leave later slots unvisited and out of step.
                        boolean argsChanged = composer.changedInstance(scope) | composer.changed(room) | composer.changed(sink) | composer.changedInstance(context);
                        Object onClick = composer.rememberedValue();
                        if (argsChanged || onClick == empty) {
                            DeferredAction action = new DeferredAction(scope, state, room, sink, context, (byte) 2);
                            composer.updateRememberedValue(action);
                            onClick = action;
                        }
                        Buttons.button((Function0) onClick, null, false, null, null, null, RoomContent.BUTTON_LABEL, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Kind 5 is a plain callback, not a composable. It receives the caption text
                    // and a gallery flag and launches one send task per file, or a single gallery
                    // task.
                    List files = (List) first;
                    MutableState pendingState = (MutableState) fourth;
                    MutableState sendingState = (MutableState) fifth;
                    MessageSender sender = (MessageSender) second;
                    MutableState replyState = (MutableState) third;
                    String caption = (String) arg;
                    boolean asGallery = (Boolean) flagsArg;
                    // The pending selection is cleared and the sending flag is raised before any
                    // task is launched. This happens even for an empty file list, which launches
                    // nothing.
                    pendingState.setValue(null);
                    sendingState.setValue(Boolean.TRUE);
                    // The reply target's uniqueId is read before replyState is cleared, so every
                    // task launched below still carries the reply id even though the UI drops the
                    // reply at once.
                    EventItem replyItem = (EventItem) replyState.getValue();
                    String replyId;
                    if (replyItem != null) {
                        replyId = replyItem.uniqueId;
                    } else {
                        replyId = null;
                    }
                    replyState.setValue(null);
                    // A blank caption becomes null. For example, "   " yields null and no caption
                    // is sent.
                    if (StringsKt.isBlank(caption)) {
                        caption = null;
                    }
                    // The gallery path is taken only for two or more files. A single file with
                    // asGallery set goes through the per-file loop instead.
                    if (asGallery && files.size() > 1) {
                        sender.launch(new SendGalleryTask(files, sender, caption, replyId, null));
                    } else {
                        Iterator iterator = files.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // index turns negative only if it has wrapped past Integer.MAX_VALUE.
                            // In that case the loop ends through throwIndexOverflow instead of
                            // sending with a bad index.
                            if (index < 0) {
                                ComposeUtil.throwIndexOverflow();
                                throw null;
                            }
                            PickedFile picked = (PickedFile) next;
                            // Only the last file carries the caption.
                            String fileCaption;
                            // For three files with caption "hi", files 0 and 1 get null and file 2
                            // gets "hi".
                            if (index == files.size() - 1) {
                                fileCaption = caption;
                            } else {
                                fileCaption = null;
                            }
                            File file = picked.file;
                            String name = picked.name;
                            String mime = picked.mime;
                            String absolutePath = file.getAbsolutePath();
                            // The task type is chosen by MIME prefix. Images carry width, height
                            // and size; videos also carry a duration; audio carries a duration and
                            // size but no dimensions. Any other type is sent as a generic file
                            // with its size.
                            if (mime.startsWith("image/")) {
                                int width = picked.width;
                                int height = picked.height;
                                long size = picked.size;
                                sender.launch(new SendImageTask(height, width, mime, size, sender, absolutePath, name, fileCaption, replyId, null));
                            } else if (mime.startsWith("video/")) {
                                int width = picked.width;
                                int height = picked.height;
                                long durationMs = picked.durationMs;
                                long size = picked.size;
                                SendVideoTask videoTask = new SendVideoTask(durationMs, height, width, mime, size, sender, absolutePath, name, fileCaption, replyId, null);
                                sender.launch(videoTask);
                            } else if (mime.startsWith("audio/")) {
                                long durationMs = picked.durationMs;
                                long size = picked.size;
                                sender.launch(new SendAudioTask(durationMs, size, mime, sender, absolutePath, name, fileCaption, replyId, null));
                            } else {
                                long size = picked.size;
                                sender.launch(new SendFileTask(mime, size, sender, absolutePath, name, fileCaption, replyId, null));
                            }
                            index = nextIndex;
                        }
                    }
                    return unit;
                }
            case 6:
                {
                    ActionSink sink = (ActionSink) first;
                    String roomId = (String) second;
                    // Kind 6 draws the room header: a clickable row with the avatar, a title, and
                    // a subtitle that shows the thread, typing or membership status.
                    State roomState = (MutableState) fourth;
                    String threadId = (String) fifth;
                    State typingState = (State) third;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) flagsArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        RoundedCornerShape shape = RoundedShapes.rounded(12.0F);
                        Modifier.Companion root = Modifier.Companion;
                        Modifier clipped = ClipKt.clip(root, shape);
                        // The header click is keyed on both the sink and the room id, joined with
                        // a bitwise OR so both slots are always visited.
                        boolean argsChanged = composer.changed(sink) | composer.changed(roomId);
                        Object headerClick = composer.rememberedValue();
                        if (argsChanged || headerClick == empty) {
                            headerClick = new SinkAction(sink, roomId, (byte) 2);
                            composer.updateRememberedValue(headerClick);
                        }
                        // The row is clipped to the 12-rounded shape before clickable is applied,
                        // so the press indication stays inside the rounded corners. The vertical
                        // padding of 4 is added outside clickable, which places it inside the
                        // clickable area.
                        Modifier rowModifier = PaddingKt.paddingSymmetric(Clickables.clickable(clipped, false, null, (Function0) headerClick, 15), 0.0F, 4.0F, 1);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        Arrangement.Horizontal arrangeStart = Arrangement.INSTANCE.getStart();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangeStart, centerVertically, composer, 48);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The node setter functions are held in locals because the nested column
                        // and the subtitle row reuse them below.
                        Function2 setPolicy = NodeKeys.SET_MEASURE_POLICY;
                        NodeUpdater.set(setPolicy, composer, rowPolicy);
                        Function2 setLocals = NodeKeys.SET_LOCALS;
                        NodeUpdater.set(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        Function2 setKeyHash = NodeKeys.SET_KEY_HASH;
                        NodeUpdater.set(setKeyHash, composer, keyHashValue);
                        NodeUpdater.applyKeyHash(composer);
                        Function2 setModifier = NodeKeys.SET_MODIFIER;
                        NodeUpdater.set(setModifier, composer, materialized);
                        // The avatar is drawn at size 38 from the room's avatar URL and name, with
                        // the room id passed alongside.
                        Avatars.avatar(((RoomHeaderInfo) roomState.getValue()).avatarUrl, ((RoomHeaderInfo) roomState.getValue()).name, roomId, 38.0F, null, composer, 3072, 16);
                        // Start padding of 12 separates the text column from the avatar.
                        Modifier columnModifier = PaddingKt.paddingEdges(root, 12.0F, 0.0F, 0.0F, 0.0F, 14);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, composer, columnPolicy);
                        NodeUpdater.set(setLocals, composer, columnLocals);
                        ComposeSupport.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, columnMaterialized);
                        // In a thread, the title is the fixed word "Thread" and the room name
                        // moves down to the subtitle.
                        String title = threadId != null ? "Thread" : ((RoomHeaderInfo) roomState.getValue()).name;
                        CompositionLocal typographyKey = TypographyKt.getLocalTypography();
                        Texts.text(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer.consume(typographyKey)).getTitleMedium(), composer,
                                0, 24960, 110590);
                        String subtitle;
                        // The subtitle is chosen in order: thread, then typing users, then room
                        // kind. With typing users [a], it reads "a is typing…". With [a, b], it
                        // reads "a and b are typing…". With [a, b, c], it reads "3 people are
                        // typing…". With nobody typing, a direct room shows "Encrypted" or "Direct
                        // message", and any other room shows its member count, such as "5
                        // members".
                        if (threadId != null) {
                            subtitle = ((RoomHeaderInfo) roomState.getValue()).name;
                        } else if (!((List) typingState.getValue()).isEmpty()) {
                            List typingUsers = (List) typingState.getValue();
                            int size = typingUsers.size();
                            if (size != 1) {
                                if (size != 2) {
                                    subtitle = typingUsers.size() + " people are typing\u2026";
                                } else {
                                    Object firstUser = typingUsers.get(0);
                                    Object secondUser = typingUsers.get(1);
                                    subtitle = firstUser + " and " + secondUser + " are typing\u2026";
                                }
                            } else {
                                subtitle = typingUsers.get(0) + " is typing\u2026";
                            }
                        } else {
                            subtitle = ((RoomHeaderInfo) roomState.getValue()).isDirect ? ((RoomHeaderInfo) roomState.getValue()).isEncrypted ? "Encrypted" : "Direct message"
                                    : ((RoomHeaderInfo) roomState.getValue()).memberCount + " members";
                        }
                        // The subtitle row centres its children vertically and puts the optional
                        // lock icon before the subtitle text.
                        MeasurePolicy subtitleRowPolicy = RowKt.rowMeasurePolicy(arrangeStart, centerVertically, composer, 48);
                        int subtitleKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap subtitleLocals = composer.getCurrentCompositionLocalMap();
                        Modifier subtitleMaterialized = ComposedModifierKt.materializeModifier(composer, root);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, composer, subtitleRowPolicy);
                        NodeUpdater.set(setLocals, composer, subtitleLocals);
                        ComposeSupport.setKeyHash(subtitleKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, subtitleMaterialized);
                        // The two branches open replace groups with different keys, so the slot
                        // table realigns when the icon appears or disappears. The 12-size lock
                        // shows only for encrypted rooms while nobody is typing, thread headers
                        // included.
                        if (((RoomHeaderInfo) roomState.getValue()).isEncrypted && ((List) typingState.getValue()).isEmpty()) {
                            composer.startReplaceGroup(25642047);
                            IconView.draw(LockKt.getLock(Icons.Filled.INSTANCE), null, PaddingKt.paddingEdges(PaddingUtil.size(root, 12.0F), 0.0F, 0.0F, 2.0F, 0.0F, 11), MaterialColors.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())),
                                    composer, 432, 0);
                        } else {
                            composer.startReplaceGroup(795020701);
                        }
                        composer.endReplaceGroup();
                        TextStyle captionStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                        long subtitleColor;
                        // Typing status is drawn in the theme's primary colour; other subtitles
                        // use onSurfaceVariant. Each colour branch has its own group key.
                        if (!((List) typingState.getValue()).isEmpty()) {
                            composer.startReplaceGroup(25654220);
                            subtitleColor = MaterialColors.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        } else {
                            composer.startReplaceGroup(25655477);
                            subtitleColor = MaterialColors.onSurfaceVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        }
                        composer.endReplaceGroup();
                        Texts.text(subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, captionStyle, composer, 0, 24576, 114682);
                        // The three endNode calls close, in reverse order of opening, the subtitle
                        // row, the text column and the outer row.
                        composer.endNode();
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Kind 7 shows mention suggestions for the current query under the input.
                    String query = (String) first;
                    MutableState inputTextState = (MutableState) fourth;
                    InputState input = (InputState) second;
                    State suggestionState = (MutableState) fifth;
                    State roomState = (MutableState) third;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) flagsArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Suggestions show only while a query exists and at least one suggestion
                        // is available. Otherwise an empty group is emitted.
                        if (query != null && !((List) suggestionState.getValue()).isEmpty()) {
                            composer.startReplaceGroup(1610405996);
                            List suggestions = (List) suggestionState.getValue();
                            // The suggestion list is told whether the room is a group room,
                            // meaning not a direct room.
                            boolean groupRoom = !((RoomHeaderInfo) roomState.getValue()).isDirect;
                            boolean inputsChanged = composer.changed(inputTextState) | composer.changed(input);
                            Object onSelect = composer.rememberedValue();
                            if (inputsChanged || onSelect == empty) {
                                // The selection callback wraps the input and its text state, and
                                // is rebuilt when either changes.
                                onSelect = new SuggestionCallback(input, inputTextState, (byte) 4);
                                composer.updateRememberedValue(onSelect);
                            }
                            MentionText.suggestions(query, suggestions, groupRoom, (Function1) onSelect, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            // The empty group with its own key keeps the group structure matching
                            // when the suggestions branch comes and goes.
                            composer.startReplaceGroup(1610933585);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Any other kind renders a confirm button over a list of option strings and a
                    // title state. Its click runs a DeferredAction built from the confirm and done
                    // callbacks, the options and both states.
                    List options = (List) first;
                    Function3 onConfirm = (Function3) second;
                    Function0 onDone = (Function0) third;
                    MutableState titleState = (MutableState) fourth;
                    MutableState extraState = (MutableState) fifth;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) flagsArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Enabled once the title is filled in and at least two options are non-blank.
                        boolean enabled;
                        // For example, title "Lunch" with options ["a", " ", "b"] counts 2
                        // non-blank options and enables the button, while a blank title disables
                        // it whatever the options hold.
                        if (!StringsKt.isBlank((String) titleState.getValue())) {
                            int filledCount;
                            if (options == null || !options.isEmpty()) {
                                ListIterator iterator = options.listIterator();
                                filledCount = 0;
                                while (true) {
                                    Iterator optionIterator = (Iterator) iterator;
                                    if (!optionIterator.hasNext()) {
                                        break;
                                    }
                                    // The counter is pre-incremented only for non-blank options.
                                    // If it wraps negative, an ArithmeticException is thrown
                                    // instead of a wrong count being used.
                                    if (!StringsKt.isBlank((String) optionIterator.next()) && ++filledCount < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            } else {
                                filledCount = 0;
                            }
                            if (filledCount >= 2) {
                                enabled = true;
                            } else {
                                enabled = false;
                            }
                        } else {
                            enabled = false;
                        }
                        // Only the two callbacks key the remembered click. options, titleState and
                        // extraState are captured when the click is first built.
                        boolean callbacksChanged = composer.changed(onConfirm) | composer.changed(onDone);
                        Object onClick = composer.rememberedValue();
                        if (callbacksChanged || onClick == empty) {
                            onClick = new DeferredAction(onConfirm, options, onDone, titleState, extraState);
                            composer.updateRememberedValue(onClick);
                        }
                        // The computed enabled flag is passed to the button, so its click is
                        // blocked until the rule above holds.
                        Buttons.button((Function0) onClick, null, enabled, null, null, null, LayoutHelpers.BUTTON_CONTENT, composer, 805306368, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the kind 4 button body from the scope, room, sink, context and the state its action
     * receives.
     */
    public ComposeLambda2(CoroutineScope second, Room third, ActionSink first, Context fifth, MutableState fourth) {
        kind = 4;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fifth = fifth;
        this.fourth = fourth;
    }

    /**
     * Builds the kind 1 pass-through from the five slot lambdas handed on to slotLayout, in order.
     */
    public ComposeLambda2(Function2 first, Function2 second, Function2 third, Function2 fourth, Function2 fifth, int changedFlags) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Builds the kind 2 media item from the media state, source, two strings and the sink.
     */
    public ComposeLambda2(MediaState second, MediaSource third, String fourth, String fifth, ActionSink first, int changedFlags) {
        kind = 2;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
    }

    /**
     * Builds the kind 3 box from the outer modifier, the layout-report state, the content, the
     * host and the action passed to render.
     */
    public ComposeLambda2(Modifier first, MutableState fourth, Function2 second, ContentHost third, Function0 fifth) {
        kind = 3;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * The caller supplies the kind, so this constructor can select any branch. The profile panel
     * (0) and the default confirm button take their values through it.
     */
    public ComposeLambda2(Object first, Object second, Object third, MutableState fourth, MutableState fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Builds the kind 7 suggestions body from the query (which may be null), the input text state,
     * the input, and the suggestion and room-info states.
     */
    public ComposeLambda2(String first, MutableState fourth, InputState second, MutableState fifth, MutableState third) {
        kind = 7;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
    }

    /**
     * Builds the kind 5 send callback from the picked files, the pending and sending states, the
     * sender and the reply state.
     */
    public ComposeLambda2(List first, MutableState fourth, MutableState fifth, MessageSender second, MutableState third) {
        kind = 5;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
    }
}
