/*
 * Joins a StateRegistry, built from restored values and a RegistryLambda over the parent, with a
 * SlotRenderer that draws per-key content. Provider registration, canBeSaved, consumeRestored and
 * the final map come from the registry, while rendering and clearing go to the saver. renderItem
 * draws a key's content through the saver and attaches a disposable effect for that key. toMap
 * first clears from the saver every key held in the restorer set, then returns the registry's map.
 */
package unnamed;

import java.util.Map;

public final class SaveableStateRegistry implements SaveableRegistry, SlotRenderer {
    public final SlotRenderer saver;
    public final ObjectSet restorer;
    public final StateRegistry registry;

    public SaveableStateRegistry(SaveableRegistry parent, Map restored, SlotRenderer saver) {
        this.registry = new StateRegistry(restored, new RegistryLambda(parent, (byte) 3));
        this.saver = saver;
        this.restorer = new ObjectSet();
    }

    @Override
    public final SessionStorage registerProvider(String key, Action2 valueProvider) {
        return registry.registerProvider(key, valueProvider);
    }

    @Override
    public final void renderItem(Object key, ComposableLambdaInvoker content, Composer composer, int flags) {
        composer.startRestartGroup(-858296452);
        int bitMask;
        // When the mask-6 bits of flags are zero, the caller gave no change state for key, so it
        // is computed here as 4 (changed) or 2 (unchanged). Masks 48 and 384 do the same for
        // content (32/16) and this (256/128).
        if ((flags & 6) == 0) {
            bitMask = (composer.changedInstance(key) ? 4 : 2) | flags;
        } else {
            bitMask = flags;
        }
        if ((flags & 48) == 0) {
            bitMask |= composer.changedInstance(content) ? 32 : 16;
        }

        if ((flags & 384) == 0) {
            bitMask |= composer.changedInstance(this) ? 256 : 128;
        }

        // 147 is 146 plus bit 0, and 146 is 2+16+128, meaning all three arguments are unchanged.
        // The second argument is false only when all three are unchanged and bit 0 is clear.
        if (composer.shouldExecute(bitMask & 1, (bitMask & 147) != 146)) {
            // 126 keeps bits 1 through 6, passing the key and content bits on and dropping bit 0
            // and the bits for this.
            saver.renderItem(key, content, composer, bitMask & 126);
            boolean dirty = composer.changedInstance(this) | composer.changedInstance(key);
            Object effect = composer.rememberedValue();
            // The effect is rebuilt when this or key changes, so DisposableEffect gets a KeyEffect
            // bound to the current registry and key.
            if (dirty || effect == EmptyHolder.EMPTY) {
                effect = new KeyEffect(this, key, (byte) 21);
                composer.updateRememberedValue(effect);
            }

            UiComponents.DisposableEffect(key, (ActionWithArg) effect, composer);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdateScope = composer.currentRecomposeScope();
        if (scopeUpdateScope != null) {
            // Stores ValueRestoreLambda, holding this, key, content and the original flags, as the
            // block that runs renderItem again on recomposition.
            scopeUpdateScope.updateBlock = new ValueRestoreLambda(this, key, content, flags, (byte) 7);
        }
    }

    @Override
    public final void clearItem(Object key) {
        saver.clearItem(key);
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return registry.canBeSaved(value);
    }

    @Override
    public final Map toMap() {
        ObjectSet set = restorer;
        Object[] keys = set.keys;
        long[] control = set.control;
        // Word index last is the final one visited, and every earlier word covers eight slots.
        int last = control.length - 2;
        if (last >= 0) {
            int index = 0;

            // walks the control bytes of the set, eight slots per word, and clears every occupied slot's key
            while (true) {
                long word = control[index];
                // The constant on the right is 0x8080808080808080 as a signed long. A byte keeps
                // its top bit in the left expression when bit 7 is set and bit 0 is clear, so a
                // word whose eight bytes all look like that is skipped.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // For index below last, ~(index - last) is non-negative and the shift gives 0,
                    // so 8 slots. At index == last, ~0 is -1 and the shift gives 1, so the final
                    // word covers 7 slots and the loop then breaks.
                    int slotCount = 8 - (~(index - last) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A low byte below 128 has bit 7 clear, which marks an occupied slot.
                        // Shifting by 8 moves to the next slot's byte.
                        if ((word & 0xffL) < 128L) {
                            // The slot's key sits at word index times 8 plus byte position. For
                            // example, word 2, byte 3 reads keys[19].
                            Object key = keys[(index << 3) + slot];
                            saver.clearItem(key);
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }

                if (index == last) {
                    break;
                }

                index++;
            }
        }
        // The registry map is read only after the clearing pass has run.
        return registry.toMap();
    }

    @Override
    public final Object consumeRestored(String key) {
        return registry.consumeRestored(key);
    }
}
