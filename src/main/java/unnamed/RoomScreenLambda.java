/*
 * Restart lambda that re-runs RoomTextField.render with the label, placeholder, text, elevation,
 * text style, modifier and flags captured when it was created.
 */
package unnamed;

public final class RoomScreenLambda implements Function2 {
	public final String label;
	public final String placeholder;
	public final String text;
	public final float elevation;
	public final LayoutResolver textStyle;
	public final Modifier modifier;
	public final int flags;

	public RoomScreenLambda(String label, String placeholder, String text, float elevation, LayoutResolver textStyle, Modifier modifier, int flags) {
		this.label = label;
		this.placeholder = placeholder;
		this.text = text;
		this.elevation = elevation;
		this.textStyle = textStyle;
		this.modifier = modifier;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composer, Object changedInt) {
		Composer composer2 = (Composer) composer;
		((Integer) changedInt).intValue();
		// Bit 0 is set before updateChangedFlags. In this document, bit 0 of a changed mask is
		// what shouldExecute receives as its first argument.
		int newFlags = ResourceIds.updateChangedFlags(this.flags | 1);
		RoomTextField.render(this.label, this.placeholder, this.text, this.elevation, this.textStyle, this.modifier, composer2, newFlags);
		return Unit.INSTANCE;
	}
}
