/*
 * Keeps three int settings, capitalization, keyboard type and IME action, each with a sentinel
 * value meaning unset. toImeOptions builds ImeSettings and swaps each sentinel for a fallback.
 * Equality, hashing and the text form use only these three values.
 */
package unnamed;

/**
 * KeyboardOptions let you configure the software keyboard.
 */
public final class KeyboardOptions {
    public static final KeyboardOptions Default;
    public final int capitalization;
    public final int keyboardType;
    public final int imeAction;

    // Set bits of mask select the default for a value; capitalization is never taken from the arguments.
    public KeyboardOptions(int keyboardType, int imeAction, int mask) {
        // Bit 1 picks -1 over 3, bit 4 picks 0 over keyboardType, and bit 8 picks -1 over
        // imeAction. For example, KeyboardOptions(3, 5, 0) stores 3, 3 and 5.
        int capitalizationValue = (mask & 1) != 0 ? -1 : 3;
        int keyboardTypeValue = (mask & 4) != 0 ? 0 : keyboardType;
        int imeActionValue = (mask & 8) != 0 ? -1 : imeAction;
        this.capitalization = capitalizationValue;
        this.keyboardType = keyboardTypeValue;
        this.imeAction = imeActionValue;
    }

    public final ImeSettings toImeOptions(boolean singleLine) {
        Object companion = ImeSettings.DEFAULT;
        int capitalization = this.capitalization;
        CapitalizationValue capitalizationValue = new CapitalizationValue(capitalization);
        // -1 is the unset capitalization and becomes 0.
        if (capitalization == -1) {
            capitalizationValue = null;
        }
        int a0 = capitalizationValue != null ? capitalizationValue.value : 0;
        int keyboardType = this.keyboardType;
        KeyboardTypeValue keyboardTypeValue = new KeyboardTypeValue(keyboardType);
        ImeActionValue imeActionValue = null;
        // Keyboard type 0 is unset and becomes 1.
        if (keyboardType == 0) {
            keyboardTypeValue = null;
        }
        int a2 = keyboardTypeValue != null ? keyboardTypeValue.value : 1;
        int imeAction = this.imeAction;
        final ImeActionValue fl2 = new ImeActionValue(imeAction);
        // IME action -1 is unset and becomes 1.
        if (imeAction != -1) {
            imeActionValue = fl2;
        }
        int a3 = imeActionValue != null ? imeActionValue.value : 1;
        // The third argument is always true, and hint locales are always HintLocales.EMPTY.
        return new ImeSettings(singleLine, a0, true, a2, a3, HintLocales.EMPTY);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyboardOptions)) {
            return false;
        }
        final KeyboardOptions o2 = (KeyboardOptions) o;
        return this.capitalization == o2.capitalization && this.keyboardType == o2.keyboardType && this.imeAction == o2.imeAction;
    }

    @Override
    public final int hashCode() {
        // 961 and the 29791 below are 31 squared and 31 cubed.
        int hash = Integer.hashCode(this.capitalization) * 961;
        int withKeyboardType = ObjectUtils.mixHash(this.keyboardType, hash, 31);
        return ObjectUtils.mixHash(this.imeAction, withKeyboardType, 29791);
    }

    @Override
    public final String toString() {
        String capitalizationText = CapitalizationValue.describe(this.capitalization);
        String keyboardTypeText = KeyboardTypeValue.describe(this.keyboardType);
        String imeActionText = ImeActionValue.describe(this.imeAction);
        // Fields this class does not keep are always printed as null.
        return ObjectUtils.finish(ObjectUtils.concat("KeyboardOptions(capitalization=", capitalizationText, ", autoCorrectEnabled=null, keyboardType=", keyboardTypeText,
                ", imeAction="), imeActionText, ", platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)");
    }

    static {
        // Mask 127 sets bits 1, 4 and 8, so Default holds -1, 0 and -1. toImeOptions maps these to
        // capitalization 0, keyboard type 1 and IME action 1.
        Default = new KeyboardOptions(0, 0, 127);
    }
}
