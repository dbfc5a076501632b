/*
 * Implements a set of Compose content functions as one Function2 that takes a Composer and an
 * Integer of changed flags, with the body chosen by the byte kind fixed at construction. Each
 * constructor fills the untyped slots arg1 to arg3 in its own order. Each branch of invoke, or the
 * private render method it delegates to, casts those slots back to the types it needs, so the
 * constructor used must suit the kind. Many kinds only forward their captured values to another
 * composable. The rest build UI inline: a destination router, a device-verification flow, a poll
 * editor, a notification-mode picker, a search field and several buttons. Inline layouts start a
 * reusable node, create or reuse it, apply measure policy, locals, key and modifier, emit children
 * and end the node; callbacks are cached in composer slots that must be read in the same order on
 * every pass.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.node.Owner;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import android.view.View;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.ImageKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.RadioButtonKt;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.gallarel.rustcomponents.sdk.RoomNotificationMode;
import app.poppy.R;

/** Composable lambda whose body is selected by {@link #kind}. */
public final class DispatchingLambda implements Function2 {
    /**
     * Branch selector read at the start of each invoke call. Values 0 through 23 each have a case,
     * several of which delegate to a private render method. Any other value, including negative
     * bytes, falls into the default branch that hosts a saveable scroll section. The field is
     * final, so one instance always draws the same kind of content.
     */
    public final byte kind;
    /**
     * First captured value; its type depends on kind. For example it is a Destination for kind 7,
     * a FocusRequester for kind 0 and a SnapshotStateList of option strings for kind 17. Branches
     * cast it without checking, so a value of the wrong type throws ClassCastException when the
     * branch runs, while null passes the cast.
     */
    public final Object arg1;
    /**
     * Second captured value. It is often a MutableState or a callback that the branch reads or
     * hands to a remembered lambda. For kind 12 it holds the popup content, and for kind 4 the
     * state given to the onGloballyPositioned callback.
     */
    public final Object arg2;
    /**
     * Third captured value, most often the MatrixSession or a content function. Kinds 2, 12 and 13
     * read it from this slot even though their constructors take it in a different parameter
     * position.
     */
    public final Object arg3;

    /**
     * Builds kind 13, the session panel. The session goes to arg3 and the two callbacks to arg1
     * and arg2, which is the layout that case 13 reads back.
     */
    public DispatchingLambda(MatrixSession session, Function0 onAction, Function1 onChange, int mask) {
        this.kind = 13;
        this.arg3 = session;
        this.arg1 = onAction;
        this.arg2 = onChange;
    }

    /**
     * Builds kind 2, the verification column. arg1 carries the ErrorChannel used by the Done and
     * Close actions, arg2 the state holding the current VerificationState, and arg3 the session
     * that every verification callback captures.
     */
    public DispatchingLambda(MatrixSession session, ErrorChannel channel, MutableState state) {
        this.kind = 2;
        this.arg3 = session;
        this.arg1 = channel;
        this.arg2 = state;
    }

    /**
     * General form in which the MutableState always lands in arg2 and the other two values go to
     * arg1 and arg3 under a caller-chosen kind. It suits branches that read a MutableState from
     * arg2, such as 1, 4, 9, 10 or 11.
     */
    public DispatchingLambda(byte b, MutableState state, Object object, Object object2) {
        this.kind = b;
        this.arg2 = state;
        this.arg1 = object;
        this.arg3 = object2;
    }

    /**
     * Builds kind 12, the text-selection handle popup. The alignment is stored in arg3 and the
     * content in arg2, matching the slots that case 12 casts.
     */
    public DispatchingLambda(OffsetProvider positionProvider, Alignment handleReferencePoint, Function2 content, int mask) {
        this.kind = 12;
        this.arg1 = positionProvider;
        this.arg3 = handleReferencePoint;
        this.arg2 = content;
    }

    /**
     * Stores the three values in argument order under a caller-chosen kind, with the Function3
     * placed in arg3.
     */
    public DispatchingLambda(Object object, Object object2, Function3 content, int mask, byte b) {
        this.kind = b;
        this.arg1 = object;
        this.arg2 = object2;
        this.arg3 = content;
    }

    /**
     * Plain positional form: arg1, arg2 and arg3 take the first three values in order under the
     * given kind.
     */
    public DispatchingLambda(Object object, Object object2, Object object3, byte b) {
        this.kind = b;
        this.arg1 = object;
        this.arg2 = object2;
        this.arg3 = object3;
    }

    /**
     * Same as the four-value form, except that the second value goes to arg3 and the third to
     * arg2; the boolean only makes the signature distinct. Example: a call (roomId, onModeChange,
     * mode, 20, true) leaves mode in arg2 and the callback in arg3, which is how
     * renderRoomModeOptions reads them.
     */
    public DispatchingLambda(Object object, Object object2, Object object3, byte b, boolean swapped) {
        this.kind = b;
        this.arg1 = object;
        this.arg3 = object2;
        this.arg2 = object3;
    }

