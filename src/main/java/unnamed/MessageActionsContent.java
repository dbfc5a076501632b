/*
 * Composes the list of message actions for one timeline event inside a column. It starts with an
 * optional row of clickable labels and an expandable selector, followed by action rows. Each
 * action row appears or not depending on the event's send state, edit and reply flags, content
 * type and permalink. Each row's click handler is remembered in the composition, pairs its
 * callback with onDismiss, and is rebuilt only when one of those changes. Two vector icons are
 * built lazily and cached in static fields. Every conditional section opens a replaceable group,
 * and the branch not taken opens an empty group with a different key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.Typography;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Invoked as a three-argument function taking a column scope, a composer and change flags. All
 * inputs are final fields set at construction, so different inputs need a new instance.
 */
public final class MessageActionsContent implements Function3 {
    public final boolean canCaption;
    public final EventItem event;
    public final Function0 onCancel;
    public final Function0 onCaption;
    public final Function0 onCopyLink;
    public final Function0 onCopyText;
    /**
     * Paired with the callback in every label and action-row click handler, and part of each such
     * handler's change key; the "+" toggle does not use it.
     */
    public final Function0 onDismiss;
    public final Function0 onEdit;
    public final Function0 onPin;
    public final Function0 onReply;
    public final Function0 onRetry;
    public final Function0 onShare;
    public final Function0 onRemove;
    /**
     * Shared with the "+" label's ToggleSetter. Its Boolean value is read on every pass to decide
     * whether the selector container is composed below the label row.
     */
    public final MutableState expandedState;
    /**
     * Gates the label row, Reply, Copy text and Share. It is separate from event.isOwn, which
     * gates the Edit and caption rows.
     */
    public final boolean isOwnMessage;
    /**
     * Only picks between the labels "Unpin" and "Pin"; the pin row itself appears whenever the
     * event has a permalink.
     */
    public final boolean isPinned;
    /**
     * Given to each label's RoomItemHandler and to the expanded RoomSelectorContent, each time
     * together with onDismiss.
     */
    public final Function1 onRoomSelected;

