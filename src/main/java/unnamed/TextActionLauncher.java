/*
 * Five-argument function whose mode byte picks a path. Modes 0 and 1 run the same composable path,
 * which computes change bits for a scope holder, a value holder and content, then either renders
 * through ScopeContent.render or skips. Any other mode builds a PROCESS_TEXT intent for the
 * selected text and starts the resolved activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public final class TextActionLauncher implements Function5 {
    public final byte mode;

    public TextActionLauncher(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        switch (mode) {
            case 0: {
                ScopeHolderWrapper scopeRef = (ScopeHolderWrapper) first;
                ValueHolder selectable = (ValueHolder) second;
                Action2 content = (Action2) third;
                Composer composer = (Composer) fourth;
                int flags = (Integer) fifth;
                int dirty;
                if ((flags & 6) == 0) {
                    // If the caller gave no change bits for scopeRef (mask 6), they are computed
                    // here. Bit 8 of flags picks changedInstance, an identity check, over changed,
                    // and the result sets 4 for changed or 2 for unchanged.
                    dirty = flags | (((flags & 8) == 0 ? composer.changed(scopeRef) : composer.changedInstance(scopeRef)) ? 4 : 2);
                } else {
                    dirty = flags;
                }
                if ((flags & 48) == 0) {
                    // Same scheme for selectable, using mask 48, bit 64 and values 32/16.
                    dirty |= ((flags & 64) == 0 ? composer.changed(selectable) : composer.changedInstance(selectable)) ? 32 : 16;
                }
                if ((flags & 384) == 0) {
                    // content is always checked by identity, giving 256 or 128.
                    dirty |= composer.changedInstance(content) ? 256 : 128;
                }
                // 1170 is 2+16+128+1024 and 1171 adds bit 0. With flags 0 and all three unchanged,
                // dirty is 146, which differs from 1170, so the second argument is still true.
                if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
                    // 1022 keeps bits 1 through 9 and drops bit 0 before render.
                    ScopeContent.render((ScopeHolder) scopeRef, selectable, content, composer, dirty & 1022);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ScopeHolderWrapper scopeRef = (ScopeHolderWrapper) first;
                ValueHolder selectable = (ValueHolder) second;
                Action2 content = (Action2) third;
                Composer composer = (Composer) fourth;
                int flags = (Integer) fifth;
                int dirty;
                if ((flags & 6) == 0) {
                    dirty = flags | (((flags & 8) == 0 ? composer.changed(scopeRef) : composer.changedInstance(scopeRef)) ? 4 : 2);
                } else {
                    dirty = flags;
                }

                if ((flags & 48) == 0) {
                    dirty |= ((flags & 64) == 0 ? composer.changed(selectable) : composer.changedInstance(selectable)) ? 32 : 16;
                }

                if ((flags & 384) == 0) {
                    dirty |= composer.changedInstance(content) ? 256 : 128;
                }

                if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
                    ScopeContent.render((ScopeHolder) scopeRef, selectable, content, composer, dirty & 1022);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) first;
                ResolveInfo act = (ResolveInfo) second;
                boolean doesSupportReadOnly = (Boolean) third;
                CharSequence text = (CharSequence) fourth;
                long selection = ((TextRange) fifth).packedValue;
                // The packed selection is split through TextRange, so only the selected span is
                // sent, and an equal start and end give an empty string.
                String selectedText = text.subSequence(TextRange.start(selection), TextRange.end(selection)).toString();
                Intent processTextIntent = new Intent()
                    .setAction("android.intent.action.PROCESS_TEXT")
                    .setType("text/plain")
                    .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", doesSupportReadOnly);
                // setClassName makes the intent explicit for the resolved activity's package and
                // class, so no chooser appears. It returns the same intent object.
                Intent targetedShareIntent = processTextIntent.setClassName(act.activityInfo.packageName, act.activityInfo.name);
                targetedShareIntent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                context.startActivity(targetedShareIntent);
                return Unit.INSTANCE;
            }
        }
    }
}
