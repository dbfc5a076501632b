/*
 * Runs one of three composable content behaviors, chosen by a mode byte fixed at construction.
 * Modes 0 and 1 hand the state and content to ChannelFactory.d and ClientCalls.g. Any other mode,
 * which the two-argument constructor always picks, first draws the content. Then, when the state
 * reports an active selection whose ends xo0.n does not match, it adds a start handle and an end
 * handle for it. Every branch returns em2.a.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

public final class ContentSlotLambda implements ig0 {
    /**
     * Selects the branch in invoke; values other than 0 and 1 take the default branch.
     */
    public final byte mode;
    public final ComposableLambdaInvoker content;
    public final ContentState state;

    public ContentSlotLambda(ComposableLambdaInvoker content, ContentState state) {
        this.mode = 2;
        this.content = content;
        this.state = state;
    }

    public ContentSlotLambda(ContentState contentState, ComposableLambdaInvoker composableLambdaInvoker, int i, byte b) {
        this.mode = b;
        this.state = contentState;
        this.content = composableLambdaInvoker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        ContentState contentState = this.state;
        ComposableLambdaInvoker content = this.content;
        switch (b) {
            case 0:
                ch0 composer2 = (ch0) obj;
                ((Integer) obj2).getClass();
                ChannelFactory.d(contentState, content, composer2, ResourceIds.R(49));
                return em2.a;
            case 1:
                ch0 composer3 = (ch0) obj;
                ((Integer) obj2).getClass();
                ClientCalls.g(contentState, content, composer3, ResourceIds.R(49));
                return em2.a;
            default:
                ch0 composer4 = (ch0) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                // The low bits of the integer argument decide through N whether the body runs.
                // When it does not, Q is called instead and nothing is drawn.
                if (composer4.N(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    content.invoke(composer4, Integer.valueOf(0));
                    // Handles appear only when j() holds, the m flag is true, a selection exists
                    // and xo0.n returns false for its a and b ends.
                    if (contentState.j() && ((Boolean) contentState.m.getValue()).booleanValue()) {
                        RangeSelection rangeSelectionI = contentState.i();
                        if (rangeSelectionI != null && !xo0.n(rangeSelectionI.a, rangeSelectionI.b)) {
                            // Each V call below is matched by a p(false) on the same path. The
                            // handle path makes three of each and the null path two, so keep them
                            // paired when editing.
                            composer4.V(1202520707);
                            RangeSelection rangeSelectionI2 = contentState.i();
                            // i() is read again here and may differ from the earlier read; a null
                            // result closes without drawing any handle.
                            if (rangeSelectionI2 == null) {
                                composer4.V(-1376563746);
                                composer4.p(false);
                            } else {
                                composer4.V(-1376563745);
                                composer4.V(1202522235);
                                // Iterates TRUE then FALSE, so the start handle is built before
                                // the end handle.
                                List listG = ListUtils.G(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                                int size = listG.size();
                                for (int i4 = 0; i4 < size; i4++) {
                                    boolean isStartHandle = ((Boolean) listG.get(i4)).booleanValue();
                                    boolean changed = composer4.g(isStartHandle);
                                    Object remembered = composer4.K();
                                    // The object read back through K is reused unless g reports
                                    // that isStartHandle changed or the slot still holds
                                    // EmptyMarker.a. In that case a new object is built and stored
                                    // with e0, and the same guard protects each remembered object
                                    // below.
                                    if (changed || remembered == EmptyMarker.a) {
                                        remembered = new HandleStateHolder(isStartHandle, contentState);
                                        composer4.e0(remembered);
                                    }
                                    de2 handleState = (de2) remembered;
                                    boolean changed2 = composer4.g(isStartHandle);
                                    Object remembered2 = composer4.K();
                                    if (changed2 || remembered2 == EmptyMarker.a) {
                                        remembered2 = isStartHandle ? new HandleModifier(contentState, (byte) 0) : new HandleModifier(contentState, (byte) 1);
                                        composer4.e0(remembered2);
                                    }
                                    ComposeFunction0 composeFunction0 = (ComposeFunction0) remembered2;
                                    // The start handle takes its swatch from the selection's a
                                    // end, and the end handle from its b end.
                                    ColorSwatch colorSwatch = isStartHandle ? rangeSelectionI2.a.a : rangeSelectionI2.b.a;
                                    float lineHeight;
                                    // The height passed to x9.g comes from gt0.s on the anchor's
                                    // layout at the anchor offset. It falls back to 0 when the
                                    // selection, its selectable or the layout is missing.
                                    if (isStartHandle) {
                                        RangeSelection rangeSelectionI3 = contentState.i();
                                        if (rangeSelectionI3 != null) {
                                            k02 anchor = rangeSelectionI3.a;
                                            d71 selectable = contentState.e(anchor);
                                            if (selectable != null) {
                                                int offset = anchor.b;
                                                ug2 layout = (ug2) selectable.c.invoke();
                                                lineHeight = layout != null ? gt0.s(layout, offset) : 0.0f;
                                            } else {
                                                lineHeight = 0.0f;
                                            }
                                        } else {
                                            lineHeight = 0.0f;
                                        }
                                    } else {
                                        RangeSelection rangeSelectionI4 = contentState.i();
                                        if (rangeSelectionI4 != null) {
                                            k02 anchor = rangeSelectionI4.b;
                                            d71 selectable = contentState.e(anchor);
                                            if (selectable != null) {
                                                int offset = anchor.b;
                                                ug2 layout = (ug2) selectable.c.invoke();
                                                lineHeight = layout != null ? gt0.s(layout, offset) : 0.0f;
                                            } else {
                                                lineHeight = 0.0f;
                                            }
                                        } else {
                                            lineHeight = 0.0f;
                                        }
                                    }
                                    ValueHolder valueHolder = new ValueHolder(composeFunction0);
                                    boolean z = rangeSelectionI2.c;
                                    // The pointer handler is keyed on handleState, so it is
                                    // rebuilt only when a different holder came back above.
                                    boolean changed3 = composer4.h(handleState);
                                    Object remembered3 = composer4.K();
                                    if (changed3 || remembered3 == EmptyMarker.a) {
                                        remembered3 = new PointerInputHandler(handleState, (byte) 0);
                                        composer4.e0(remembered3);
                                    }
                                    PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) remembered3;
                                    // Draws one handle from the remembered state, the swatch, the
                                    // selection's c flag, the computed height and a pointer
                                    // modifier built from handleState and the handler.
                                    x9.g(valueHolder, isStartHandle, colorSwatch, z, 0L, lineHeight, PointerModifier.a(PointerDefaults.b, handleState, pointerInputEventHandler), composer4, 0);
                                }
                                composer4.p(false);
                                composer4.p(false);
                            }
                            composer4.p(false);
                            return em2.a;
                        }
                    }
                    // Reached when any selection check fails; V and p(false) run back to back with
                    // their own key.
                    composer4.V(-1374590254);
                    composer4.p(false);
                } else {
                    composer4.Q();
                }
                return em2.a;
        }
    }
}