    /**
     * Stores every argument as given, with no null checks. The parameter order differs from the
     * field order, so callers must follow this signature.
     */
    public MessageActionsContent(boolean isOwnMessage, EventItem eventItem, Function0 onDismiss, Function0 onRetry, Function0 onCancel, Function0 onReply, Function0 onEdit, boolean canCaption, Function0 onCaption, Function0 onCopyText, Function0 onShare, Function0 onCopyLink, boolean isPinned, Function0 onPin, Function0 onRemove, Function1 onRoomSelected, MutableState expandedState) {
        this.isOwnMessage = isOwnMessage;
        this.event = eventItem;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onReply = onReply;
        this.onEdit = onEdit;
        this.canCaption = canCaption;
        this.onCaption = onCaption;
        this.onCopyText = onCopyText;
        this.onShare = onShare;
        this.onCopyLink = onCopyLink;
        this.isPinned = isPinned;
        this.onPin = onPin;
        this.onRemove = onRemove;
        this.onRoomSelected = onRoomSelected;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The send state is read once and compared by reference with LocalSendState.FAILED, both
        // for the label row and for the retry section.
        EventItem eventItem = this.event;
        LocalSendState sendState = eventItem.state;
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxing the flags throws a NullPointerException if the third argument is null.
        int intValue = (Integer) obj3;
        // Only forces a NullPointerException for a null column scope; the scope is not otherwise
        // used.
        columnScope.getClass();
        // Tracing the first shouldExecute argument: flags 16 give 16 & 17 = 16, so it is false,
        // while flags 0 or 17 make it true; when the call returns false, the whole group is
        // skipped.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            LocalSendState failed = LocalSendState.FAILED;
            Modifier companion = Modifier.Companion;
            boolean isOwnMessage = this.isOwnMessage;
            Function0 onDismiss = this.onDismiss;
            // Compared against what rememberedValue() returns, so that each remember block below
            // creates its handler when its slot holds nothing yet.
            Object empty = ComposerConstants.EMPTY;
            // The label row, the selector and the divider appear only when isOwnMessage is true
            // and the send state is not FAILED.
            if (isOwnMessage && sendState != failed) {
                // Row of quick reaction labels followed by a "+" toggle
                composer.startReplaceableGroup(1895865905);
                Modifier rowModifier = Dimension.paddingSymmetric(Sizes.FILL_MAX_WIDTH, 12.0F, 0.0F, 2);
                MeasurePolicy measurePolicy = Rows.measurePolicy(Dimension.START, LayoutConstants.TOP, composer, 6);
                // The composer's long compound key hash is folded to an int with Long.hashCode and
                // later stored on the row node.
                int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                UiNodeFactory.INSTANCE.getClass();
                // The node must be started, then created or reused, before the setters below run,
                // so that they apply to it. The labels are emitted as its children until endNode.
                composer.startReusableNode();
                // While inserting, a fresh layout node is made from the constructor; on later
                // passes the existing node is reused.
                if (composer.getInserting()) {
                    composer.createNode(LayoutNodes.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                Updaters.set(LayoutConstants.SET_MEASURE_POLICY, composer, measurePolicy);
                Updaters.set(LayoutConstants.SET_LOCALS, composer, locals);
                Integer keyHashValue = keyHash;
                Updaters.set(LayoutConstants.SET_KEY_HASH, composer, keyHashValue);
                Updaters.updateKeyHash(composer);
                Updaters.set(LayoutConstants.SET_MODIFIER, composer, materialized);
                // Inner group around the loop, so the labels' children stay in their own group
                // within the row.
                composer.startReplaceableGroup(-43364631);
                // One clickable text per entry of MessageActionItems.labels, in list order; an
                // empty list leaves only the "+" label.
                Iterator iterator = MessageActionItems.labels.iterator();
                Function1 onRoomSelected = this.onRoomSelected;
                while (iterator.hasNext()) {
                    String label = (String) iterator.next();
                    TextStyle textStyle = ((Typography) composer.consume(ThemeLocals.LocalTextStyle)).getBodyLarge();
                    Modifier labelModifier = DpKt.then(companion, MessageActionsDefaults.modifier);
                    // The bitwise | makes all three changed() calls run on every pass, even when
                    // an earlier one already reports a change, so the sequence of checks never
                    // varies.
                    boolean changed = composer.changed(onDismiss) | composer.changed(onRoomSelected) | composer.changed(label);
                    Object rememberedValue = composer.rememberedValue();
                    // The handler is rebuilt when onDismiss, onRoomSelected or this label changed,
                    // or when nothing has been remembered in this slot yet.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new RoomItemHandler(onRoomSelected, label, onDismiss, (byte) 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The clickable modifier is applied first and the padding of 8 on all sides is
                    // chained after it; the text uses the theme's body-large style.
                    Texts.text(label, Dimension.paddingAll(UnsignedKt.clickable(labelModifier, false, null, (Function0) rememberedValue, 15), 8.0F), 0L, 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, textStyle, composer, 0, 0, 131068);
                }
                composer.endReplaceableGroup();
                TextStyle plusStyle = ((Typography) composer.consume(ThemeLocals.LocalTextStyle)).getBodyLarge();
                Modifier plusModifier = DpKt.then(companion, MessageActionsDefaults.modifier);
                Object rememberedValue = composer.rememberedValue();
                MutableState expandedState = this.expandedState;
                // Unlike the label handlers, the toggle is remembered once with no change key. It
                // therefore keeps the first expandedState it captured, even if a different state
                // object is passed later.
                if (rememberedValue == empty) {
                    rememberedValue = new ToggleSetter(expandedState, (byte) 14);
                    composer.updateRememberedValue(rememberedValue);
                }
                Texts.text("+", Dimension.paddingAll(UnsignedKt.clickable(plusModifier, false, null, (Function0) rememberedValue, 15), 8.0F), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, plusStyle, composer, 6, 0, 131068);
                // Closes the row node, so the selector container and the divider after it are
                // siblings of the row rather than its children.
                composer.endNode();
                // When the state holds true, a full-width container wrapping RoomSelectorContent
                // is composed below the row, using onDismiss and onRoomSelected; otherwise an
                // empty group with another key takes its place.
                if ((Boolean) expandedState.getValue()) {
                    composer.startReplaceableGroup(1896393091);
                    DpKt.container(Dimension.paddingSymmetric(Sizes.FILL_MAX_WIDTH, 12.0F, 0.0F, 2), null, null, null, 0, 0,
                            ComposableLambdaKt.rememberComposableLambda(-909618249, true, new RoomSelectorContent(onDismiss, onRoomSelected, (byte) 0), composer, 54), composer, 1572870, 62);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(1896734246);
                    composer.endReplaceableGroup();
                }
                // The divider stays inside the outer group, so it shows only together with the
                // label row.
                ArchHandler.HorizontalDivider(Dimension.paddingSymmetric(companion, 0.0F, 6.0F, 1), 0.0F, 0L, composer, 6, 6);
                composer.endReplaceableGroup();
            } else {
                // An empty group with its own key keeps the group structure distinct from the row
                // branch when the condition flips.
                composer.startReplaceableGroup(1896808646);
                composer.endReplaceableGroup();
            }
            // The permalink doubles as the presence check for Copy link, Pin and Remove; all three
            // are hidden when it is null.
            String eventId = eventItem.permalink;
            boolean isOwn = eventItem.isOwn;
            boolean canEdit = eventItem.canEdit;
            MessageContent content = eventItem.content;
            if (sendState == failed) {
                composer.startReplaceableGroup(1896861625);
                ImageVector refreshIcon = ChatIcons.refreshIcon;
                // Stored in a static field, so the vector is built only while that field is null;
                // later passes reuse the cached ImageVector.
                if (refreshIcon == null) {
                    // A 24 by 24 viewport with a solid black fill; the path commands that follow
                    // trace the icon outline.
                    ImageVector.Builder builder = VectorDefaults.builder("Filled.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                    SolidColor fill = VectorDefaults.solid(ColorValues.BLACK);
                    PathBuilder path = Builders.startPath(17.65F, 6.35F);
                    path.curveTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
                    path.curveToRelative(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
                    path.reflectiveCurveToRelative(3.57F, 8.0F, 7.99F, 8.0F);
                    path.curveToRelative(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
                    path.horizontalLineToRelative(-2.08F);
                    path.curveToRelative(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
                    path.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                    path.reflectiveCurveToRelative(2.69F, -6.0F, 6.0F, -6.0F);
                    path.curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                    path.lineTo(13.0F, 11.0F);
                    path.horizontalLineToRelative(7.0F);
                    path.verticalLineTo(4.0F);
                    path.lineToRelative(-2.35F, 2.35F);
                    path.close();
                    // The path is added to the builder before build(). The result is stored
                    // statically so that the null check above skips this block next time.
                    VectorDefaults.addPath(builder, path.getNodes(), 0, fill);
                    refreshIcon = builder.build();
                    ChatIcons.refreshIcon = refreshIcon;
                }
                Function0 onRetry = this.onRetry;
                // The Retry handler is keyed on onDismiss and onRetry and carries selector byte 3;
                // each later ActionClick passes a different byte.
                boolean changed = composer.changed(onDismiss) | composer.changed(onRetry);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ActionClick(onRetry, onDismiss, (byte) 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                // Retry and then Cancel are emitted in that order in the column, both with a color
                // argument of 0L.
                MessageActionItems.MessageActionRow("Retry sending", refreshIcon, 0L, (Function0) rememberedValue, composer, 6, 4);
                ImageVector cancelIcon = CancelIcons.cancelIcon();
                Function0 onCancel = this.onCancel;
                boolean changed2 = composer.changed(onDismiss) | composer.changed(onCancel);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ActionClick(onCancel, onDismiss, (byte) 4);
                    composer.updateRememberedValue(rememberedValue2);
                }
                MessageActionItems.MessageActionRow("Cancel sending", cancelIcon, 0L, (Function0) rememberedValue2, composer, 6, 4);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1897027878);
                composer.endReplaceableGroup();
            }
            // Reply needs both event.canReply and isOwnMessage. This branch and its else both
            // start a group, which the shared endReplaceableGroup after them closes.
            if (eventItem.canReply && isOwnMessage) {
                composer.startReplaceableGroup(476837857);
                ImageVector replyIcon = ReplyIcons.replyIcon();
                Function0 onReply = this.onReply;
                boolean changed = composer.changed(onDismiss) | composer.changed(onReply);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ActionClick(onReply, onDismiss, (byte) 5);
                    composer.updateRememberedValue(rememberedValue);
                }
                MessageActionItems.MessageActionRow("Reply", replyIcon, 0L, (Function0) rememberedValue, composer, 6, 4);
            } else {
                composer.startReplaceableGroup(1897137990);
            }
            composer.endReplaceableGroup();
            // Edit needs canEdit, event.isOwn and TextMessageContent; non-text content can still
            // reach the caption row below when canCaption is true.
            if (canEdit && isOwn && content instanceof TextMessageContent) {
                composer.startReplaceableGroup(476842609);
                ImageVector editIcon = AnchoredGroupPath.editIcon();
                Function0 onEdit = this.onEdit;
                boolean changed = composer.changed(onDismiss) | composer.changed(onEdit);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ActionClick(onEdit, onDismiss, (byte) 6);
                    composer.updateRememberedValue(rememberedValue);
                }
                MessageActionItems.MessageActionRow("Edit", editIcon, 0L, (Function0) rememberedValue, composer, 6, 4);
            } else {
                composer.startReplaceableGroup(1897269926);
            }
            composer.endReplaceableGroup();
            // The caption row needs canEdit, event.isOwn and the canCaption field, but not text
            // content.
            if (canEdit && isOwn && this.canCaption) {
                composer.startReplaceableGroup(1897331058);
                // A null result from ResultUtils.caption gives the label "Add caption"; any other
                // result gives "Edit caption".
                String captionLabel = ResultUtils.caption(content) == null ? "Add caption" : "Edit caption";
                ImageVector editIcon = AnchoredGroupPath.editIcon();
                Function0 onCaption = this.onCaption;
                boolean changed = composer.changed(onDismiss) | composer.changed(onCaption);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ActionClick(onCaption, onDismiss, (byte) 7);
                    composer.updateRememberedValue(rememberedValue);
                }
                MessageActionItems.MessageActionRow(captionLabel, editIcon, 0L, (Function0) rememberedValue, composer, 0, 4);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1897473286);
                composer.endReplaceableGroup();
            }
            // Copy text appears for text content, or for any content that has a caption, such as a
            // captioned non-text message, but only when isOwnMessage is true.
            if (isOwnMessage && (content instanceof TextMessageContent || ResultUtils.caption(content) != null)) {
                composer.startReplaceableGroup(476853917);
                // Cached statically like the refresh icon and built only while the field is null.
                ImageVector copyIcon = AnchoredGroupPath.contentCopyIcon;
                if (copyIcon == null) {
                    ImageVector.Builder builder = VectorDefaults.builder("Filled.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                    SolidColor fill = VectorDefaults.solid(ColorValues.BLACK);
                    PathBuilder path = new PathBuilder();
                    path.moveTo(16.0F, 1.0F);
                    path.lineTo(4.0F, 1.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.verticalLineToRelative(14.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.lineTo(4.0F, 3.0F);
                    path.horizontalLineToRelative(12.0F);
                    path.lineTo(16.0F, 1.0F);
                    path.close();
                    path.moveTo(19.0F, 5.0F);
                    path.lineTo(8.0F, 5.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.verticalLineToRelative(14.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(11.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(21.0F, 7.0F);
                    path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.close();
                    path.moveTo(19.0F, 21.0F);
                    path.lineTo(8.0F, 21.0F);
                    path.lineTo(8.0F, 7.0F);
                    path.horizontalLineToRelative(11.0F);
                    path.verticalLineToRelative(14.0F);
                    path.close();
                    VectorDefaults.addPath(builder, path.getNodes(), 0, fill);
                    copyIcon = builder.build();
                    AnchoredGroupPath.contentCopyIcon = copyIcon;
                }
                Function0 onCopyText = this.onCopyText;
                boolean changed = composer.changed(onDismiss) | composer.changed(onCopyText);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ActionClick(onCopyText, onDismiss, (byte) 8);
                    composer.updateRememberedValue(rememberedValue);
                }
                MessageActionItems.MessageActionRow("Copy text", copyIcon, 0L, (Function0) rememberedValue, composer, 6, 4);
            } else {
                composer.startReplaceableGroup(1897632006);
            }
            composer.endReplaceableGroup();
            // Share depends only on isOwnMessage.
            if (isOwnMessage) {
                composer.startReplaceableGroup(476856756);
                ImageVector shareIcon = ResultUtils.shareIcon();
                Function0 onShare = this.onShare;
                boolean changed = composer.changed(onDismiss) | composer.changed(onShare);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ActionClick(onShare, onDismiss, (byte) 9);
                    composer.updateRememberedValue(rememberedValue);
                }
                MessageActionItems.MessageActionRow("Share", shareIcon, 0L, (Function0) rememberedValue, composer, 6, 4);
            } else {
                composer.startReplaceableGroup(1897711366);
            }
            composer.endReplaceableGroup();
            // Copy link and Pin share one group, so both appear or disappear together with the
            // permalink.
            if (eventId != null) {
                composer.startReplaceableGroup(1897752658);
                ImageVector linkIcon = LinkIcons.linkIcon();
                Function0 onCopyLink = this.onCopyLink;
                boolean changed = composer.changed(onDismiss) | composer.changed(onCopyLink);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ActionClick(onCopyLink, onDismiss, (byte) 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                MessageActionItems.MessageActionRow("Copy link", linkIcon, 0L, (Function0) rememberedValue, composer, 6, 4);
                // Only the label depends on isPinned; onPin is the same callback either way.
                String pinLabel = isPinned ? "Unpin" : "Pin";
                ImageVector pinIcon = ServiceLocator.pinIcon();
                Function0 onPin = this.onPin;
                boolean changed2 = composer.changed(onDismiss) | composer.changed(onPin);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ActionClick(onPin, onDismiss, (byte) 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                MessageActionItems.MessageActionRow(pinLabel, pinIcon, 0L, (Function0) rememberedValue2, composer, 0, 4);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1897925638);
                composer.endReplaceableGroup();
            }
            // Remove is hidden for already redacted content and for events that have no permalink.
            if (!(content instanceof RedactedMessageContent) && eventId != null) {
                composer.startReplaceableGroup(1898003913);
                ImageVector removeIcon = RemoveIcons.removeIcon();
                // The value from the MemberKey.LOCAL composition local is passed as this row's
                // color, where the other rows pass 0L.
                long color = ((MemberState) composer.consume(MemberKey.LOCAL)).value;
                Function0 onRemove = this.onRemove;
                boolean changed = composer.changed(onDismiss) | composer.changed(onRemove);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ActionClick(onRemove, onDismiss, (byte) 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                MessageActionItems.MessageActionRow("Remove", removeIcon, color, (Function0) rememberedValue, composer, 6, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1898124038);
                composer.endReplaceableGroup();
            }
            // A fixed spacer of height 24 follows the last row whenever the body runs.
            ResultUtils.spacer(composer, Sizes.height(companion, 24.0F));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