    /**
     * Kind 7 routes the Destination in arg1 to its screen composable, passing the session from
     * arg3 and the ErrorChannel from arg2 to the screens that take them. Singleton destinations
     * are matched with equals and parameterised ones with instanceof. The tests run top to bottom,
     * so the first match wins. Each branch wraps its call in a replace group with its own key, so
     * switching destination replaces the old screen's slots instead of reusing them.
     */
    private final Object renderDestination(Object receiver, Object argument) {
        Destination destination = (Destination) this.arg1;
        MatrixSession session = (MatrixSession) this.arg3;
        ErrorChannel channel = (ErrorChannel) this.arg2;
        Composer composer = (Composer) receiver;
        // flags is the changed-flags Integer that Compose passes as the second argument. Unboxing
        // it throws NullPointerException if it is null.
        int flags = (Integer) argument;
        // The first argument is true unless the low two flag bits equal 2, and bit 0 goes in as
        // the second argument. When shouldExecute returns false, skipToGroupEnd keeps the output
        // from the last pass. Example: flags 6 gives (6 & 3) == 2, so shouldExecute(false, 0) may
        // let the composer skip; flags 0 or 1 pass true.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (destination.equals(RoomsDestination.INSTANCE)) {
                composer.startReplaceGroup(522256099);
                MatrixUtils.roomsScreen(session, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination instanceof RoomNavigation) {
                composer.startReplaceGroup(522258162);
                RoomNavigation room = (RoomNavigation) destination;
                // Room and thread destinations share roomScreen. Here the fourth argument is null
                // and the fifth is room.eventId, while the thread branch passes thread.second
                // fourth and null fifth. The last int is 8 here and 16 in the thread branch.
                RoomScreens.roomScreen(session, room.roomId, channel, null, room.eventId, composer, 8, 8);
                composer.endReplaceGroup();
            } else if (destination instanceof ThreadDestination) {
                composer.startReplaceGroup(522261745);
                ThreadDestination thread = (ThreadDestination) destination;
                RoomScreens.roomScreen(session, thread.first, channel, thread.second, null, composer, 8, 16);
                composer.endReplaceGroup();
            } else if (destination instanceof RoomInfoDestination) {
                composer.startReplaceGroup(522265873);
                RoomInfoScreens.roomInfoScreen(session, ((RoomInfoDestination) destination).value, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination.equals(SettingsDestination.INSTANCE)) {
                composer.startReplaceGroup(522268897);
                SettingsScreens.settingsScreen(session, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination.equals(CreateRoomAction.INSTANCE)) {
                composer.startReplaceGroup(522271554);
                CreateRoomScreens.createRoomScreen(session, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination instanceof RoomMembersKey) {
                composer.startReplaceGroup(522273781);
                MemberScreens.membersScreen(session, ((RoomMembersKey) destination).roomId, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination instanceof InviteDestination) {
                composer.startReplaceGroup(522276465);
                MemberScreens.inviteScreen(session, ((InviteDestination) destination).value, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination.equals(ProfileDestination.INSTANCE)) {
                composer.startReplaceGroup(522278980);
                ProfileScreens.profileScreen(session, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination.equals(AccountDestination.INSTANCE)) {
                composer.startReplaceGroup(522281125);
                ProfileScreens.accountScreen(session, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination.equals(AppearanceKey.INSTANCE)) {
                composer.startReplaceGroup(522283202);
                ProfileScreens.appearanceScreen(session, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination instanceof RoomSettingsDestination) {
                composer.startReplaceGroup(522285840);
                RoomSettingsScreens.roomSettingsScreen(session, ((RoomSettingsDestination) destination).value, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination.equals(NotificationsDestination.INSTANCE)) {
                composer.startReplaceGroup(522288291);
                MentionsRenderer.notificationsScreen(session, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination.equals(SecurityDestination.INSTANCE)) {
                composer.startReplaceGroup(522290339);
                MentionsRenderer.securityScreen(session, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination.equals(VerificationDestination.INSTANCE)) {
                composer.startReplaceGroup(522292519);
                MentionsRenderer.verificationScreen(session, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination.equals(DevicesKey.INSTANCE)) {
                composer.startReplaceGroup(522294863);
                MentionsRenderer.devicesScreen(session, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination.equals(AboutTab.instance)) {
                composer.startReplaceGroup(522297340);
                // The about, licenses and search screens take only the channel, and they get 0 as
                // their changed-flags argument rather than the 8 passed alongside a session.
                MentionsRenderer.aboutScreen(channel, composer, 0);
                composer.endReplaceGroup();
            } else if (destination.equals(LicensesDestination.INSTANCE)) {
                composer.startReplaceGroup(522299063);
                MentionsRenderer.licensesScreen(channel, composer, 0);
                composer.endReplaceGroup();
            } else if (destination.equals(SearchDestination.INSTANCE)) {
                composer.startReplaceGroup(522301401);
                FlowUtils.searchScreen(channel, composer, 0);
                composer.endReplaceGroup();
            // Explore rooms: a branch of its own (no older file has the explore screen).
            } else if (destination.equals(ExploreNavItem.INSTANCE)) {
                composer.startReplaceGroup(522302296);
                ExploreScreens.exploreScreen(session, channel, composer, 8);
                composer.endReplaceGroup();
            } else if (destination instanceof MediaDestination) {
                composer.startReplaceGroup(522303191);
                MediaDestination media = (MediaDestination) destination;
                FlowUtils.mediaScreen(session, media.first, media.second, media.third, channel, composer, 8);
                composer.endReplaceGroup();
            // Settings → Updates: a branch of its own too.
            } else if (destination.equals(UpdatesDestination.INSTANCE)) {
                composer.startReplaceGroup(522308000);
                // The updates screen receives neither the session nor the channel, only the
                // composer.
                UpdatesScreens.updatesScreen(composer, 0);
                composer.endReplaceGroup();
            } else {
                // Last resort for destinations that no earlier test matched: SpaceIdentifier is
                // drawn below. Anything else opens and closes an empty group with its own key,
                // calls CoroutineIntrinsics.noWhenBranch and returns null instead of Unit.
                if (!(destination instanceof SpaceIdentifier)) {
                    composer.startReplaceGroup(522256246);
                    composer.endReplaceGroup();
                    CoroutineIntrinsics.noWhenBranch();
                    return null;
                }
                composer.startReplaceGroup(522307072);
                SpaceIdentifier space = (SpaceIdentifier) destination;
                // The space screen receives both spaceId and key from the SpaceIdentifier,
                // followed by the channel.
                FlowUtils.spaceScreen(session, space.spaceId, space.key, channel, composer, 8);
                composer.endReplaceGroup();
            }
        } else {
            // Skipped pass: the composer keeps the screen emitted last time, and none of the
            // screen calls above run.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 11 shows a primary button. Its click handler is a TripleLambda (kind 17) capturing the
     * session from arg3 and the states from arg2 and arg1. The handler is rebuilt only when one of
     * those three changes, so repeated recompositions reuse one instance.
     */
    private final Object renderLoadingEffect(Object receiver, Object argument) {
        MutableState firstState = (MutableState) this.arg2;
        MutableState secondState = (MutableState) this.arg1;
        MatrixSession session = (MatrixSession) this.arg3;
        Composer composer = (Composer) receiver;
        int flags = (Integer) argument;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The non-short-circuit | is required: every changed call reads and updates its own
            // composer slot, so all three must run on each pass or the slots read after them would
            // shift. Example: if firstState changed, || would skip the other two checks and
            // misalign everything remembered afterwards.
            boolean changed = composer.changed(firstState) | composer.changed(secondState) | composer.changedInstance(session);
            Object onClick = composer.rememberedValue();
            // The handler is rebuilt when a key changed, or on first composition, when the slot
            // still holds Composer.Companion.getEmpty(). Otherwise the stored instance is reused.
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new TripleLambda(session, firstState, secondState, (byte) 17);
                composer.updateRememberedValue(onClick);
            }
            // UiParts.BUTTON_CONTENT supplies the label; the other optional parameters are left
            // null or false for primaryButton to default.
            FlowUtils.primaryButton((Function0) onClick, null, false, null, null, UiParts.BUTTON_CONTENT, composer, 1572864, 62);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 14 forwards the RoomId and the two callbacks to MatrixUtils.summaryDialog. The incoming
     * argument is not read; a fixed value goes through updateChangedFlags instead, so every call
     * composes the dialog with the same captured arguments.
     */
    private final Object renderPairDialog(Object receiver, Object argument) {
        RoomId summary = (RoomId) this.arg1;
        Function0 onFirst = (Function0) this.arg2;
        Function0 onSecond = (Function0) this.arg3;
        Composer composer = (Composer) receiver;
        MatrixUtils.summaryDialog(summary, onFirst, onSecond, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    /**
     * Kind 15 draws a text button whose click handler is a ConfirmLambda built from the list in
     * arg1, the selection in arg3 and the state in arg2. Only the list and the selection key the
     * cached handler; the state is the one captured on the pass that built it.
     */
    private final Object renderStatusBlock(Object receiver, Object argument) {
        List target = (List) this.arg1;
        Object selection = this.arg3;
        MutableState state = (MutableState) this.arg2;
        Composer composer = (Composer) receiver;
        int flags = (Integer) argument;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // changedInstance compares the list by identity, while changed compares the selection
            // by equals. Example: a new list holding the same elements still rebuilds the handler,
            // but an equal selection object does not.
            boolean changed = composer.changedInstance(target) | composer.changed(selection);
            Object onClick = composer.rememberedValue();
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new ConfirmLambda(target, selection, state);
                composer.updateRememberedValue(onClick);
            }
            // ButtonLabels.ACTION_CONTENT supplies the label, in the same position where kinds 9
            // and 16 pass SUBMIT_CONTENT.
            Controls.textButton((Function0) onClick, null, false, null, null, null, ButtonLabels.ACTION_CONTENT, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 16 draws a submit button whose handler is a TripleLambda (kind 18) over the Function1
     * in arg1, the String in arg3 and the state in arg2. The handler is cached until the function
     * or the string changes.
     */
    private final Object renderErrorLabel(Object receiver, Object argument) {
        Function1 onSubmit = (Function1) this.arg1;
        String text = (String) this.arg3;
        MutableState state = (MutableState) this.arg2;
        Composer composer = (Composer) receiver;
        int flags = (Integer) argument;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Both keys are compared with equals, so a new String with the same characters does
            // not rebuild the handler.
            boolean changed = composer.changed(onSubmit) | composer.changed(text);
            Object onClick = composer.rememberedValue();
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new TripleLambda(onSubmit, text, state, (byte) 18);
                composer.updateRememberedValue(onClick);
            }
            Controls.textButton((Function0) onClick, null, false, null, null, null, ButtonLabels.SUBMIT_CONTENT, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 17 is a poll editor laid out as a column. It holds a question field bound to the state
     * in arg2, one field per option in the SnapshotStateList in arg1, an add button while there
     * are fewer than ten options, and a row with a switch bound to arg3 and its caption. Because
     * the list and both states are read during composition, a change to any of them recomposes
     * this body.
     */
    private final Object renderVotingResults(Object receiver, Object argument) {
        // The four node setters are fetched once and reused for both the column and the inner row.
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        SnapshotStateList options = (SnapshotStateList) this.arg1;
        MutableState question = (MutableState) this.arg2;
        MutableState showResults = (MutableState) this.arg3;
        Composer composer = (Composer) receiver;
        int flags = (Integer) argument;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The column spaces its children 8 dp apart and aligns them to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(PaddingKt.spacedBy(8.0F, Alignment.Companion.getTop()), Alignment.Companion.getStart(), composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            // Column node: it is created on first insertion and reused afterwards. Measure policy,
            // composition locals, key hash and modifier are then applied in that order before any
            // children are emitted; the second endNode at the bottom closes it.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, scope);
            Updater.set(setKey, composer, keyHash);
            Updater.checkReuse(composer);
            Updater.set(setModifier, composer, columnModifier);
            String value = (String) question.getValue();
            // Remembered without keys, this handler is built once on first composition and reused
            // afterwards, so it keeps the question state it captured then.
            Object onQuestionChange = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (onQuestionChange == empty) {
                onQuestionChange = new ListLambda(question, (byte) 26);
                composer.updateRememberedValue(onQuestionChange);
            }
            // Paddings.QUESTION_LABEL fills the label position of the question field.
            TextFields.outlinedTextField(value, (Function1) onQuestionChange, null, false, null, Paddings.QUESTION_LABEL, null, null, null, null, null, null, null, null, false, 0, 0,
                    null, null, composer, 1572912, 0, 8388540);
            // The option fields sit in their own replace group, so a change in the number of
            // options only alters this group's contents.
            composer.startReplaceGroup(-369556916);
            ListIterator iterator = options.listIterator();
            int index = 0;
            while (true) {
                ListIterator cursor = iterator;
                if (!cursor.hasNext()) {
                    break;
                }
                // index is checked before use. A negative value can only come from int overflow
                // after Integer.MAX_VALUE items, and in that case CollectionsKt.throwIndexOverflow
                // is called.
                Object item = cursor.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String option = (String) item;
                // Each option's change handler is an OptionLambda bound to the list and to this
                // position, rebuilt when the index at this slot changes. Example: the third field
                // gets index 2, and IndexLabel(2) for its label.
                boolean changed = composer.changed(index);
                Object onOptionChange = composer.rememberedValue();
                if (changed || onOptionChange == empty) {
                    onOptionChange = new OptionLambda(options, index, (byte) 1);
                    composer.updateRememberedValue(onOptionChange);
                }
                // The option field passes true where the question field passes false. Its label is
                // a remembered composable lambda with a fixed key wrapping IndexLabel(index).
                TextFields.outlinedTextField(option, (Function1) onOptionChange, null, false, null, ComposableLambdaKt.rememberComposableLambda(1951376588, true, new IndexLabel(index), composer, 54), null, null, null, null, null,
                        null, null, null, true, 0, 0, null, null, composer, 1572864, 12582912, 8257468);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // The add button appears only below ten options. With 9 options the button is shown,
            // and the next add reaches 10, after which this branch is no longer taken. The else
            // branch opens a group with a different key so the two cases stay distinct, and the
            // one endReplaceGroup below closes whichever group was opened.
            if (options.size() < 10) {
                composer.startReplaceGroup(-369550612);
                Object onAdd = composer.rememberedValue();
                if (onAdd == empty) {
                    onAdd = new ListActionLambda(options, (byte) 8);
                    composer.updateRememberedValue(onAdd);
                }
                Controls.textButton((Function0) onAdd, null, false, null, null, null, Paddings.ADD_OPTION_CONTENT, composer, 805306374, 510);
            } else {
                composer.startReplaceGroup(1428894422);
            }
            composer.endReplaceGroup();
            // Second node: a row centred vertically that holds the switch and its caption, nested
            // inside the column.
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, rowScope);
            Updater.set(setKey, composer, rowKeyHash);
            Updater.checkReuse(composer);
            Updater.set(setModifier, composer, rowModifier);
            // The switch reflects the state in arg3. Its change handler, a ListLambda (kind 27)
            // over that state, is remembered once, like the question handler.
            boolean showResultsValue = (Boolean) showResults.getValue();
            Object onToggle = composer.rememberedValue();
            if (onToggle == empty) {
                onToggle = new ListLambda(showResults, (byte) 27);
                composer.updateRememberedValue(onToggle);
            }
            Toggles.toggle(showResultsValue, (Function1) onToggle, null, false, null, composer, 48);
            Texts.text("Show results while voting", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 262142);
            // Two endNode calls: the first closes the row and the second the column, matching the
            // two startReusableNode calls above.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 18 forwards the list, the action and the item content to ListSection.show with fixed
     * changed flags; the incoming argument is not read.
     */
    private final Object renderSummaryList(Object receiver, Object argument) {
        List items = (List) this.arg1;
        Function0 onAction = (Function0) this.arg2;
        Function2 itemContent = (Function2) this.arg3;
        Composer composer = (Composer) receiver;
        ListSection.show(items, onAction, itemContent, composer, RecomposeScopeImplKt.updateChangedFlags(57));
        return Unit.INSTANCE;
    }

    /**
     * Kind 19 is not a composable body. The receiver and the argument are passed on unchanged
     * after the captured FloatRef, ScrollingLogic and NestedScrollScope.
     */
    private final Object updateFloatOffset(Object receiver, Object argument) {
        Ref.FloatRef drag = (Ref.FloatRef) this.arg1;
        ScrollingLogic logic = (ScrollingLogic) this.arg2;
        NestedScrollScope holder = (NestedScrollScope) this.arg3;
        // foundation's own step of semanticsScrollBy's animation (its ScrollingLogic members are
        // name-mangled): scrolls by the change since the last value, adds what was consumed.
        return LibraryLambdas.invoke("androidx.compose.foundation.gestures.ScrollableKt$semanticsScrollBy$2", "invokeSuspend$lambda$0", drag, logic, holder, receiver, argument);
    }

    /**
     * Kind 20 forwards roomId, the current RoomNotificationMode and the change callback to
     * notificationModeRow with fixed changed flags.
     */
    private final Object renderRoomModeOptions(Object receiver, Object argument) {
        String roomId = (String) this.arg1;
        RoomNotificationMode mode = (RoomNotificationMode) this.arg2;
        Function1 onModeChange = (Function1) this.arg3;
        Composer composer = (Composer) receiver;
        MentionsRenderer.notificationModeRow(roomId, mode, onModeChange, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }

    /**
     * Kind 21 forwards the title, subtitle and cancel callback to progressPanel, the same panel
     * that kind 2 uses for its waiting states.
     */
    private final Object renderTwoStrings(Object receiver, Object argument) {
        String title = (String) this.arg1;
        String subtitle = (String) this.arg2;
        Function0 onCancel = (Function0) this.arg3;
        Composer composer = (Composer) receiver;
        MentionsRenderer.progressPanel(title, subtitle, onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(55));
        return Unit.INSTANCE;
    }

    /**
     * Kind 22 draws a text button that is disabled while the busy state in arg2 is true. Its
     * handler (TripleLambda kind 25) captures the PushManager, the busy state and the Context, and
     * is rebuilt when the manager or the context is a different instance.
     */
    private final Object renderStatusCard(Object receiver, Object argument) {
        PushManager runner = (PushManager) this.arg1;
        Context context = (Context) this.arg3;
        MutableState busy = (MutableState) this.arg2;
        Composer composer = (Composer) receiver;
        int flags = (Integer) argument;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Reading busy here ties this body to it, so flipping the state enables or disables
            // the button on the next recomposition. Example: busy true gives enabled false.
            boolean enabled = !(Boolean) busy.getValue();
            boolean changed = composer.changedInstance(runner) | composer.changedInstance(context);
            Object onClick = composer.rememberedValue();
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new TripleLambda(runner, busy, context, (byte) 25);
                composer.updateRememberedValue(onClick);
            }
            // The label is a remembered composable lambda over StateLabel (kind 4), which is given
            // the same busy state.
            Controls.textButton((Function0) onClick, null, enabled, null, null, null, ComposableLambdaKt.rememberComposableLambda(-18961498, true, new StateLabel(busy, (byte) 4), composer, 54), composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 23 forwards the UpdateInfo, the dismiss callback and the result callback to
     * FlowUtils.updateDialog with fixed changed flags.
     */
    private final Object renderSimpleDialog(Object receiver, Object argument) {
        UpdateInfo model = (UpdateInfo) this.arg1;
        Function0 onDismiss = (Function0) this.arg2;
        Function1 onResult = (Function1) this.arg3;
        Composer composer = (Composer) receiver;
        FlowUtils.updateDialog(model, onDismiss, onResult, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    /**
     * Entry point called with the Composer as receiver and the changed-flags Integer as argument;
     * kind 19 passes both on untouched. The fields are copied into locals once. Each case casts
     * them, draws and returns Unit, except the paths that call noWhenBranch and return null.
     */
    @Override
    public final Object invoke(Object receiver, Object argument) {
        byte kind = this.kind;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Object empty = Composer.Companion.getEmpty();
        // fallback stays false, so the ternaries in kinds 9 and 10 reduce to (flags & 3) != 2.
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (kind) {
            // Default branch for any kind without a case. It keys two LaunchedEffects and a
            // saveable state scope on scrollStateHolder.holder. When holder changes, both effects
            // are cancelled and relaunched, and the content's saved state is switched to the new
            // key.
            default: {
                ScrollStateHolder scrollStateHolder = (ScrollStateHolder) first;
                SaveableStateHolder sectionLayout = (SaveableStateHolder) second;
                Function2 content = (Function2) third;
                Composer composer = (Composer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Object valueHolder = scrollStateHolder.holder;
                    boolean changed = composer.changedInstance(scrollStateHolder);
                    // ScrollActionLambda kinds 0 and 1 are the two effect bodies. Each is cached
                    // in its own slot and rebuilt only when scrollStateHolder is a different
                    // instance.
                    Object firstEffect = composer.rememberedValue();
                    if (changed || firstEffect == empty) {
                        firstEffect = new ScrollActionLambda(scrollStateHolder, null, (byte) 0);
                        composer.updateRememberedValue(firstEffect);
                    }
                    EffectsKt.LaunchedEffect(valueHolder, (Function2) firstEffect, composer, 0);
                    boolean changedAgain = composer.changedInstance(scrollStateHolder);
                    Object secondEffect = composer.rememberedValue();
                    if (changedAgain || secondEffect == empty) {
                        secondEffect = new ScrollActionLambda(scrollStateHolder, null, (byte) 1);
                        composer.updateRememberedValue(secondEffect);
                    }
                    EffectsKt.LaunchedEffect(valueHolder, (Function2) secondEffect, composer, 0);
                    // SaveableStateProvider keeps values saved with rememberSaveable inside
                    // content separately for each holder key. The effects are declared first, so
                    // their slots come before the content's.
                    sectionLayout.SaveableStateProvider(valueHolder, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                return this.renderSimpleDialog(receiver, argument);
            }
            case 22: {
                return this.renderStatusCard(receiver, argument);
            }
            case 21: {
                return this.renderTwoStrings(receiver, argument);
            }
            case 20: {
                return this.renderRoomModeOptions(receiver, argument);
            }
            case 19: {
                return this.updateFloatOffset(receiver, argument);
            }
            case 18: {
                return this.renderSummaryList(receiver, argument);
            }
            case 17: {
                return this.renderVotingResults(receiver, argument);
            }
            case 16: {
                return this.renderErrorLabel(receiver, argument);
            }
            case 15: {
                return this.renderStatusBlock(receiver, argument);
            }
            case 14: {
                return this.renderPairDialog(receiver, argument);
            }
            // Kind 13 forwards the session and both callbacks to MatrixUtils.sessionPanel with
            // fixed changed flags, leaving any skipping to the callee.
            case 13: {
                MatrixSession matrixSession = (MatrixSession) third;
                Function0 onAction = (Function0) first;
                Function1 onChange = (Function1) second;
                Composer composer = (Composer) receiver;
                MatrixUtils.sessionPanel(matrixSession, onAction, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(57));
                return unit;
            }
            // Kind 12 hands the position provider, the alignment and the content to the foundation
            // HandlePopup with fixed changed flags.
            case 12: {
                OffsetProvider positionProvider = (OffsetProvider) first;
                Alignment handleReferencePoint = (Alignment) third;
                Function2 composableLambdaInvoker = (Function2) second;
                Composer composer = (Composer) receiver;
                AndroidSelectionHandles_androidKt.HandlePopup(positionProvider, handleReferencePoint, composableLambdaInvoker, composer, RecomposeScopeImplKt.updateChangedFlags(449));
                return unit;
            }
            case 11: {
                return this.renderLoadingEffect(receiver, argument);
            }
            // Kind 10 draws an outlined text field bound to the state in arg2. The String in arg1
            // is its label and the one in arg3 its placeholder, each wrapped in its own remembered
            // composable lambda (ComposeContent kinds 2 and 3).
            case 10: {
                MutableState text = (MutableState) second;
                String label = (String) first;
                String placeholder = (String) third;
                Composer composer = (Composer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldExecute((flags & 3) != 2 ? true : fallback, flags & 1)) {
                    String value = (String) text.getValue();
                    Object onChange = composer.rememberedValue();
                    // Keyless handler: a ListLambda (kind 21) over the text state, created on
                    // first composition only.
                    if (onChange == empty) {
                        onChange = new ListLambda(text, (byte) 21);
                        composer.updateRememberedValue(onChange);
                    }
                    TextFields.outlinedTextField(value, (Function1) onChange, null, false, null, ComposableLambdaKt.rememberComposableLambda(21984309, true, new ComposeContent((byte) 2, label), composer, 54),
                            ComposableLambdaKt.rememberComposableLambda(-1015132268, true, new ComposeContent((byte) 3, placeholder), composer, 54), null, null, null, null, null, null, null,
                            false, 0, 0, null, null, composer, 14155824, 0, 8388412);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 9 draws a submit button whose TripleLambda (kind 16) captures the confirm
            // function, the dismiss function and the state. The handler is rebuilt when either
            // function changes by equals, not when the state object changes.
            case 9: {
                Function1 onConfirm = (Function1) first;
                Function0 onDismiss = (Function0) third;
                MutableState state = (MutableState) second;
                Composer composer = (Composer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldExecute((flags & 3) != 2 ? true : fallback, flags & 1)) {
                    boolean changed = composer.changed(onConfirm) | composer.changed(onDismiss);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == empty) {
                        onClick = new TripleLambda(onConfirm, onDismiss, state, (byte) 16);
                        composer.updateRememberedValue(onClick);
                    }
                    Controls.textButton((Function0) onClick, null, false, null, null, null, ButtonLabels.SUBMIT_CONTENT, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 8 forwards the View, the Density and the action to Paddings.sheet with fixed
            // changed flags.
            case 8: {
                View view = (View) first;
                Density density = (Density) second;
                Function0 onAction = (Function0) third;
                Composer composer = (Composer) receiver;
                Paddings.sheet(view, density, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 7: {
                return this.renderDestination(receiver, argument);
            }
            // Kind 6 forwards the modifier, the text selection manager and the content to
            // ObjectHolder.surface with fixed changed flags.
            case 6: {
                Modifier modifier = (Modifier) first;
                TextFieldSelectionManager manager = (TextFieldSelectionManager) second;
                Function2 composableLambdaInvoker = (Function2) third;
                Composer composer = (Composer) receiver;
                ObjectHolder.surface(modifier, manager, composableLambdaInvoker, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            }
            // Kind 5 provides the common composition locals for the given Owner and UriHandler
            // around the content, through the library's ProvideCommonCompositionLocals.
            case 5: {
                Owner owner = (Owner) first;
                UriHandler uriHandler = (UriHandler) second;
                Function2 composableLambdaInvoker = (Function2) third;
                Composer composer = (Composer) receiver;
                CompositionLocalsKt.ProvideCommonCompositionLocals(owner, uriHandler, composableLambdaInvoker, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            // Kind 4 builds a Box node from the captured modifier plus an onGloballyPositioned
            // callback fed by the state in arg2, and draws the content inside it aligned to the
            // top start.
            case 4: {
                Modifier modifier = (Modifier) first;
                MutableState layoutState = (MutableState) second;
                Function2 composableLambdaInvoker = (Function2) third;
                Composer composer = (Composer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The position callback (ListLambda kind 0) is remembered once, so it keeps
                    // the state object captured on first composition.
                    Object onLayout = composer.rememberedValue();
                    if (onLayout == empty) {
                        onLayout = new ListLambda(layoutState, (byte) 0);
                        composer.updateRememberedValue(onLayout);
                    }
                    Modifier observed = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, (Function1) onLayout);
                    // maybeCachedBoxMeasurePolicy with TopStart and propagateMinConstraints true
                    // can return a shared policy instead of allocating one on every pass.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, observed);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Node properties are applied through the setters held in
                    // ContinuationInterceptorKey rather than those from ComposeUiNode.Companion,
                    // in the same order: policy, locals, key, then the modifier after checkReuse.
                    Updater.set(ContinuationInterceptorKey.SET_MEASURE_POLICY, composer, boxPolicy);
                    Updater.set(ContinuationInterceptorKey.SET_LOCALS, composer, scope);
                    Integer key = keyHash;
                    Updater.set(ContinuationInterceptorKey.SET_KEY, composer, key);
                    Updater.checkReuse(composer);
                    Updater.set(ContinuationInterceptorKey.SET_MODIFIER, composer, boxModifier);
                    // The content is invoked with flags 0 between node setup and endNode, so
                    // everything it emits becomes a child of the box.
                    composableLambdaInvoker.invoke(composer, Integer.valueOf(0));
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 3 shows the library Dialog with the dismiss callback, the DialogProperties and
            // the content, passing 0 as the defaults mask so none of the three is defaulted.
            case 3: {
                Function0 onAction = (Function0) first;
                DialogProperties properties = (DialogProperties) second;
                Function2 composableLambdaInvoker = (Function2) third;
                Composer composer = (Composer) receiver;
                AndroidDialog_androidKt.Dialog(onAction, properties, composableLambdaInvoker, composer, RecomposeScopeImplKt.updateChangedFlags(385), 0);
                return unit;
            }
            // Kind 2 is the device-verification screen: a column whose contents follow the
            // VerificationState read from the State in arg2. Each state draws its own replace
            // group with a distinct key. Every button's callback is a VerificationLambda or
            // VerifiedActions over the session with its own kind number, cached until the session
            // instance (and, for VerifiedActions, the channel) changes.
            case 2: {
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                MatrixSession matrixSession = (MatrixSession) third;
                ErrorChannel errorChannel = (ErrorChannel) first;
                State verification = (State) second;
                Composer composer = (Composer) receiver;
                int flags = (Integer) argument;
                Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                Alignment.Vertical top = Alignment.Companion.getTop();
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The column fills the width through PaddingUtil.fullWidth, with 24 dp
                    // padding, and centres its children horizontally.
                    Modifier padded = PaddingKt.padding(PaddingUtil.fullWidth, 24.0F);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padded);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setPolicy, composer, columnPolicy);
                    Updater.set(setLocals, composer, scope);
                    // NodeKeys.setCompositeKey takes the key hash, the composer and the setter in
                    // one call. It sits in the place where the other layouts use Updater.set
                    // followed by checkReuse.
                    NodeKeys.setCompositeKey(keyHash, composer, setKey, composer);
                    Updater.set(setModifier, composer, columnModifier);
                    // Reading the State value here ties recomposition to it: each change of
                    // verification state redraws the column with the matching branch.
                    VerificationState state = (VerificationState) verification.getValue();
                    boolean ready = Intrinsics.areEqual(state, ReadyState.INSTANCE);
                    Modifier emptyModifier = Modifier.Companion;
                    // Ready: the logo at 96 dp, a title, a centred explanation and a Start button
                    // (VerificationLambda kind 1).
                    if (ready) {
                        composer.startReplaceGroup(99562530);
                        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.poppy_logo, composer, 0), null, PaddingUtil.size(emptyModifier, 96.0F), null, null, 0.0F, null, composer, 440, 120);
                        Texts.text("Confirm it's you", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge(), composer, 6, 0, 131070);
                        Texts.text("Open another device where you're signed in. Poppy will send it a verification request and you'll compare a set of emoji.",
                                PaddingKt.paddingSymmetric(emptyModifier, 0.0F, 16.0F, 1), 0L, 0L, null, null, null, 0L, ActionButton.textAlign(3), 0L, 0, false, 0,
                                0, null, composer, 54, 0, 261116);
                        boolean changed = composer.changedInstance(matrixSession);
                        Object onStart = composer.rememberedValue();
                        if (changed || onStart == empty) {
                            onStart = new VerificationLambda(matrixSession, (byte) 1);
                            composer.updateRememberedValue(onStart);
                        }
                        ButtonKt.Button((Function0) onStart, null, false, null, null, null, null, null, null, ThresholdDefaults.START_CONTENT, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    } else if (Intrinsics.areEqual(state, WaitingState.INSTANCE)) {
                        composer.startReplaceGroup(1665801205);
                        boolean changed = composer.changedInstance(matrixSession);
                        Object onCancel = composer.rememberedValue();
                        if (changed || onCancel == empty) {
                            onCancel = new VerificationLambda(matrixSession, (byte) 3);
                            composer.updateRememberedValue(onCancel);
                        }
                        MentionsRenderer.progressPanel("Waiting for your other device\u2026", "Accept the request on the other device.",
                                (Function0) onCancel, composer, 54);
                        composer.endReplaceGroup();
                    } else if (state instanceof VerificationRequestState) {
                        composer.startReplaceGroup(100413511);
                        Texts.text("Verification request", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge(), composer, 6, 0, 131070);
                        VerificationRequestState request = (VerificationRequestState) state;
                        String displayName = request.displayName;
                        // Shows displayName when it is set, otherwise userId, then the deviceId in
                        // parentheses. Example: displayName null, userId u1 and deviceId D1 give
                        // "u1 (D1) wants to verify with this device."
                        Texts.text((displayName == null ? request.userId : displayName) + " (" + request.deviceId + ") wants to verify with this device.",
                                PaddingKt.paddingSymmetric(emptyModifier, 0.0F, 16.0F, 1), 0L, 0L, null, null, null, 0L, ActionButton.textAlign(3), 0L, 0, false, 0,
                                0, null, composer, 48, 0, 261116);
                        // The button row is spaced 8 dp and centred. It is its own node, closed by
                        // the endNode just before this group ends.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(PaddingKt.spacedBy(8.0F, centerHorizontally), top, composer, 6);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, rowPolicy);
                        Updater.set(setLocals, composer, rowScope);
                        NodeKeys.setCompositeKey(rowKeyHash, composer, setKey, composer);
                        Updater.set(setModifier, composer, rowModifier);
                        boolean declineChanged = composer.changedInstance(matrixSession);
                        Object onDecline = composer.rememberedValue();
                        if (declineChanged || onDecline == empty) {
                            onDecline = new VerificationLambda(matrixSession, (byte) 4);
                            composer.updateRememberedValue(onDecline);
                        }
                        ButtonKt.OutlinedButton((Function0) onDecline, null, false, null, null, null, null, null, null, ThresholdDefaults.DECLINE_CONTENT, composer, 805306368, 510);
                        boolean acceptChanged = composer.changedInstance(matrixSession);
                        Object onAccept = composer.rememberedValue();
                        if (acceptChanged || onAccept == empty) {
                            onAccept = new VerificationLambda(matrixSession, (byte) 5);
                            composer.updateRememberedValue(onAccept);
                        }
                        ButtonKt.Button((Function0) onAccept, null, false, null, null, null, null, null, null, ThresholdDefaults.ACCEPT_CONTENT, composer, 805306368, 510);
                        // endNode closes the button row before the group ends; the outer column
                        // stays open.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (!Intrinsics.areEqual(state, AcceptedState.INSTANCE) && !Intrinsics.areEqual(state, StartedState.INSTANCE)) {
                        if (state instanceof EmojiState) {
                            composer.startReplaceGroup(101365428);
                            Texts.text("Compare emoji", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge(), composer, 6, 0, 131070);
                            Texts.text("Confirm the emoji below appear in the same order on the other device.",
                                    PaddingKt.paddingSymmetric(emptyModifier, 0.0F, 12.0F, 1), 0L, 0L, null, null, null, 0L, ActionButton.textAlign(3), 0L, 0, false,
                                    0, 0, null, composer, 54, 0, 261116);
                            composer.startReplaceGroup(1665846992);
                            // chunked splits the emoji into rows of four. Example: 7 emoji give
                            // rows of 4 and 3, so rowCount is 2 and the second row holds three
                            // tiles.
                            List rows = CollectionsKt.chunked(((EmojiState) state).emojis, 4);
                            int rowCount = rows.size();
                            int rowIndex = 0;
                            // rowIndex is advanced before the row is drawn. Each pass emits one
                            // row node and then its tiles inside it.
                            while (rowIndex < rowCount) {
                                Object rowItem = rows.get(rowIndex);
                                rowIndex++;
                                Iterable row = (List) rowItem;
                                Arrangement.Horizontal spacing = PaddingKt.spacedBy(12.0F, centerHorizontally);
                                Modifier rowPadding = PaddingKt.paddingSymmetric(emptyModifier, 0.0F, 6.0F, 1);
                                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, top, composer, 6);
                                int rowKeyHash = composer.getCompoundKeyHash();
                                CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
                                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                Updater.set(setPolicy, composer, rowPolicy);
                                Updater.set(setLocals, composer, rowScope);
                                NodeKeys.setCompositeKey(rowKeyHash, composer, setKey, composer);
                                Updater.set(setModifier, composer, rowModifier);
                                composer.startReplaceGroup(1712300869);
                                // Each emoji becomes a 72 by 84 dp tile on the
                                // surfaceContainerHighest colour with 12 dp rounded corners,
                                // holding the symbol at 32 sp above its description in labelSmall.
                                for (EmojiItem emoji : (Iterable<EmojiItem>) row) {
                                    Modifier tile = ThresholdDefaults.background(PaddingUtil.size(emptyModifier, 72.0F, 84.0F), MaterialColors.surfaceContainerHighest((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), RoundedShapes.rounded(12.0F));
                                    MeasurePolicy tilePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerHorizontally, composer, 54);
                                    int tileKeyHash = composer.getCompoundKeyHash();
                                    CompositionLocalMap tileScope = composer.getCurrentCompositionLocalMap();
                                    Modifier tileModifier = ComposedModifierKt.materializeModifier(composer, tile);
                                    composer.startReusableNode();
                                    if (composer.getInserting()) {
                                        composer.createNode(nodeFactory);
                                    } else {
                                        composer.useNode();
                                    }
                                    Updater.set(setPolicy, composer, tilePolicy);
                                    Updater.set(setLocals, composer, tileScope);
                                    NodeKeys.setCompositeKey(tileKeyHash, composer, setKey, composer);
                                    Updater.set(setModifier, composer, tileModifier);
                                    Texts.text(emoji.symbol, null, 0L, TextUnitKt.getSp(32), null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                            null, composer, 24576, 0, 262126);
                                    Texts.text(emoji.description, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0,
                                            ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelSmall(), composer, 0, 24576, 114686);
                                    composer.endNode();
                                }
                                // The closing order matters: each tile's endNode ran inside the
                                // loop, then the tile group ends here, then endNode closes the
                                // row.
                                composer.endReplaceGroup();
                                composer.endNode();
                            }
                            composer.endReplaceGroup();
                            // After the grid, a row padded by 20 dp holds Mismatch (kind 7) and
                            // Match (kind 8).
                            Modifier buttonsPadding = PaddingKt.paddingEdges(emptyModifier, 0.0F, 20.0F, 0.0F, 0.0F, 13);
                            MeasurePolicy buttonsPolicy = RowKt.rowMeasurePolicy(PaddingKt.spacedBy(8.0F, centerHorizontally), top, composer, 6);
                            int buttonsKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap buttonsScope = composer.getCurrentCompositionLocalMap();
                            Modifier buttonsModifier = ComposedModifierKt.materializeModifier(composer, buttonsPadding);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(setPolicy, composer, buttonsPolicy);
                            Updater.set(setLocals, composer, buttonsScope);
                            NodeKeys.setCompositeKey(buttonsKeyHash, composer, setKey, composer);
                            Updater.set(setModifier, composer, buttonsModifier);
                            boolean mismatchChanged = composer.changedInstance(matrixSession);
                            Object onMismatch = composer.rememberedValue();
                            if (mismatchChanged || onMismatch == empty) {
                                onMismatch = new VerificationLambda(matrixSession, (byte) 7);
                                composer.updateRememberedValue(onMismatch);
                            }
                            ButtonKt.OutlinedButton((Function0) onMismatch, null, false, null, null, null, null, null, null, ThresholdDefaults.EMOJI_MISMATCH_CONTENT, composer, 805306368, 510);
                            boolean matchChanged = composer.changedInstance(matrixSession);
                            Object onMatch = composer.rememberedValue();
                            if (matchChanged || onMatch == empty) {
                                onMatch = new VerificationLambda(matrixSession, (byte) 8);
                                composer.updateRememberedValue(onMatch);
                            }
                            ButtonKt.Button((Function0) onMatch, null, false, null, null, null, null, null, null, ThresholdDefaults.EMOJI_MATCH_CONTENT, composer, 805306368, 510);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (state instanceof NumbersState) {
                            composer.startReplaceGroup(102921969);
                            ProvidableCompositionLocal typographyKey = TypographyKt.getLocalTypography();
                            Texts.text("Compare numbers", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((Typography) composer.consume(typographyKey)).getTitleLarge(), composer, 6, 0, 131070);
                            // joinToString uses two spaces as separator, an empty prefix and
                            // postfix, and limit -1, meaning no limit. Example: [1234, 5678, 9012]
                            // yields "1234  5678  9012".
                            String numbers = CollectionsKt.joinToString(((NumbersState) state).numbers, "  ", "", "", -1, "...", null);
                            TextStyle displayStyle = ((Typography) composer.consume(typographyKey)).getDisplaySmall();
                            ActionButton.text(numbers, PaddingKt.padding(emptyModifier, 24.0F), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, displayStyle, composer,
                                    48, 0, 131068);
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(PaddingKt.spacedBy(8.0F, centerHorizontally), top, composer, 6);
                            int rowKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
                            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(setPolicy, composer, rowPolicy);
                            Updater.set(setLocals, composer, rowScope);
                            NodeKeys.setCompositeKey(rowKeyHash, composer, setKey, composer);
                            Updater.set(setModifier, composer, rowModifier);
                            boolean mismatchChanged = composer.changedInstance(matrixSession);
                            Object onMismatch = composer.rememberedValue();
                            if (mismatchChanged || onMismatch == empty) {
                                onMismatch = new VerificationLambda(matrixSession, (byte) 9);
                                composer.updateRememberedValue(onMismatch);
                            }
                            ButtonKt.OutlinedButton((Function0) onMismatch, null, false, null, null, null, null, null, null, ThresholdDefaults.NUMBERS_MISMATCH_CONTENT, composer, 805306368, 510);
                            boolean matchChanged = composer.changedInstance(matrixSession);
                            Object onMatch = composer.rememberedValue();
                            if (matchChanged || onMatch == empty) {
                                onMatch = new VerificationLambda(matrixSession, (byte) 10);
                                composer.updateRememberedValue(onMatch);
                            }
                            ButtonKt.Button((Function0) onMatch, null, false, null, null, null, null, null, null, ThresholdDefaults.NUMBERS_MATCH_CONTENT, composer, 805306368, 510);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (Intrinsics.areEqual(state, ConfirmingState.INSTANCE)) {
                            composer.startReplaceGroup(1665907107);
                            boolean changed = composer.changedInstance(matrixSession);
                            Object onCancel = composer.rememberedValue();
                            if (changed || onCancel == empty) {
                                onCancel = new VerificationLambda(matrixSession, (byte) 11);
                                composer.updateRememberedValue(onCancel);
                            }
                            MentionsRenderer.progressPanel("Confirming\u2026", "Waiting for the other device to confirm.", (Function0) onCancel, composer, 54);
                            composer.endReplaceGroup();
                        } else if (Intrinsics.areEqual(state, VerifiedState.INSTANCE)) {
                            composer.startReplaceGroup(103666651);
                            IconView.draw(CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE), null, PaddingUtil.size(emptyModifier, 72.0F), MaterialColors.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 432, 0);
                            TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge();
                            ActionButton.text("Device verified", PaddingKt.padding(emptyModifier, 16.0F), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, titleStyle, composer, 54, 0, 131068);
                            Texts.text("Your encrypted messages will now be available here.", null, 0L, 0L, null, null,
                                    null, 0L, ActionButton.textAlign(3), 0L, 0, false, 0, 0, null, composer, 6, 0, 261118);
                            boolean changed = composer.changedInstance(matrixSession) | composer.changed(errorChannel);
                            Object onDone = composer.rememberedValue();
                            if (changed || onDone == empty) {
                                onDone = new VerifiedActions(matrixSession, errorChannel, (byte) 1);
                                composer.updateRememberedValue(onDone);
                            }
                            ButtonKt.Button((Function0) onDone, PaddingKt.paddingEdges(emptyModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13), false, null, null, null, null,
                                    null, null, ThresholdDefaults.DONE_CONTENT, composer, 805306416, 508);
                            composer.endReplaceGroup();
                        } else {
                            // Terminal states: Cancelled and Failed share one layout, with the
                            // title picked by comparing the state to FailedState. Any state
                            // reaching here that is neither calls noWhenBranch and returns null.
                            boolean cancelled = Intrinsics.areEqual(state, CancelledState.INSTANCE);
                            FailedState failed = FailedState.INSTANCE;
                            if (!cancelled && !Intrinsics.areEqual(state, failed)) {
                                composer.startReplaceGroup(1665782366);
                                composer.endReplaceGroup();
                                CoroutineIntrinsics.noWhenBranch();
                                return null;
                            }
                            composer.startReplaceGroup(104254318);
                            // Example: FailedState shows "Verification failed", and CancelledState
                            // shows "Verification cancelled".
                            ActionButton.text(Intrinsics.areEqual(state, failed) ? "Verification failed" : "Verification cancelled", null, 0L, 0L,
                                    null, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge(), composer, 0, 0,
                                    131070);
                            Modifier buttonsPadding = PaddingKt.paddingEdges(emptyModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(PaddingKt.spacedBy(8.0F, centerHorizontally), top, composer, 6);
                            int rowKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
                            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, buttonsPadding);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(setPolicy, composer, rowPolicy);
                            Updater.set(setLocals, composer, rowScope);
                            NodeKeys.setCompositeKey(rowKeyHash, composer, setKey, composer);
                            Updater.set(setModifier, composer, rowModifier);
                            // Close (VerifiedActions kind 2) and Retry (VerificationLambda kind 2)
                            // are different lambda classes with the same kind number. Close is
                            // keyed on session and channel, Retry on the session alone.
                            boolean closeChanged = composer.changedInstance(matrixSession) | composer.changed(errorChannel);
                            Object onClose = composer.rememberedValue();
                            if (closeChanged || onClose == empty) {
                                onClose = new VerifiedActions(matrixSession, errorChannel, (byte) 2);
                                composer.updateRememberedValue(onClose);
                            }
                            ButtonKt.OutlinedButton((Function0) onClose, null, false, null, null, null, null, null, null, ThresholdDefaults.CLOSE_CONTENT, composer, 805306368, 510);
                            boolean retryChanged = composer.changedInstance(matrixSession);
                            Object onRetry = composer.rememberedValue();
                            if (retryChanged || onRetry == empty) {
                                onRetry = new VerificationLambda(matrixSession, (byte) 2);
                                composer.updateRememberedValue(onRetry);
                            }
                            ButtonKt.Button((Function0) onRetry, null, false, null, null, null, null, null, null, ThresholdDefaults.RETRY_CONTENT, composer, 805306368, 510);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                    } else {
                        // Accepted or Started: a progress panel while both devices prepare, with
                        // cancel as VerificationLambda kind 6.
                        composer.startReplaceGroup(1665831280);
                        boolean changed = composer.changedInstance(matrixSession);
                        Object onCancel = composer.rememberedValue();
                        if (changed || onCancel == empty) {
                            onCancel = new VerificationLambda(matrixSession, (byte) 6);
                            composer.updateRememberedValue(onCancel);
                        }
                        MentionsRenderer.progressPanel("Preparing emoji\u2026", "Both devices are setting up a secure comparison.", (Function0) onCancel,
                                composer, 54);
                        composer.endReplaceGroup();
                    }
                    // Closes the outer column node opened at the top of this case, after whichever
                    // state branch ran.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 1 is a notification-mode picker: a column of two clickable rows, "All messages"
            // and "Mentions and keywords". Each row has a radio button that is selected when the
            // RoomNotificationMode in arg3 is that row's mode.
            case 1: {
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                Function1 onSelect = (Function1) first;
                MutableState dialogState = (MutableState) second;
                RoomNotificationMode currentMode = (RoomNotificationMode) third;
                Composer composer = (Composer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setPolicy, composer, columnPolicy);
                    Updater.set(setLocals, composer, scope);
                    Updater.set(setKey, composer, keyHash);
                    Updater.checkReuse(composer);
                    Updater.set(setModifier, composer, columnModifier);
                    composer.startReplaceGroup(1922446951);
                    // The two entries are built as Pairs of mode and label and turned into a list
                    // on every pass.
                    Pair[] entries = new Pair[2];
                    RoomNotificationMode allMessages = RoomNotificationMode.ALL_MESSAGES;
                    entries[0] = new Pair(allMessages, "All messages");
                    RoomNotificationMode mentionsOnly = RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY;
                    entries[1] = new Pair(mentionsOnly, "Mentions and keywords");
                    // Rows are produced in list order, so "All messages" is always the first row.
                    for (Pair entry : (List<Pair>) CollectionsKt.listOf(entries)) {
                        RoomNotificationMode mode = (RoomNotificationMode) entry.getFirst();
                        String label = (String) entry.getSecond();
                        Modifier fillWidth = PaddingUtil.fullWidth;
                        // Both changed calls run before being combined, so the slot for onSelect
                        // and the slot for the mode ordinal are read on every pass. The handler
                        // (TripleLambda kind 22) captures onSelect, the mode and the dialog state.
                        boolean selectChanged = composer.changed(onSelect);
                        boolean changed = composer.changed(mode.ordinal()) | selectChanged;
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new TripleLambda(onSelect, mode, dialogState, (byte) 22);
                            composer.updateRememberedValue(onClick);
                        }
                        // The whole row is clickable, full width, with 8 dp padding. The radio
                        // button gets a null click handler, so a tap anywhere on the row goes
                        // through this one remembered handler.
                        Modifier rowPadding = PaddingKt.paddingSymmetric(PreconditionUtil.clickable(fillWidth, false, null, (Function0) onClick, 15), 0.0F, 8.0F, 1);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, rowPolicy);
                        Updater.set(setLocals, composer, rowScope);
                        Updater.set(setKey, composer, rowKeyHash);
                        Updater.checkReuse(composer);
                        Updater.set(setModifier, composer, rowModifier);
                        // Enum identity comparison: the radio is on only for the row whose mode is
                        // currentMode. Example: MENTIONS_AND_KEYWORDS_ONLY selects the second row
                        // only, and a null currentMode selects neither.
                        RadioButtonKt.RadioButton(currentMode == mode, null, null, false, null, null, composer, 48, 60);
                        ActionButton.text(label, PaddingKt.paddingEdges(emptyModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 48, 0, 262140);
                        composer.endNode();
                    }
                    // endReplaceGroup closes the loop's group, then endNode closes the column.
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 0 is a search field bound to the query state in arg2. It is drawn with
            // transparent colours, fills the width and is attached to the FocusRequester in arg1,
            // so focus can be requested into it.
            case 0: {
                FocusRequester focusHandle = (FocusRequester) first;
                MutableState query = (MutableState) second;
                MatrixSession matrixSession = (MatrixSession) third;
                Composer composer = (Composer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    String value = (String) query.getValue();
                    long transparent = Palette.TRANSPARENT;
                    TextFieldColors colors = TextFields.fieldColors(transparent, transparent, transparent, transparent, 0L, composer, 2147477455);
                    Modifier modifier = FocusRequesterModifierKt.focusRequester(PaddingUtil.fullWidth, focusHandle);
                    // The change handler (PairLambda kind 3) captures the session and the query
                    // state. It is rebuilt when the state object or the session instance changes.
                    boolean changed = composer.changed(query) | composer.changedInstance(matrixSession);
                    Object onChange = composer.rememberedValue();
                    if (changed || onChange == empty) {
                        onChange = new PairLambda(matrixSession, query, (byte) 3);
                        composer.updateRememberedValue(onChange);
                    }
                    // UiParts.FIELD_PLACEHOLDER fills the placeholder position, and the colours
                    // come from the fieldColors call above.
                    TextFieldKt.TextField(value, (Function1) onChange, modifier, false, false, null, null, UiParts.FIELD_PLACEHOLDER, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, colors, composer,
                            12582912, 12582912, 0, 4063096);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
