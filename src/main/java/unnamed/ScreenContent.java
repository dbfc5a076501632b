package unnamed;

import android.content.Context;

/**
 * Composable body for the screen: a top bar with title and actions, plus a progress indicator
 * while visibleState is true.
 */
public final class ScreenContent implements ig0 {
    public final ErrorChannel callback;
    public final boolean isSelected;
    public final hx scope;
    public final MatrixSession viewModel;
    public final Context context;
    public final g81 visibleState;

    public ScreenContent(ErrorChannel callback, boolean isSelected, hx scope, MatrixSession viewModel, Context context, g81 visibleState) {
        this.callback = callback;
        this.isSelected = isSelected;
        this.scope = scope;
        this.viewModel = viewModel;
        this.context = context;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ch composer2 = (ch)composer;
        int intValue = (Integer)changed;
        // The body is emitted only when composer2.N accepts the low bits of changed; otherwise Q()
        // is called and nothing is emitted.
        if (composer2.N(intValue & 1, (intValue & 3) != 2)) {
            xp xp = vp.a(d2.m, e2.s, composer2, 0);
            int hashCode = Long.hashCode(composer2.T);
            jh1 jh = composer2.l();
            r51 r = l8.J(composer2, o51.b);
            ss.c.getClass();
            composer2.Y();
            // Y() is followed by exactly one of k or h0, chosen by S.
            if (composer2.S) {
                composer2.k(wr0.T);
            } else {
                composer2.h0();
            }

            // Keep this order: D, C, E, then g, then B.
            bn2.h(e2.D, composer2, xp);
            bn2.h(e2.C, composer2, jh);
            Integer integer = hashCode;
            bn2.h(e2.E, composer2, integer);
            bn2.g(composer2);
            bn2.h(e2.B, composer2, r);
            ee.b(
                    ot2.h,
                    null,
                    ma.R(
                            128655886,
                            new TitleContent(this.callback, (byte) 6),
                            composer2
                    ),
                    ma.R(
                            1773986551,
                            new ScreenActions(this.isSelected, this.scope, this.viewModel, this.context),
                            composer2
                    ),
                    0.0f,
                    null,
                    null,
                    null,
                    composer2,
                    3462,
                    242
            );

            // Progress bar while the state is set
            if ( (Boolean)this.visibleState.getValue()) {
                // Each branch calls V with its own constant before the shared p(false) below, so
                // both branches must keep exactly one V call.
                composer2.V(-1031676616);
                zl1.c(w52.a, 0L, 0L, 0, 0.0f, composer2, 6);
            } else {
                composer2.V(-1917157894);
            }

            composer2.p(false);
            composer2.p(true);
        } else {
            composer2.Q();
        }
        return em2.a;
    }
}
