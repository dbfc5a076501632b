/*
 * Builds the content bodies for several pieces of Compose UI as one Function3, where the kind byte
 * selects which body invoke draws. Each call gets a scope, the Composer and an int of changed
 * flags. The composer may skip the body when its flags allow; otherwise the body reads the three
 * captured slots, remembers click callbacks in the composer's slot table and emits UI. Depending
 * on kind, that UI is a search field with a progress bar, a filtered member list, a four-item
 * menu, a status card with a prompt, an empty-state message, a row of selectable members, a
 * scroll-to-top button, or an update banner. Which constructor built an instance decides which
 * slot holds which capture.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import org.gallarel.rustcomponents.sdk.MembershipState;
import org.gallarel.rustcomponents.sdk.RecoveryState;
import org.gallarel.rustcomponents.sdk.RoomMember;
import org.gallarel.rustcomponents.sdk.VerificationState;

/**
 * Called as (scope, Composer, changed flags). The scope's type differs per kind, so each branch
 * casts its arguments itself, and a caller passing the wrong types for the kind gets a
 * ClassCastException.
 */
public final class ComposableContentLambda implements Function3 {
    /**
     * Selects the branch in invoke. Kinds 0 to 6 have their own body, and every other value,
     * negative ones included, runs the update banner in default.
     */
    public final byte kind;
    /**
     * The three capture slots hold different types per kind. Each branch casts them when it reads
     * them, so a slot filled with the wrong type only fails once invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds kind 4. Here first is read as the State filter state, second as the ActionSink,
     * and third as the MutableState text state.
     */
    public ComposableContentLambda(State stateRef, MutableState mutableState, ActionSink actionSink) {
        this.kind = (byte) 4;
        this.first = stateRef;
        this.third = mutableState;
        this.second = actionSink;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                itemScope.getClass();
                // The body runs unless the composer may skip it. With flags 16, 16 & 17 is 16, so
                // the first argument is false and the composer decides; with 17 the low bit is set
                // and the body runs. When the body is skipped, skipToGroupEnd keeps the output
                // from the last pass.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    MutableState mutableState = (MutableState) this.first;
                    MutableState mutableState2 = (MutableState) this.second;
                    MutableState mutableState3 = (MutableState) this.third;
                    // The field shows the query from the third state. Reading getValue during
                    // composition subscribes this body, so a new query recomposes it.
                    String str = (String) mutableState3.getValue();
                    Modifier modifier = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), (float) 16);
                    // K() returns the value already stored at this position. Only when it equals
                    // the Composer.Empty marker is a new callback built and stored with e0, so the same
                    // instance is reused on later passes.
                    Object onValueChange = composer.rememberedValue();
                    if (onValueChange == Composer.Companion.getEmpty()) {
                        onValueChange = new TitleClickAction(mutableState3, (byte) 6);
                        composer.updateRememberedValue(onValueChange);
                    }
                    TextFields.outlinedTextField(str, (Function1) onValueChange, modifier, false, null, TextResources.titleRes, TextResources.subtitleRes, null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 14156208, 12582912, 8257336);
                    // A linear progress bar appears under the field while the first or the second
                    // boolean state is true. When both are false, nothing is shown.
                    if ((((Boolean) mutableState.getValue()).booleanValue() || ((Boolean) mutableState2.getValue()).booleanValue()) == true) {
                        // The two branches open replace groups with different keys, so the
                        // composer can insert or drop the bar when the flag flips. The else branch
                        // still opens a group, so the single endReplaceGroup below always has a
                        // partner.
                        composer.startReplaceGroup(-850047194);
                        DefaultProgressIndicators.linear(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0L, 0L, 0, 0.0f, composer, 6);
                    } else {
                        composer.startReplaceGroup(-581613108);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                PaddingValues listScope = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                listScope.getClass();
                // Flag bits 1 and 2 describe the padding argument. When the caller left them
                // clear, the composer is asked: 4 marks the padding changed and 2 marks it
                // unchanged.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(listScope) ? 4 : 2;
                }
                // For example, flags 16 with unchanged padding become 18, and 18 & 19 is 18, so
                // the body may be skipped. Changed padding gives 20, and 20 & 19 is 16, not 18, so
                // the body runs.
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    List actionTarget = (List) this.second;
                    MutableState mutableState4 = (MutableState) this.third;
                    MutableState mutableState5 = (MutableState) this.first;
                    String str2 = (String) mutableState4.getValue();
                    // The filtered list is cached, keyed on a copy of the members (the state list
                    // is the same object on every pass) and the query string. It is rebuilt when
                    // either one differs from the previous pass.
                    boolean changed = composer2.changed(new ArrayList<>(actionTarget)) | composer2.changed(str2);
                    Object filteredMembers = composer2.rememberedValue();
                    // On the first pass the slot holds the Empty marker, which also forces the
                    // list to be built.
                    if (changed || filteredMembers == Composer.Companion.getEmpty()) {
                        ArrayList arrayList = new ArrayList<>();
                        ListIterator it = actionTarget.listIterator();
                        while (true) {
                            ListIterator stateIterator = it;
                            if (!stateIterator.hasNext()) {
                                break;
                            }
                            Object next = stateIterator.next();
                            RoomMember roomMember = (RoomMember) next;
                            // Members whose membership is Leave are dropped before the query test,
                            // so they stay hidden even when the query is blank.
                            if (!(roomMember.getMembership() instanceof MembershipState.Leave)) {
                                // When isBlank holds for the query, every remaining member is kept.
                                // Otherwise a member is kept only if contains (ignoring case) matches its display
                                // name or its user id.
                                if (!StringsKt.isBlank((String) mutableState4.getValue())) {
                                    String displayName = roomMember.getDisplayName();
                                    // A null display name becomes empty, so contains never
                                    // receives null and the member can still match through its
                                    // user id. For example, the query "AL" keeps a member named
                                    // "alice" or one whose user id holds "al".
                                    if (displayName == null) {
                                        displayName = "";
                                    }
                                    if (StringsKt.contains(displayName, (String) mutableState4.getValue(), true) || StringsKt.contains(roomMember.getUserId(), (String) mutableState4.getValue(), true)) {
                                        arrayList.add(next);
                                    }
                                } else {
                                    arrayList.add(next);
                                }
                            }
                        }
                        filteredMembers = arrayList;
                        composer2.updateRememberedValue(filteredMembers);
                    }
                    List list = (List) filteredMembers;
                    // The list is inset by the PaddingValues passed to this body and then fills
                    // the available size.
                    Modifier listModifier = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, listScope).then(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
                    // changedInstance compares by identity. The item builder is therefore rebuilt
                    // only when a new filtered list was remembered above, and that only happens
                    // when the members or the query changed.
                    boolean listChanged = composer2.changedInstance(list);
                    Object listContent = composer2.rememberedValue();
                    if (listChanged || listContent == Composer.Companion.getEmpty()) {
                        // ItemsAction, tag 16, captures the filtered list, the query state and the
                        // first state, and LazyColumn uses it as its content.
                        listContent = new ItemsAction(list, mutableState4, mutableState5, (byte) 16);
                        composer2.updateRememberedValue(listContent);
                    }
                    LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, null, (Function1) listContent, composer2, 0, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                ColumnScope contentOwner = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                contentOwner.getClass();
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    MutableState mutableState6 = (MutableState) this.third;
                    ActionSink actionSink = (ActionSink) this.second;
                    MutableState mutableState7 = (MutableState) this.first;
                    // Four menu items are emitted in a fixed order. Each one takes a text and an
                    // icon from PreconditionUtil plus a remembered click callback.
                    Function2 buttonSpec = PreconditionUtil.firstItemText;
                    // The first, second and fourth callbacks are ClickAction instances over the
                    // same sink and third state. They differ only in their tags 0, 1 and 2, and
                    // each is rebuilt when the sink changes.
                    boolean firstChanged = composer3.changed(actionSink);
                    Object onFirstClick = composer3.rememberedValue();
                    if (firstChanged || onFirstClick == Composer.Companion.getEmpty()) {
                        onFirstClick = new ClickAction(actionSink, mutableState6, (byte) 0);
                        composer3.updateRememberedValue(onFirstClick);
                    }
                    ButtonFactory.menuItem(buttonSpec, (Function0) onFirstClick, null, PreconditionUtil.firstItemIcon, false, null, null, composer3, 3078);
                    Function2 buttonSpec2 = PreconditionUtil.secondItemText;
                    boolean secondChanged = composer3.changed(actionSink);
                    Object onSecondClick = composer3.rememberedValue();
                    if (secondChanged || onSecondClick == Composer.Companion.getEmpty()) {
                        onSecondClick = new ClickAction(actionSink, mutableState6, (byte) 1);
                        composer3.updateRememberedValue(onSecondClick);
                    }
                    ButtonFactory.menuItem(buttonSpec2, (Function0) onSecondClick, null, PreconditionUtil.secondItemIcon, false, null, null, composer3, 3078);
                    Function2 buttonSpec3 = PreconditionUtil.thirdItemText;
                    // The third item's ItemAction is built once and never re-keyed. It captures
                    // only the two MutableState states, not actionSink.
                    Object onThirdClick = composer3.rememberedValue();
                    if (onThirdClick == Composer.Companion.getEmpty()) {
                        onThirdClick = new ItemAction(mutableState6, mutableState7, (byte) 1);
                        composer3.updateRememberedValue(onThirdClick);
                    }
                    ButtonFactory.menuItem(buttonSpec3, (Function0) onThirdClick, null, PreconditionUtil.thirdItemIcon, false, null, null, composer3, 3126);
                    Function2 buttonSpec4 = PreconditionUtil.fourthItemText;
                    boolean fourthChanged = composer3.changed(actionSink);
                    Object onFourthClick = composer3.rememberedValue();
                    if (fourthChanged || onFourthClick == Composer.Companion.getEmpty()) {
                        onFourthClick = new ClickAction(actionSink, mutableState6, (byte) 2);
                        composer3.updateRememberedValue(onFourthClick);
                    }
                    ButtonFactory.menuItem(buttonSpec4, (Function0) onFourthClick, null, PreconditionUtil.fourthItemIcon, false, null, null, composer3, 3078);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                itemScope2.getClass();
                if (composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    State mutableState8 = (State) this.first;
                    ActionSink actionSink2 = (ActionSink) this.third;
                    State mutableState9 = (State) this.second;
                    // The status card gets the current value of the first state, read as
                    // VerificationState, and of the second state, read as RecoveryState. In this
                    // kind the sink sits in the third slot, while kind 2 keeps it in the second.
                    VerificationState verificationState = (VerificationState) mutableState8.getValue();
                    RecoveryState recoveryState = (RecoveryState) mutableState9.getValue();
                    // Both callbacks are RowAction instances over the same sink: tag 12 for the
                    // card and tag 13 for the prompt. Each is rebuilt only when the sink changes.
                    boolean statusChanged = composer4.changed(actionSink2);
                    Object onStatusAction = composer4.rememberedValue();
                    if (statusChanged || onStatusAction == Composer.Companion.getEmpty()) {
                        onStatusAction = new RowAction(actionSink2, (byte) 12);
                        composer4.updateRememberedValue(onStatusAction);
                    }
                    SecurityStatus.statusCard(verificationState, recoveryState, (Function0) onStatusAction, composer4, 0);
                    boolean promptChanged = composer4.changed(actionSink2);
                    Object onPromptAction = composer4.rememberedValue();
                    if (promptChanged || onPromptAction == Composer.Companion.getEmpty()) {
                        onPromptAction = new RowAction(actionSink2, (byte) 13);
                        composer4.updateRememberedValue(onPromptAction);
                    }
                    StateFlows.actionPrompt((Function0) onPromptAction, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                itemScope3.getClass();
                if (composer5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    State mutableState10 = (State) this.first;
                    ActionSink actionSink3 = (ActionSink) this.second;
                    MutableState mutableState11 = (MutableState) this.third;
                    // Both texts depend on one test. Filter ALL with an empty query gives "No
                    // chats yet" and its start hint; any other filter, or ALL with typed text,
                    // gives "Nothing here" and "Try another filter.". The action slot is a
                    // composable lambda kept under a fixed key and built from ModeDependentContent
                    // over the sink and the filter state.
                    EmptyStates.emptyState(((RoomFilterKind) mutableState10.getValue()) == RoomFilterKind.ALL && ((String) mutableState11.getValue()).length() == 0 ? "No chats yet" : "Nothing here", ((RoomFilterKind) mutableState10.getValue()) == RoomFilterKind.ALL && ((String) mutableState11.getValue()).length() == 0 ? "Start a conversation or join a room to get going." : "Try another filter.", null, ComposableLambdas.rememberLambda(-1131018313, new ModeDependentContent(actionSink3, mutableState10, (byte) 0), composer5), composer5, 3072);
                } else {
                    composer5.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                RowScope lazyScope = (RowScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                lazyScope.getClass();
                if (composer6.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    ColorScheme memberState = (ColorScheme) this.second;
                    Function1 actionWithArg = (Function1) this.first;
                    // One clickable surface is emitted per member, in list order. The members come
                    // from the ListItemWithAction in the third slot and the colors from the
                    // ColorScheme in the second.
                    for (Member member : (List<Member>) ((ListItemWithAction) this.third).members) {
                        // Each member's callback is remembered in its own slot, keyed on the
                        // action and that member, so three members keep three callbacks. When a
                        // different member lands in a position, the MemberAction for that position
                        // is rebuilt.
                        boolean memberChanged = composer6.changed(actionWithArg) | composer6.changed(member);
                        Object onMemberClick = composer6.rememberedValue();
                        if (memberChanged || onMemberClick == Composer.Companion.getEmpty()) {
                            onMemberClick = new MemberAction(actionWithArg, member, (byte) 4);
                            composer6.updateRememberedValue(onMemberClick);
                        }
                        Function0 action2 = (Function0) onMemberClick;
                        RoundedCornerShape shape = RoundedShapes.rounded((float) 12);
                        // A selected member gets the selected color and a 1-wide border in the
                        // scheme's primary color. An unselected member gets the other color and a
                        // null border.
                        long color = member.selected ? ListParts.selectedColor(memberState) : ListParts.unselectedColor(memberState);
                        BorderStroke border = null;
                        if (member.selected) {
                            long borderColor = MaterialColors.primary(memberState);
                            border = ListParts.border((float) 1, borderColor);
                        }
                        // Each surface's content is a composable lambda under a fixed key, built
                        // from MemberContent (tag 27) for that member.
                        Surfaces.clickable(action2, null, false, shape, color, 0L, 0.0f, 0.0f, border, null, ComposableLambdas.rememberLambda(-1941033832, new MemberContent(member, (byte) 27), composer6), composer6, 0, 742);
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                AnimatedVisibilityScope lazyScope2 = (AnimatedVisibilityScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                lazyScope2.getClass();
                if (composer7.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    LazyListState lazyListState = (LazyListState) this.second;
                    MutableState mutableState12 = (MutableState) this.third;
                    // The callback is rebuilt when the coroutine scope instance or the list state
                    // changes. The third state is captured but is not one of the keys.
                    boolean scopeChanged = composer7.changedInstance(coroutineScope) | composer7.changed(lazyListState);
                    Object onScrollClick = composer7.rememberedValue();
                    if (scopeChanged || onScrollClick == Composer.Companion.getEmpty()) {
                        // ItemKeyLambda, tag 21, captures the scope, the third state and the list
                        // state, and serves as the scroll-to-top button's click.
                        onScrollClick = new ItemKeyLambda(coroutineScope, mutableState12, lazyListState, (byte) 21);
                        composer7.updateRememberedValue(onScrollClick);
                    }
                    ListParts.scrollToTopButton((Function0) onScrollClick, composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                ColumnScope contentOwner2 = (ColumnScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                contentOwner2.getClass();
                if (composer8.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    UpdateInfo audioLevelSink = (UpdateInfo) this.first;
                    Function0 onAction = (Function0) this.second;
                    MutableState mutableState13 = (MutableState) this.third;
                    // Emits a Row by hand. Its measure policy places children from the start and
                    // centers them vertically, inside symmetric padding of 16 and 10.
                    Modifier rowModifier = PaddingKt.paddingSymmetric(Modifier.Companion, (float) 16, (float) 10, 0);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer8, 48);
                    // The key hash, the current locals and the materialized modifier are taken
                    // before the node starts, because they describe this position and are written
                    // into the node below.
                    int compositeKeyHash = composer8.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer8.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer8, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    composer8.startReusableNode();
                    // On the first composition the composer is inserting, so a new layout node is
                    // created. On later passes the existing node is reused.
                    if (composer8.getInserting()) {
                        composer8.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer8.useNode();
                    }
                    // The measure policy, locals and key hash are set before checkReuse, and the
                    // modifier after it. The endNode below must pair with startReusableNode.
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer8, measurePolicy);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer8, localMap);
                    Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer8, Integer.valueOf(compositeKeyHash));
                    Updater.checkReuse(composer8);
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), composer8, materializedModifier);
                    // The icon is tinted with the primary color of the ColorScheme read from
                    // LocalColorScheme. A 12-wide spacer follows it.
                    IconView.draw(ListParts.updateIcon(), null, null, MaterialColors.primary((ColorScheme) composer8.consume(ColorSchemeKt.getLocalColorScheme())), composer8, 48, 4);
                    ResultUtils.spacer(composer8, SizeModifiers.width((float) 12));
                    // The message is built from the version field of the UpdateInfo in the first
                    // slot. A weight of 1 with fill true gives the text all the width left after
                    // the icon and the buttons, which pushes both buttons to the row's end.
                    ActionButton.text("Poppy " + audioLevelSink.version + " is available", new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262140);
                    // The dismiss callback captures only the third state and has no key, so it is
                    // built on the first pass and reused afterwards. The action button takes the
                    // second slot's Function0 directly.
                    Object onDismiss = composer8.rememberedValue();
                    if (onDismiss == Composer.Companion.getEmpty()) {
                        onDismiss = new ClickAction2(mutableState13, (byte) 28);
                        composer8.updateRememberedValue(onDismiss);
                    }
                    Controls.textButton((Function0) onDismiss, null, false, null, null, null, ButtonLabels.dismissLabel, composer8, 805306374, 510);
                    Controls.textButton(onAction, null, false, null, null, null, ButtonLabels.actionLabel, composer8, 805306368, 510);
                    composer8.endNode();
                } else {
                    composer8.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Stores obj in first and obj2 in second, in argument order, and puts the MutableState in
     * third. The kind is given explicitly.
     */
    public ComposableContentLambda(byte b, MutableState mutableState, Object obj, Object obj2) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = mutableState;
    }

    /**
     * Stores obj in second, the first MutableState in third and the second MutableState in first.
     * Kind 0 reads all three slots as MutableState, with the query text in third.
     */
    public ComposableContentLambda(Object obj, MutableState mutableState, MutableState mutableState2, byte b) {
        this.kind = b;
        this.second = obj;
        this.third = mutableState;
        this.first = mutableState2;
    }

    /**
     * Rotates the arguments: obj goes to third, obj2 to first and obj3 to second. The caller
     * therefore passes first the value that a branch reads from third.
     */
    public ComposableContentLambda(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }
}
