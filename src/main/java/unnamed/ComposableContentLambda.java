package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.gallarel.rustcomponents.sdk.MembershipState;
import org.gallarel.rustcomponents.sdk.RecoveryState;
import org.gallarel.rustcomponents.sdk.RoomMember;
import org.gallarel.rustcomponents.sdk.VerificationState;

/**
 * Holds several composable content bodies in one class, picked by kind. The three fields carry
 * captured values whose types depend on kind, so each constructor must be paired with a kind whose
 * branch casts the fields the same way.
 */
public final class ComposableContentLambda implements jg0 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds kind 4. Here first is read as the f92 filter state, second as the ActionSink,
     * and third as the g81 text state.
     */
    public ComposableContentLambda(f92 stateRef, g81 mutableState, ActionSink actionSink) {
        this.kind = (byte) 4;
        this.first = stateRef;
        this.third = mutableState;
        this.second = actionSink;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch casts its arguments and fields for its own kind. Building an instance with
        // the wrong field layout for a kind fails with ClassCastException on the first call.
        switch (this.kind) {
            case 0:
                us0 itemScope = (us0) obj;
                ch0 composer = (ch0) obj2;
                int intValue = ((Number) obj3).intValue();
                itemScope.getClass();
                // When N returns false, the branch calls Q() and emits nothing. The masks 1 and 17
                // are applied to the incoming int flags.
                if (composer.N(intValue & 1, (intValue & 17) != 16)) {
                    g81 mutableState = (g81) this.first;
                    g81 mutableState2 = (g81) this.second;
                    g81 mutableState3 = (g81) this.third;
                    String str = (String) mutableState3.getValue();
                    r51 modifier = d2.D(w52.a, (float) 16);
                    // K() returns the value already stored at this position. Only when it equals
                    // the ys.a marker is a new callback built and stored with e0, so the same
                    // instance is reused on later passes.
                    Object onValueChange = composer.K();
                    if (onValueChange == ys.a) {
                        onValueChange = new TitleClickAction(mutableState3, (byte) 6);
                        composer.e0(onValueChange);
                    }
                    os0.c(str, (eg0) onValueChange, modifier, false, null, TextResources.titleRes, TextResources.subtitleRes, null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 14156208, 12582912, 8257336);
                    // The indicator shows when either boolean state is true. Both arms open a
                    // group with V, so the single p(false) below closes whichever one ran.
                    if ((((Boolean) mutableState.getValue()).booleanValue() || ((Boolean) mutableState2.getValue()).booleanValue()) == true) {
                        composer.V(-850047194);
                        zl1.c(w52.a, 0L, 0L, 0, 0.0f, composer, 6);
                    } else {
                        composer.V(-581613108);
                    }
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return em2.a;
            case 1:
                ef1 listScope = (ef1) obj;
                ch0 composer2 = (ch0) obj2;
                int intValue2 = ((Number) obj3).intValue();
                listScope.getClass();
                // When bits 6 are clear, the listScope change state is worked out here: 4 if
                // composer2.f reports a change, else 2. The N check then tests against mask 19.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.f(listScope) ? 4 : 2;
                }
                if (composer2.N(intValue2 & 1, (intValue2 & 19) != 18)) {
                    m72 actionTarget = (m72) this.second;
                    g81 mutableState4 = (g81) this.third;
                    g81 mutableState5 = (g81) this.first;
                    int size = actionTarget.size();
                    String str2 = (String) mutableState4.getValue();
                    // The filtered list is cached, keyed only on the member count and the query
                    // string. It is rebuilt when either one differs from the previous pass.
                    boolean changed = composer2.d(size) | composer2.f(str2);
                    Object filteredMembers = composer2.K();
                    if (changed || filteredMembers == ys.a) {
                        ArrayList arrayList = new ArrayList<>();
                        ListIterator it = actionTarget.listIterator();
                        while (true) {
                            hj0 stateIterator = (hj0) it;
                            if (!stateIterator.hasNext()) {
                                break;
                            }
                            Object next = stateIterator.next();
                            RoomMember roomMember = (RoomMember) next;
                            // Members whose membership is Leave are always dropped, whatever the
                            // query.
                            if (!(roomMember.getMembership() instanceof MembershipState.Leave)) {
                                // When da2.S holds for the query, every remaining member is kept.
                                // Otherwise a member is kept only if da2.L matches its display
                                // name or its user id.
                                if (!da2.S((String) mutableState4.getValue())) {
                                    String displayName = roomMember.getDisplayName();
                                    // A null display name becomes "" so the name check gets a
                                    // string. The user id can still match.
                                    if (displayName == null) {
                                        displayName = "";
                                    }
                                    if (da2.L(displayName, (String) mutableState4.getValue(), true) || da2.L(roomMember.getUserId(), (String) mutableState4.getValue(), true)) {
                                        arrayList.add(next);
                                    }
                                } else {
                                    arrayList.add(next);
                                }
                            }
                        }
                        filteredMembers = arrayList;
                        composer2.e0(filteredMembers);
                    }
                    List list = (List) filteredMembers;
                    r51 listModifier = d2.C(o51.b, listScope).d(w52.b);
                    // The item content is rebuilt only when the filtered list changes. Otherwise
                    // the stored ItemsAction is reused.
                    boolean listChanged = composer2.h(list);
                    Object listContent = composer2.K();
                    if (listChanged || listContent == ys.a) {
                        listContent = new ItemsAction(list, mutableState4, mutableState5, (byte) 16);
                        composer2.e0(listContent);
                    }
                    ts0.a(listModifier, null, null, false, null, null, null, false, null, (eg0) listContent, composer2, 0, 510);
                } else {
                    composer2.Q();
                }
                return em2.a;
            case 2:
                yp contentOwner = (yp) obj;
                ch0 composer3 = (ch0) obj2;
                int intValue3 = ((Number) obj3).intValue();
                contentOwner.getClass();
                if (composer3.N(intValue3 & 1, (intValue3 & 17) != 16)) {
                    g81 mutableState6 = (g81) this.third;
                    ActionSink actionSink = (ActionSink) this.second;
                    g81 mutableState7 = (g81) this.first;
                    mr buttonSpec = PreconditionUtil.firstItemText;
                    // The first, second and fourth items send ClickAction variants 0, 1 and 2 to
                    // actionSink. Each is rebuilt when actionSink changes.
                    boolean firstChanged = composer3.f(actionSink);
                    Object onFirstClick = composer3.K();
                    if (firstChanged || onFirstClick == ys.a) {
                        onFirstClick = new ClickAction(actionSink, mutableState6, (byte) 0);
                        composer3.e0(onFirstClick);
                    }
                    ButtonFactory.menuItem(buttonSpec, (tf0) onFirstClick, null, PreconditionUtil.firstItemIcon, false, null, null, composer3, 3078);
                    mr buttonSpec2 = PreconditionUtil.secondItemText;
                    boolean secondChanged = composer3.f(actionSink);
                    Object onSecondClick = composer3.K();
                    if (secondChanged || onSecondClick == ys.a) {
                        onSecondClick = new ClickAction(actionSink, mutableState6, (byte) 1);
                        composer3.e0(onSecondClick);
                    }
                    ButtonFactory.menuItem(buttonSpec2, (tf0) onSecondClick, null, PreconditionUtil.secondItemIcon, false, null, null, composer3, 3078);
                    mr buttonSpec3 = PreconditionUtil.thirdItemText;
                    // The third item's ItemAction is built once and never re-keyed. It captures
                    // only the two g81 states, not actionSink.
                    Object onThirdClick = composer3.K();
                    if (onThirdClick == ys.a) {
                        onThirdClick = new ItemAction(mutableState6, mutableState7, (byte) 1);
                        composer3.e0(onThirdClick);
                    }
                    ButtonFactory.menuItem(buttonSpec3, (tf0) onThirdClick, null, PreconditionUtil.thirdItemIcon, false, null, null, composer3, 3126);
                    mr buttonSpec4 = PreconditionUtil.fourthItemText;
                    boolean fourthChanged = composer3.f(actionSink);
                    Object onFourthClick = composer3.K();
                    if (fourthChanged || onFourthClick == ys.a) {
                        onFourthClick = new ClickAction(actionSink, mutableState6, (byte) 2);
                        composer3.e0(onFourthClick);
                    }
                    ButtonFactory.menuItem(buttonSpec4, (tf0) onFourthClick, null, PreconditionUtil.fourthItemIcon, false, null, null, composer3, 3078);
                } else {
                    composer3.Q();
                }
                return em2.a;
            case 3:
                us0 itemScope2 = (us0) obj;
                ch0 composer4 = (ch0) obj2;
                int intValue4 = ((Number) obj3).intValue();
                itemScope2.getClass();
                if (composer4.N(intValue4 & 1, (intValue4 & 17) != 16)) {
                    f92 mutableState8 = (f92) this.first;
                    ActionSink actionSink2 = (ActionSink) this.third;
                    f92 mutableState9 = (f92) this.second;
                    // Both states are read on every pass, so a change in either one recomposes the
                    // card.
                    VerificationState verificationState = (VerificationState) mutableState8.getValue();
                    RecoveryState recoveryState = (RecoveryState) mutableState9.getValue();
                    // Variants 12 and 13 of RowAction both wrap the same actionSink, and each is
                    // cached separately.
                    boolean statusChanged = composer4.f(actionSink2);
                    Object onStatusAction = composer4.K();
                    if (statusChanged || onStatusAction == ys.a) {
                        onStatusAction = new RowAction(actionSink2, (byte) 12);
                        composer4.e0(onStatusAction);
                    }
                    SecurityStatus.statusCard(verificationState, recoveryState, (tf0) onStatusAction, composer4, 0);
                    boolean promptChanged = composer4.f(actionSink2);
                    Object onPromptAction = composer4.K();
                    if (promptChanged || onPromptAction == ys.a) {
                        onPromptAction = new RowAction(actionSink2, (byte) 13);
                        composer4.e0(onPromptAction);
                    }
                    StateFlows.actionPrompt((tf0) onPromptAction, composer4, 0);
                } else {
                    composer4.Q();
                }
                return em2.a;
            case 4:
                us0 itemScope3 = (us0) obj;
                ch0 composer5 = (ch0) obj2;
                int intValue5 = ((Number) obj3).intValue();
                itemScope3.getClass();
                if (composer5.N(intValue5 & 1, (intValue5 & 17) != 16)) {
                    f92 mutableState10 = (f92) this.first;
                    ActionSink actionSink3 = (ActionSink) this.second;
                    g81 mutableState11 = (g81) this.third;
                    // "No chats yet" appears only when the filter is ALL and the query is empty.
                    // For example, ALL with query "a" or any other filter shows "Nothing here" and
                    // "Try another filter.".
                    EmptyStates.emptyState(((RoomFilterKind) mutableState10.getValue()) == RoomFilterKind.ALL && ((String) mutableState11.getValue()).length() == 0 ? "No chats yet" : "Nothing here", ((RoomFilterKind) mutableState10.getValue()) == RoomFilterKind.ALL && ((String) mutableState11.getValue()).length() == 0 ? "Start a conversation or join a room to get going." : "Try another filter.", null, ma.R(-1131018313, new ModeDependentContent(actionSink3, mutableState10, (byte) 0), composer5), composer5, 3072);
                } else {
                    composer5.Q();
                }
                return em2.a;
            case 5:
                od0 lazyScope = (od0) obj;
                ch0 composer6 = (ch0) obj2;
                int intValue6 = ((Number) obj3).intValue();
                lazyScope.getClass();
                if (composer6.N(intValue6 & 1, (intValue6 & 17) != 16)) {
                    mp memberState = (mp) this.second;
                    eg0 actionWithArg = (eg0) this.first;
                    for (Member member : (List<Member>) ((ListItemWithAction) this.third).members) {
                        // The click handler is keyed on both the action and the member, so each
                        // member gets its own cached MemberAction.
                        boolean memberChanged = composer6.f(actionWithArg) | composer6.f(member);
                        Object onMemberClick = composer6.K();
                        if (memberChanged || onMemberClick == ys.a) {
                            onMemberClick = new MemberAction(actionWithArg, member, (byte) 4);
                            composer6.e0(onMemberClick);
                        }
                        tf0 action2 = (tf0) onMemberClick;
                        jv1 shape = kv1.a((float) 12);
                        // Selected members use memberState.c plus a 1-unit border in
                        // memberState.a. Unselected members use memberState.H with no border.
                        long color = member.selected ? memberState.c : memberState.H;
                        jj border = null;
                        if (member.selected) {
                            long borderColor = memberState.a;
                            border = new jj((float) 1, new u72(borderColor));
                        }
                        gb2.b(action2, null, false, shape, color, 0L, 0.0f, 0.0f, border, null, ma.R(-1941033832, new MemberContent(member, (byte) 27), composer6), composer6, 0, 742);
                    }
                } else {
                    composer6.Q();
                }
                return em2.a;
            case 6:
                sc lazyScope2 = (sc) obj;
                ch0 composer7 = (ch0) obj2;
                int intValue7 = ((Number) obj3).intValue();
                lazyScope2.getClass();
                if (composer7.N(intValue7 & 1, (intValue7 & 17) != 16)) {
                    hx coroutineScope = (hx) this.first;
                    qu0 lazyListState = (qu0) this.second;
                    g81 mutableState12 = (g81) this.third;
                    // The scroll handler is rebuilt when the coroutine scope or the list state
                    // changes. mutableState12 is captured but is not a key.
                    boolean scopeChanged = composer7.h(coroutineScope) | composer7.f(lazyListState);
                    Object onScrollClick = composer7.K();
                    if (scopeChanged || onScrollClick == ys.a) {
                        onScrollClick = new ItemKeyLambda(coroutineScope, mutableState12, lazyListState, (byte) 21);
                        composer7.e0(onScrollClick);
                    }
                    ma.o((tf0) onScrollClick, null, null, 0L, 0L, null, composer7, 12582912);
                } else {
                    composer7.Q();
                }
                return em2.a;
            default:
                yp contentOwner2 = (yp) obj;
                ch0 composer8 = (ch0) obj2;
                int intValue8 = ((Number) obj3).intValue();
                contentOwner2.getClass();
                if (composer8.N(intValue8 & 1, (intValue8 & 17) != 16)) {
                    AudioLevelSink audioLevelSink = (AudioLevelSink) this.first;
                    tf0 onAction = (tf0) this.second;
                    g81 mutableState13 = (g81) this.third;
                    r51 rowModifier = d2.E(o51.b, (float) 16, (float) 10);
                    pi verticalAlignment = e2.q;
                    ov1 measurePolicy = nv1.a(d2.k, verticalAlignment, composer8, 48);
                    int compositeKeyHash = Long.hashCode(composer8.T);
                    jh1 localMap = composer8.l();
                    r51 materializedModifier = l8.J(composer8, rowModifier);
                    ss.c.getClass();
                    // This order is required: open with Y, create the node (k) or reuse it (h0)
                    // depending on composer8.S, set policy, locals and key hash, call g, then
                    // apply the modifier. p(true) below closes what Y opened.
                    composer8.Y();
                    if (composer8.S) {
                        composer8.k(wr0.T);
                    } else {
                        composer8.h0();
                    }
                    bn2.h(e2.D, composer8, measurePolicy);
                    bn2.h(e2.C, composer8, localMap);
                    bn2.h(e2.E, composer8, Integer.valueOf(compositeKeyHash));
                    bn2.g(composer8);
                    bn2.h(e2.B, composer8, materializedModifier);
                    kk0.a(vs0.I(), null, null, ((mp) composer8.j(op.a)).a, composer8, 48, 4);
                    bs0.e(composer8, w52.l((float) 12));
                    // The label is built from audioLevelSink.version, e.g. version "2.1" gives
                    // "Poppy 2.1 is available".
                    rg2.b(fb0.g("Poppy ", audioLevelSink.version, " is available"), new ps0(1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262140);
                    // The dismiss handler only touches mutableState13 and is built once. The
                    // second button uses the onAction passed in unchanged.
                    Object onDismiss = composer8.K();
                    if (onDismiss == ys.a) {
                        onDismiss = new ClickAction2(mutableState13, (byte) 28);
                        composer8.e0(onDismiss);
                    }
                    cd.k((tf0) onDismiss, null, false, null, null, null, ButtonLabels.dismissLabel, composer8, 805306374, 510);
                    cd.k(onAction, null, false, null, null, null, ButtonLabels.actionLabel, composer8, 805306368, 510);
                    composer8.p(true);
                } else {
                    composer8.Q();
                }
                return em2.a;
        }
    }

    /**
     * Field order differs from parameter order: mutableState goes to third, obj to first, obj2 to
     * second.
     */
    public ComposableContentLambda(byte b, g81 mutableState, Object obj, Object obj2) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = mutableState;
    }

    /**
     * obj goes to second, mutableState to third, and mutableState2 to first.
     */
    public ComposableContentLambda(Object obj, g81 mutableState, g81 mutableState2, byte b) {
        this.kind = b;
        this.second = obj;
        this.third = mutableState;
        this.first = mutableState2;
    }

    /**
     * obj goes to third, obj2 to first, and obj3 to second.
     */
    public ComposableContentLambda(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }
}
