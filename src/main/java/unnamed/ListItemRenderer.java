/*
 * Renders one row of a lazy timeline list: it reads the item at the given index and emits the
 * composable that matches its type, inside a replace group with a fixed key per type. For an
 * EventItem it builds a set of remembered callbacks, each recreated only when an input it captures
 * changes. It passes them to the message bubble along with the session user id, the list tag, the
 * layout mode and a selection flag. The other item types map to a date header, a new badge or a
 * spacer, a change line, a membership summary or the room start. All state comes from fields set
 * once in the constructor.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.poppy.core.timeline.RoomTimeline;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

public final class ListItemRenderer implements Function4 {

    public final String listTag;

    public final List items;

    public final MutableState stateHolder;

    /**
     * Its UiState value supplies both the compact flag for event rows and the title shown for
     * ListItemEmpty rows.
     */
    public final MutableState uiState;

    /**
     * Holds a string compared with each event's key to mark that bubble as selected; it is also
     * captured by the list-action callback.
     */
    public final MutableState userState;

    public final MutableState onItemSelect;

    public final MutableState onItemClick;

    public final MutableState onItemLongClick;

    public final RoomTimeline controller;

    public final CoroutineScope navigation;

    public final LazyListState settings;

    public final Context context;

    public final ErrorChannel actions;

    public final MatrixSession listConfig;

    /**
     * When null, event rows get a key-action callback; any non-null value leaves that callback
     * null.
     */
    public final String searchQuery;

    public ListItemRenderer(List items, MatrixSession sessionConfig, String listTag, MutableState onItemClick, MutableState onItemLongClick, MutableState onItemSelect, RoomTimeline controller, ErrorChannel actions, CoroutineScope navigation, Context context, LazyListState settings, String searchQuery, MutableState uiState, MutableState stateHolder, MutableState userState) {
        this.items = items;
        this.listConfig = sessionConfig;
        this.listTag = listTag;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemSelect = onItemSelect;
        this.controller = controller;
        this.actions = actions;
        this.navigation = navigation;
        this.context = context;
        this.settings = settings;
        this.searchQuery = searchQuery;
        this.uiState = uiState;
        this.stateHolder = stateHolder;
        this.userState = userState;
    }

    @Override
    public final Object invoke(Object $this$items, Object index, Object composer, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) $this$items;
        int itemIndex = (Integer) index;
        Composer composer2 = (Composer) composer;
        int changed2 = (Integer) changed;
        // Null check on the item scope: getClass throws NullPointerException when it is null.
        itemScope.getClass();
        // Bits 16 and 32 describe the index argument. When the caller set neither, they are filled
        // from composer.changed(itemIndex): 32 if the index differs from the last composition, 16
        // if not.
        if ((changed2 & 48) == 0) {
            changed2 |= composer2.changed(itemIndex) ? 32 : 16;
        }
        // 0x91 masks the 128, 16 and 1 bits, and 144 is 128 plus 16, so the first argument is
        // false only when 128 and 16 are set and the 1 bit is clear. For example, changed 144
        // gives false, which can let the composer skip the whole row, while 16 alone gives true.
        if (!composer2.shouldExecute((changed2 & 0x91) != 144, changed2 & 1)) {
            composer2.skipToGroupEnd();
        } else {
            // List.get throws IndexOutOfBoundsException if the index is outside items.
            TimelineItem2 item = (TimelineItem2) items.get(itemIndex);
            if (item instanceof EventItem) {
                // Each remember below follows one pattern: it compares the captured inputs with
                // changed or changedInstance, reads the next remembered slot, and builds and
                // stores a new callback only if an input changed or the slot holds the empty
                // sentinel. Slots are matched by position, so these blocks must keep their order
                // within the group.
                composer2.startReplaceGroup(1606146436);
                EventItem eventItem = (EventItem) item;
                MatrixSession sessionConfig2 = listConfig;
                String userId = sessionConfig2.userId;
                boolean detailedMode = !((UiState) uiState.getValue()).compact;

                boolean f1 = composer2.changed(item);
                Object k1 = composer2.rememberedValue();
                Object emptyKey = Composer.Companion.getEmpty();
                if (f1 || k1 == emptyKey) {
                    k1 = new SetValueAction(eventItem, stateHolder, (byte) 1);
                    composer2.updateRememberedValue(k1);
                }
                Function0 onClick = (Function0) k1;

                boolean f2 = composer2.changed(item);
                MutableState stateCopy = onItemClick;
                // Rebuilt when the item or any of the three MutableState fields it captures
                // changes.
                boolean f22 = f2 | composer2.changed(stateCopy);
                MutableState stateCopy2 = onItemLongClick;
                f22 |= composer2.changed(stateCopy2);
                MutableState stateCopy3 = onItemSelect;
                boolean f23 = f22 | composer2.changed(stateCopy3);
                Object k2 = composer2.rememberedValue();
                if (f23 || k2 == emptyKey) {
                    k2 = new ItemLongClickLambda(eventItem, stateCopy, stateCopy2, stateCopy3, (byte) 1);
                    composer2.updateRememberedValue(k2);
                }
                Function0 longClick = (Function0) k2;

                RoomTimeline controller = this.controller;
                boolean f3 = composer2.changedInstance(controller);
                boolean f24 = f3 | composer2.changed(item);
                Object k3 = composer2.rememberedValue();
                if (f24 || k3 == emptyKey) {
                    k3 = new SendEventAction(controller, eventItem, (byte) 1);
                    composer2.updateRememberedValue(k3);
                }
                Function1 onSend = (Function1) k3;

                ErrorChannel actions = this.actions;
                boolean f4 = composer2.changed(actions);
                Object k4 = composer2.rememberedValue();
                if (f4 || k4 == emptyKey) {
                    k4 = new ActionLambda(actions, (byte) 7);
                    composer2.updateRememberedValue(k4);
                }
                Function3 content = (Function3) k4;

                boolean f5 = composer2.changed(item);
                boolean f25 = f5 | composer2.changedInstance(controller);
                Object k5 = composer2.rememberedValue();
                if (f25 || k5 == emptyKey) {
                    // Same class as the send callback above, but built with the arguments in the
                    // opposite order and no kind byte, so a different constructor is used.
                    Object action = new SendEventAction(eventItem, controller);
                    composer2.updateRememberedValue(action);
                    k5 = action;
                }
                Function1 onSelectAction = (Function1) k5;

                boolean f6 = composer2.changed(item);
                boolean f26 = f6 | composer2.changedInstance(controller);
                Object k6 = composer2.rememberedValue();
                if (f26 || k6 == emptyKey) {
                    k6 = new ItemDismissLambda(eventItem, controller);
                    composer2.updateRememberedValue(k6);
                }
                Function0 onDismiss = (Function0) k6;

                boolean f7 = composer2.changedInstance(controller);
                boolean f27 = f7 | composer2.changed(item);
                Object k7 = composer2.rememberedValue();
                if (f27 || k7 == emptyKey) {
                    // Like onDismiss, but built with the controller first and kind 0, through the
                    // other ItemDismissLambda constructor.
                    k7 = new ItemDismissLambda(controller, eventItem, (byte) 0);
                    composer2.updateRememberedValue(k7);
                }
                Function0 onDismissAlt = (Function0) k7;

                CoroutineScope navigation = this.navigation;
                boolean f8 = composer2.changedInstance(navigation);
                boolean f28 = f8 | composer2.changedInstance(controller);
                Context context = this.context;

                boolean f7b = f28 | composer2.changedInstance(context);
                LazyListState settings = this.settings;
                boolean f9 = f7b | composer2.changed(settings);
                Object k8 = composer2.rememberedValue();

                // Rebuilt when the coroutine scope, the controller, the context or the list state
                // changes; userState is captured as it stands.
                if (f9 || k8 == emptyKey) {
                    k8 = new TaggedFunction(navigation, controller, context, settings, userState, (byte) 5);
                    composer2.updateRememberedValue(k8);
                }
                Function1 listAction = (Function1) k8;

                String searchQuery = this.searchQuery;
                Function0 onKeyAction;
                // The two branches use separate replace groups, so the extra remembered slot
                // exists only in the null-query branch and switching between them replaces the
                // group instead of misaligning the slots.
                if (searchQuery == null) {
                    composer2.startReplaceGroup(-1747946826);
                    boolean f10 = composer2.changed(item);
                    f10 |= composer2.changed(actions);
                    String listTag = this.listTag;
                    f10 |= composer2.changed(listTag);
                    Object k9 = composer2.rememberedValue();
                    if (f10 || k9 == emptyKey) {
                        k9 = new ItemKeyLambda(eventItem, actions, listTag, (byte) 19);
                        composer2.updateRememberedValue(k9);
                    }
                    onKeyAction = (Function0) k9;
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(-1747881169);
                    onKeyAction = null;
                    composer2.endReplaceGroup();
                }

                // The selection flag compares userState's current string with this event's key,
                // and reading the state during composition ties this row to later changes of it;
                // listTag here is the field.
                ListItemRenderers.showMessageBubble(eventItem, userId, listTag, detailedMode, onClick, longClick,
                        onSend, content, onSelectAction, onDismiss, onDismissAlt, listAction, onKeyAction,
                        MatrixUtils.areEqual((String) userState.getValue(),eventItem.key),
                        composer2, 0);
                composer2.endReplaceGroup();
            } else if (item instanceof TextListItem) {
                composer2.startReplaceGroup(1606189153);
                String header = ((TextListItem) item).text;
                ListItemRenderers.showDateHeader(header, composer2, 0);
                composer2.endReplaceGroup();
            } else if (item instanceof SpacerListItem) {
                composer2.startReplaceGroup(1606191148);
                // Index 0 gets a zero-size spacer instead of the badge. Each branch opens its own
                // inner group, which the first endReplaceGroup below closes; the second closes the
                // outer one.
                if (itemIndex > 0) {
                    composer2.startReplaceGroup(1606191454);
                    ListItemRenderers.showNewBadge(0, composer2);
                } else {
                    composer2.startReplaceGroup(1606192171);
                    ResultUtils.spacer(composer2, PaddingUtil.withSize(Modifier.Companion, 0.0f));
                }
                composer2.endReplaceGroup();
                composer2.endReplaceGroup();
            } else if (item instanceof ListItemLabel) {
                composer2.startReplaceGroup(1606194430);
                String text = ((ListItemLabel) item).text;
                ListItemRenderers.showChangeLine(text, composer2, 0);
                composer2.endReplaceGroup();
            } else if (item instanceof ListItemIcon) {
                composer2.startReplaceGroup(1606196286);
                ListItemIcon header = (ListItemIcon) item;
                ListItemRenderers.showMembershipSummary(header, composer2, 0);
                composer2.endReplaceGroup();
            } else if (item instanceof ListItemEmpty) {
                composer2.startReplaceGroup(1606198243);
                // Reads the title from the same UiState that supplies the compact flag.
                String str = ((UiState) uiState.getValue()).title;
                ListItemRenderers.showRoomStart(str, composer2, 0);
                composer2.endReplaceGroup();
            } else {
                // For an unknown item type, an empty group keeps the starts and ends balanced,
                // then noWhenBranchMatched is called and null is returned instead of Unit.
                composer2.startReplaceGroup(1606144573);
                composer2.endReplaceGroup();
                CoroutineIntrinsics.noWhenBranchMatched();
                return null;
            }
        }
        return Unit.INSTANCE;
    }
}
