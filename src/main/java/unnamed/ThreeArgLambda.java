package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;

import org.gallarel.rustcomponents.sdk.MediaSource;
import org.gallarel.rustcomponents.sdk.RoomDirectorySearch;
import org.gallarel.rustcomponents.sdk.SearchService;
import org.gallarel.rustcomponents.sdk.ThreadListService;

/**
 * Each variant value from 0 to 13 selects one body in invoke, and any other value runs the default
 * body. primary and secondary hold the two captured values, which each body casts back to its own
 * types.
 */
public final class ThreeArgLambda implements jg0 {
    // Selects which of the merged lambda bodies runs in invoke.
    public final byte variant;
    public final Object secondary;
    public final Object primary;

    /**
     * This constructor stores its first argument in secondary and the state in primary. The other
     * constructor uses the reverse order, and the cases that read a g81 from primary rely on it.
     */
    public ThreeArgLambda(Object captured, g81 state, byte variant) {
        this.variant = variant;
        secondary = captured;
        primary = state;
    }

    /**
     * Every body except variant 13 returns unit; variant 13 returns the modifier it builds. In
     * most variants o1 is the composer and o2 the int flags, while variants 4 and 12 take plain
     * data arguments instead.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        byte variant = this.variant;
        o51 modifierCompanion = o51.b;
        eu nodeFactory = wr0.T;
        q91 empty = ys.a;
        em2 unit = em2.a;
        int zero = 0;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (variant) {
            case 0:
                {
                    g81 firstState = (g81) primary;
                    g81 secondState = (g81) secondary;
                    us0 itemScope = (us0) o;
                    ch0 composer = (ch0) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    // zero is always 0, so the ternary reduces to (changed & 0x11) != 16. When N
                    // returns false, only Q is called and nothing is emitted.
                    if (composer.N(1 & changed, (changed & 0x11) != 16 ? true : zero != 0)) {
                        String firstValue = (String) firstState.getValue();
                        rb0 fill = w52.a;
                        r51 firstModifier = d2.H(fill, 16.0F, 16.0F, 16.0F, 0.0F, 8);
                        // The callback is built only when the slot still holds the empty marker
                        // ys.a. There is no key, so it keeps the firstState seen on the first run
                        // even if primary changes later.
                        Object firstCallback = composer.K();
                        if (firstCallback == empty) {
                            firstCallback = new InputLambda(firstState, (byte) 9);
                            composer.e0(firstCallback);
                        }
                        os0.c(firstValue, (eg0) firstCallback, firstModifier, false, null, null, a11.C, null, null, null,
                                null, null, null, null, true, 0, 0, null, null, composer, 12582960, 12582912, 8257400);
                        String secondValue = (String) secondState.getValue();
                        r51 secondModifier = d2.D(fill, 16.0F);
                        // Same rule as the first callback: no key, so it keeps the first
                        // secondState it captured.
                        Object secondCallback = composer.K();
                        if (secondCallback == empty) {
                            secondCallback = new InputLambda(secondState, (byte) 11);
                            composer.e0(secondCallback);
                        }
                        os0.c(secondValue, (eg0) secondCallback, secondModifier, false, null, null, a11.D, null, null,
                                null, null, null, null, null, true, 0, 0, null, null, composer, 12583344, 12582912,
                                8257400);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 1:
                {
                    ub2 swipeState = (ub2) primary;
                    RoomId room = (RoomId) secondary;
                    boolean muted = room.isMuted;
                    pv1 rowScope = (pv1) o;
                    ch0 composer = (ch0) o1;
                    int changed = (Integer) o2;
                    rowScope.getClass();
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        vb2 swipeValue = swipeState.a();
                        int startToEnd;
                        // Only StartToEnd counts as start-to-end. Settled and every other value
                        // take the end-to-start colour, arrangement and icons.
                        if (swipeValue == vb2.StartToEnd) {
                            startToEnd = 1;
                        } else {
                            startToEnd = 0;
                        }
                        rb0 fill = w52.b;
                        long background;
                        // Each branch opens a group with its own key, and the shared p(false)
                        // below closes whichever one was opened. A new branch needs its own V call
                        // before that close.
                        if (startToEnd != 0) {
                            composer.V(544483996);
                            background = ((mp) composer.j(op.a)).c;
                        } else {
                            composer.V(544485534);
                            background = ((mp) composer.j(op.a)).h;
                        }
                        composer.p(false);
                        r51 rowModifier = d2.F(wo0.k(fill, background, bz.z), 24.0F, 0.0F, 2);
                        pi alignment = e2.q;
                        ov1 measurePolicy = nv1.a(startToEnd != 0 ? d2.k : d2.l, alignment, composer, 48);
                        int hashCode = Long.hashCode(composer.T);
                        jh1 locals = composer.l();
                        r51 materialized = l8.J(composer, rowModifier);
                        ss.c.getClass();
                        composer.Y();
                        // S chooses between k(nodeFactory) and h0(). Both paths then get the same
                        // four bn2.h calls in this order, and the p(true) after the label closes
                        // this Y call.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        bn2.h(e2.D, composer, measurePolicy);
                        bn2.h(e2.C, composer, locals);
                        Integer compositeKey = hashCode;
                        bn2.h(e2.E, composer, compositeKey);
                        bn2.g(composer);
                        bn2.h(e2.B, composer, materialized);
                        // A settled row still opens and closes an empty group under a different
                        // key, so the structure stays balanced whether or not the icon and label
                        // are shown.
                        if (swipeValue != vb2.Settled) {
                            composer.V(1442849844);
                            bl0 icon;
                            // The icon is built at most once and kept in the static gt0.c. Later
                            // rows reuse that instance instead of rebuilding the path.
                            if (startToEnd != 0 && room.isUnread()) {
                                icon = gt0.c;
                                if (icon == null) {
                                    al0 builder = new al0("Filled.MarkEmailRead", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                            false, 96);
                                    int fillType = vn2.a;
                                    long fillColor = hp.b;
                                    u72 brush = new u72(fillColor);
                                    l6 path = fb0.c(12.0F, 19.0F);
                                    path.j(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                                    path.j(1.08F, 0.0F, 2.09F, 0.25F, 3.0F, 0.68F);
                                    path.M(6.0F);
                                    path.j(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                    path.q(4.0F);
                                    path.i(2.9F, 4.0F, 2.0F, 4.9F, 2.0F, 6.0F);
                                    path.N(12.0F);
                                    path.j(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                    path.r(8.08F);
                                    path.i(12.03F, 19.67F, 12.0F, 19.34F, 12.0F, 19.0F);
                                    path.g();
                                    path.v(4.0F, 6.0F);
                                    path.u(8.0F, 5.0F);
                                    path.u(8.0F, -5.0F);
                                    path.N(2.0F);
                                    path.u(-8.0F, 5.0F);
                                    path.t(4.0F, 8.0F);
                                    path.M(6.0F);
                                    path.g();
                                    path.v(17.34F, 22.0F);
                                    path.u(-3.54F, -3.54F);
                                    path.u(1.41F, -1.41F);
                                    path.u(2.12F, 2.12F);
                                    path.u(4.24F, -4.24F);
                                    path.t(23.0F, 16.34F);
                                    path.t(17.34F, 22.0F);
                                    path.g();
                                    al0.a(builder, (ArrayList) path.f, 0, brush);
                                    icon = builder.b();
                                    gt0.c = icon;
                                }
                            } else if (startToEnd != 0) {
                                icon = vs0.D();
                            } else if (muted) {
                                icon = vs0.E();
                            } else {
                                icon = gt0.u();
                            }
                            kk0.a(icon, null, null, 0L, composer, 48, 12);
                            // The label checks run in the same order as the icon choice: Read,
                            // Unread, Unmute, Mute, and the two chains must stay in step. The two
                            // leading spaces set the gap after the icon.
                            rg2.b(startToEnd != 0 && room.isUnread() ? "  Read"
                                    : startToEnd != 0 ? "  Unread" : muted ? "  Unmute" : "  Mute", null, 0L, 0L, null,
                                    null, null, 0L, null, 0L, 0, false, 0, 0, ((ll2) composer.j(nl2.a)).m, composer, 0,
                                    0, 131070);
                            composer.p(false);
                        } else {
                            composer.V(1443647474);
                            composer.p(false);
                        }
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 2:
                {
                    eg0 content = (eg0) primary;
                    tv target = (tv) secondary;
                    yp columnScope = (yp) o;
                    ch0 composer = (ch0) o1;
                    int changed = (Integer) o2;
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        // The collector is cached across runs and never rebuilt, even when content
                        // or target change.
                        Object cached = composer.K();
                        if (cached == empty) {
                            cached = new uv();
                            composer.e0(cached);
                        }
                        uv collector = (uv) cached;
                        // The cached list is emptied before content refills it. Without this,
                        // entries from earlier runs would accumulate and be handed to target
                        // again.
                        collector.a.clear();
                        content.invoke(collector);
                        collector.a(target, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 3:
                {
                    m72 results = (m72) primary;
                    RoomDirectorySearch search = (RoomDirectorySearch) secondary;
                    us0 itemScope = (us0) o;
                    ch0 composer = (ch0) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        // No task is attached for an empty result list. The empty branch still
                        // opens and closes a group under its own key, so both branches keep the
                        // same shape.
                        if (!results.isEmpty()) {
                            composer.V(-1962089654);
                            Integer size = results.size();
                            boolean searchChanged = composer.h(search);
                            Object task = composer.K();
                            // A new DirectoryPaginationTask replaces the cached one whenever
                            // search changes, so the task always belongs to the current search.
                            if (searchChanged || task == empty) {
                                task = new DirectoryPaginationTask(search, null);
                                composer.e0(task);
                            }
                            bz.j((ig0) task, composer, size);
                            composer.p(false);
                        } else {
                            composer.V(-1961962802);
                            composer.p(false);
                        }
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 4:
                {
                    hx scope = (hx) primary;
                    Context context = (Context) secondary;
                    MediaSource source = (MediaSource) o;
                    String fileName = (String) o1;
                    String mimeType = (String) o2;
                    // getClass() throws NullPointerException for a null source or fileName before
                    // anything is started. mimeType is not checked and may be null.
                    source.getClass();
                    fileName.getClass();
                    oa.E(scope, null, new RoomActionCoroutine(context, source, fileName, mimeType, null, (byte) 5), 3);
                    return unit;
                }
            case 5:
                {
                    String title = (String) primary;
                    String subtitle = (String) secondary;
                    yp columnScope = (yp) o;
                    ch0 composer = (ch0) o1;
                    int changed = (Integer) o2;
                    columnScope.getClass();
                    // Builds a row holding an icon, then a column holding title over subtitle.
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        o51 base = o51.b;
                        r51 rowModifier = d2.D(base, 16.0F);
                        pi alignment = e2.q;
                        ov1 rowPolicy = nv1.a(d2.k, alignment, composer, 48);
                        int hashCode = Long.hashCode(composer.T);
                        jh1 locals = composer.l();
                        r51 materialized = l8.J(composer, rowModifier);
                        ss.c.getClass();
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        es setPolicy = e2.D;
                        bn2.h(setPolicy, composer, rowPolicy);
                        es setLocals = e2.C;
                        bn2.h(setLocals, composer, locals);
                        Integer compositeKey = hashCode;
                        es setKey = e2.E;
                        bn2.h(setKey, composer, compositeKey);
                        bn2.g(composer);
                        es setModifier = e2.B;
                        bn2.h(setModifier, composer, materialized);
                        bl0 icon = en2.e();
                        u60 colorLocal = op.a;
                        kk0.a(icon, null, null, ((mp) composer.j(colorLocal)).d, composer, 48, 4);
                        r51 columnModifier = d2.H(base, 16.0F, 0.0F, 0.0F, 0.0F, 14);
                        xp columnPolicy = vp.a(d2.m, e2.s, composer, 0);
                        int columnHash = Long.hashCode(composer.T);
                        jh1 columnLocals = composer.l();
                        r51 columnMaterialized = l8.J(composer, columnModifier);
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        bn2.h(setPolicy, composer, columnPolicy);
                        bn2.h(setLocals, composer, columnLocals);
                        fb0.s(columnHash, composer, setKey, composer);
                        bn2.h(setModifier, composer, columnMaterialized);
                        u60 typographyLocal = nl2.a;
                        lh2 titleStyle = ((ll2) composer.j(typographyLocal)).i;
                        // Title and subtitle use the same colour and differ only in typography
                        // style (i versus l).
                        rg2.b(title, null, ((mp) composer.j(colorLocal)).d, 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, titleStyle, composer, 0, 0, 131066);
                        lh2 subtitleStyle = ((ll2) composer.j(typographyLocal)).l;
                        rg2.b(subtitle, null, ((mp) composer.j(colorLocal)).d, 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, subtitleStyle, composer, 0, 0, 131066);
                        // The first p(true) closes the inner Y call for the column and the second
                        // closes the outer one for the row. Dropping either leaves a Y call
                        // unmatched.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 6:
                {
                    g81 state = (g81) primary;
                    l6 target = (l6) secondary;
                    pv1 rowScope = (pv1) o;
                    ch0 composer = (ch0) o1;
                    int changed = (Integer) o2;
                    rowScope.getClass();
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                        // Each click is rebuilt only when its own captured value changes: the
                        // first on state, the second on target.
                        boolean stateChanged = composer.f(state);
                        Object firstClick = composer.K();
                        if (stateChanged || firstClick == empty) {
                            firstClick = new StateLambda(state, (byte) 1);
                            composer.e0(firstClick);
                        }
                        bz.h((tf0) firstClick, null, false, null, null, yk2.i, composer, 1572864, 62);
                        boolean targetChanged = composer.f(target);
                        Object secondClick = composer.K();
                        if (targetChanged || secondClick == empty) {
                            secondClick = new ActionLambda(target, (byte) 11);
                            composer.e0(secondClick);
                        }
                        bz.h((tf0) secondClick, null, false, null, null, yk2.j, composer, 1572864, 62);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 7:
                {
                    f92 draft = (f92) primary;
                    d21 session = (d21) secondary;
                    us0 itemScope = (us0) o;
                    ch0 composer = (ch0) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                        gf1 padding = new gf1(16.0F, 4.0F, 16.0F, 4.0F);
                        s90 spacing = new s90((byte) 1);
                        se arrangement = new se(8.0F, spacing);
                        // The | operator is used instead of || so that composer.h(session) still
                        // runs when composer.f(draft) already reports a change. Both checks happen
                        // on every pass.
                        boolean inputsChanged = composer.f(draft) | composer.h(session);
                        Object callback = composer.K();
                        if (inputsChanged || callback == empty) {
                            callback = new PairLambda(session, draft, (byte) 2);
                            composer.e0(callback);
                        }
                        ts0.c(null, null, padding, arrangement, null, null, false, null, (eg0) callback, composer, 24960,
                                491);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 8:
                {
                    m72 results = (m72) primary;
                    SearchService service = (SearchService) secondary;
                    us0 itemScope = (us0) o;
                    ch0 composer = (ch0) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    // Unlike variant 3, the task is attached even when results is empty.
                    if (composer.N(1 & changed, (changed & 0x11) != 16 ? true : zero != 0)) {
                        Integer size = results.size();
                        boolean serviceChanged = composer.h(service);
                        Object task = composer.K();
                        if (serviceChanged || task == empty) {
                            task = new PaginationTask(service, null, (byte) 2);
                            composer.e0(task);
                        }
                        bz.j((ig0) task, composer, size);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 9:
                {
                    Context context = (Context) secondary;
                    g81 state = (g81) primary;
                    yp columnScope = (yp) o;
                    ch0 composer = (ch0) o1;
                    int changed = (Integer) o2;
                    columnScope.getClass();
                    // Builds a column with a title, body text and a row of two buttons.
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        r51 columnModifier = d2.D(modifierCompanion, 16.0F);
                        xp columnPolicy = vp.a(d2.m, e2.s, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        jh1 locals = composer.l();
                        r51 materialized = l8.J(composer, columnModifier);
                        ss.c.getClass();
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        es setPolicy = e2.D;
                        bn2.h(setPolicy, composer, columnPolicy);
                        es setLocals = e2.C;
                        bn2.h(setLocals, composer, locals);
                        Integer compositeKey = hashCode;
                        es setKey = e2.E;
                        bn2.h(setKey, composer, compositeKey);
                        bn2.g(composer);
                        es setModifier = e2.B;
                        bn2.h(setModifier, composer, materialized);
                        rg2.b("No UnifiedPush distributor found", null, 0L, 0L, null, gf0.i, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 1572870, 0, 262078);
                        lh2 bodyStyle = ((ll2) composer.j(nl2.a)).l;
                        rg2.b("Fernly doesn't use Google. For instant, battery-friendly push install a UnifiedPush distributor such as ntfy (works with every Matrix server today), then come back here.",
                                d2.F(modifierCompanion, 0.0F, 8.0F, 1), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, bodyStyle, composer, 54, 0, 131068);
                        s90 spacing = new s90((byte) 1);
                        ov1 rowPolicy = nv1.a(new se(8.0F, spacing), e2.p, composer, 6);
                        int rowHash = Long.hashCode(composer.T);
                        jh1 rowLocals = composer.l();
                        r51 rowMaterialized = l8.J(composer, modifierCompanion);
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        bn2.h(setPolicy, composer, rowPolicy);
                        bn2.h(setLocals, composer, rowLocals);
                        fb0.s(rowHash, composer, setKey, composer);
                        bn2.h(setModifier, composer, rowMaterialized);
                        // The install click is rebuilt when context changes. The dismiss click
                        // below has no key and keeps the state seen on the first run.
                        boolean contextChanged = composer.h(context);
                        Object installClick = composer.K();
                        if (contextChanged || installClick == empty) {
                            installClick = new ContextLambda(context, (byte) 2);
                            composer.e0(installClick);
                        }
                        cd.f((tf0) installClick, null, false, null, null, null, null, wo0.x0, composer, 805306368,
                                510);
                        Object dismissClick = composer.K();
                        if (dismissClick == empty) {
                            dismissClick = new StateLambda(state, (byte) 19);
                            composer.e0(dismissClick);
                        }
                        cd.k((tf0) dismissClick, null, false, null, null, null, wo0.y0, composer, 805306374, 510);
                        // These close the row and then the column, matching the two Y calls above
                        // in reverse order.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 10:
                {
                    m72 results = (m72) secondary;
                    g81 state = (g81) primary;
                    us0 itemScope = (us0) o;
                    ch0 composer = (ch0) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                        Integer size = results.size();
                        Object task = composer.K();
                        // The task is cached with no key, so the PaginationTask keeps the state
                        // from the first run even if primary later differs.
                        if (task == empty) {
                            task = new PaginationTask(state, null, (byte) 7);
                            composer.e0(task);
                        }
                        bz.j((ig0) task, composer, size);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 11:
                {
                    ChatFilter filter = (ChatFilter) primary;
                    eg0 onSelect = (eg0) secondary;
                    us0 itemScope = (us0) o;
                    ch0 composer = (ch0) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        // "All chats" is shown as selected exactly when no filter is set.
                        boolean selected = filter == null;
                        boolean callbackChanged = composer.f(onSelect);
                        Object click = composer.K();
                        if (callbackChanged || click == empty) {
                            click = new CallbackLambda(onSelect, (byte) 3);
                            composer.e0(click);
                        }
                        ns0.k("All chats", selected, (tf0) click, xo0.h, composer, 3078);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            case 12:
                {
                    Spannable spannable = (Spannable) primary;
                    p8 paragraphHolder = (p8) secondary;
                    r82 spanStyle = (r82) o;
                    int start = (Integer) o1;
                    int end = (Integer) o2;
                    cc2 family = spanStyle.f;
                    gf0 styleWeight = spanStyle.c;
                    // Missing span attributes fall back to defaults: weight to gf0.g, font style
                    // to 0 and synthesis to 65535.
                    gf0 weight = styleWeight == null ? gf0.g : styleWeight;
                    ef0 fontStyle = spanStyle.d;
                    int fontStyleValue = fontStyle != null ? fontStyle.a : zero;
                    ff0 synthesis = spanStyle.e;
                    int synthesisValue = synthesis != null ? synthesis.a : 65535;
                    q8 paragraph = (q8) paragraphHolder.f;
                    jl2 result = ((re0) paragraph.e).b(family, weight, fontStyleValue, synthesisValue);
                    Typeface typeface;
                    // result is declared as jl2, so this branch runs only when result is null. It
                    // replaces paragraph.j with a new ie built from result and the old
                    // paragraph.j, then reads that new value's c.
                    if (!(result instanceof jl2)) {
                        ie previous = paragraph.j;
                        Object resolved = (paragraph.j = new ie(result, previous)).c;
                        resolved.getClass();
                        typeface = (Typeface) resolved;
                    } else {
                        Object value = result.e;
                        value.getClass();
                        typeface = (Typeface) value;
                    }
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at start or
                    // end is not covered by the span. The span covers start up to, but not
                    // including, end.
                    spannable.setSpan(new te0(typeface, (byte) 1), start, end, 33);
                    return unit;
                }
            case 13:
                {
                    h31 handler = (h31) primary;
                    j71 key = (j71) secondary;
                    r51 incoming = (r51) o;
                    ch0 composer = (ch0) o1;
                    ((Integer) o2).getClass();
                    // This group is closed by the p(false) just before the return. The body has no
                    // branch that skips either call.
                    composer.V(-102778667);
                    // scope and state are each created once, on the first run, and kept across
                    // runs.
                    Object cachedScope = composer.K();
                    if (cachedScope == empty) {
                        cachedScope = bz.t(composer);
                        composer.e0(cachedScope);
                    }
                    hx scope = (hx) cachedScope;
                    Object cachedState = composer.K();
                    if (cachedState == empty) {
                        cachedState = vs0.R(null);
                        composer.e0(cachedState);
                    }
                    g81 state = (g81) cachedState;
                    g81 latestHandler = vs0.U(handler, composer);
                    boolean keyChanged = composer.f(key);
                    Object effect = composer.K();
                    if (keyChanged || effect == empty) {
                        effect = new PairLambda(state, key, (byte) 15);
                        composer.e0(effect);
                    }
                    bz.e(key, (eg0) effect, composer);
                    // The gesture handler is rebuilt when scope, key or latestHandler changes. The
                    // | operator keeps all three checks running on every pass.
                    boolean inputsChanged = composer.h(scope) | composer.f(key) | composer.f(latestHandler);
                    Object gestureHandler = composer.K();
                    if (inputsChanged || gestureHandler == empty) {
                        gestureHandler = new GestureHandler(scope, state, key, latestHandler);
                        composer.e0(gestureHandler);
                    }
                    // This is the only variant whose return value is not unit; the caller receives
                    // this modifier.
                    r51 result = nb2.a(modifierCompanion, key, (PointerInputEventHandler) gestureHandler);
                    composer.p(false);
                    return result;
                }
            // This body runs for every variant value not listed above, not only for 14.
            default:
                {
                    m72 results = (m72) primary;
                    ThreadListService service = (ThreadListService) secondary;
                    us0 itemScope = (us0) o;
                    ch0 composer = (ch0) o1;
                    int changed = (Integer) o2;
                    itemScope.getClass();
                    if (composer.N(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                        Integer size = results.size();
                        boolean serviceChanged = composer.h(service);
                        Object task = composer.K();
                        if (serviceChanged || task == empty) {
                            task = new PaginationTask(service, null, (byte) 9);
                            composer.e0(task);
                        }
                        bz.j((ig0) task, composer, size);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
        }
    }

    /**
     * This constructor stores first in primary and second in secondary, the reverse of the
     * constructor above.
     */
    public ThreeArgLambda(Object first, Object second, byte variant) {
        this.variant = variant;
        primary = first;
        secondary = second;
    }
}
