/*
 * Renders one of eleven composable sections for a session, chosen by the kind byte fixed at
 * construction. invoke takes the Composer and a changed-flags Integer from the caller. It forwards
 * the stored owner, the callback and that composer to the matching section function, and always
 * returns Unit. Every branch passes updateChangedFlags(9) and does not derive flags from the
 * incoming Integer.
 */
package unnamed;

public final class ActionDispatcher implements Function2 {
    public final byte kind;
    public final MatrixSession owner;
    public final ErrorChannel callback;

    /**
     * The int argument is never stored. Only the byte selects behaviour, so two dispatchers that
     * differ only in that int act the same.
     */
    public ActionDispatcher(MatrixSession matrixSession, ErrorChannel errorChannel, int i, byte b) {
        this.kind = b;
        this.owner = matrixSession;
        this.callback = errorChannel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                SearchConstants.Header(this.owner, this.callback, composer, ResourceIds.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 1:
                SearchConstants.Body(this.owner, this.callback, composer, ResourceIds.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 2:
                SearchConstants.Footer(this.owner, this.callback, composer, ResourceIds.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 3:
                SessionSection.Content(this.owner, this.callback, composer, ResourceIds.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 4:
                SessionPanels.Panel(this.owner, this.callback, composer, ResourceIds.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 5:
                MatrixUtils.SessionSummary(this.owner, this.callback, composer, ResourceIds.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 6:
                SearchContent.Content(this.owner, this.callback, composer, ResourceIds.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 7:
                MathUtils.StatusRow(this.owner, this.callback, composer, ResourceIds.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 8:
                MathUtils.DetailsRow(this.owner, this.callback, composer, ResourceIds.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 9:
                MathUtils.InfoRow(this.owner, this.callback, composer, ResourceIds.updateChangedFlags(9));
                return Unit.INSTANCE;
            // Any kind outside 0 to 9, including a negative byte, falls through to the footer row.
            default:
                MathUtils.FooterRow(this.owner, this.callback, composer, ResourceIds.updateChangedFlags(9));
                return Unit.INSTANCE;
        }
    }
}
