/*
 * Send handler for the room composer, run as a no-argument function reference to RoomScreen's
 * send. It reads the trimmed input, then edits the targeted event, replies to it, or sends a new
 * message. New messages have tracked mentions turned into links and the /me, /shrug and /plain
 * prefixes handled. Every path except empty input without an edit clears the text, mention map,
 * reply and target states, turns the enabled flag off and sets doneState to true.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.regex.Pattern;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.text.input.TextFieldValue;
import app.poppy.core.timeline.RoomTimeline;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import org.gallarel.rustcomponents.sdk.EventOrTransactionId;
import org.gallarel.rustcomponents.sdk.Mentions;

public final class SendMessageAction
extends FunctionReferenceImpl
implements Function0 {
    public final MutableState $enabledState$delegate;
    public final MutableState $replyState$delegate;
    public final MutableState $targetEventState$delegate;
    public final SnapshotStateMap $mentionMap;
    public final MutableState $doneState;
    public final MutableState $textState$delegate;
    public final RoomTimeline $timeline;

    public SendMessageAction(RoomTimeline roomTimeline,
    SnapshotStateMap mentionMap,
    MutableState state,
    MutableState state2,
    MutableState state3,
                      MutableState state4, MutableState state5){
        super(0, ThresholdDefaults.class, "send",
                "RoomScreen$send(Lapp/poppy/core/timeline/RoomTimeline;Landroidx/compose/runtime/snapshots/SnapshotStateMap;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V",
                0);
        this.$timeline = roomTimeline;
        this.$mentionMap = mentionMap;
        this.$textState$delegate = state;
        this.$targetEventState$delegate = state2;
        this.$enabledState$delegate = state3;
        this.$replyState$delegate = state4;
        this.$doneState = state5;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.$textState$delegate;
        String text = StringsKt.trim(((TextFieldValue)mutableState.getValue()).getText()).toString();
        MutableState targetState = this.$targetEventState$delegate;
        EventItem targetEvent = (EventItem)targetState.getValue();
        RoomTimeline timeline = this.$timeline;
        SnapshotStateMap mentionMap = this.$mentionMap;
        MutableState enabledState = this.$enabledState$delegate;
        MutableState replyState = this.$replyState$delegate;
        // Editing needs both a target and the enabled flag. The edit sends the trimmed text as
        // typed, without mention links or prefix handling, even when it is empty.
        if (targetEvent != null && ((Boolean)enabledState.getValue()).booleanValue()) {
            EventOrTransactionId eventActionKey = targetEvent.eventId;
            eventActionKey.getClass();
            text.getClass();
            timeline.launchAction(new EditMessageCoroutine(timeline, eventActionKey, text, null));
        } else {
            // Empty input with nothing to edit returns before the reset, so the reply and target
            // states are kept.
            if (text.length() == 0) {
                return Unit.INSTANCE;
            }
            // The LinkedHashSet keeps each user id once, in first-linked order, even when two
            // mention keys map to the same id.
            Collection mentioned = new LinkedHashSet();
            Iterator it = mentionMap.entrySet().iterator();
            String content = text;
            // Turn each known mention into a matrix.to markdown link
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                String mention = (String)entry.getKey();
                String userId = (String)entry.getValue();
                // Only the first case-sensitive occurrence of each key is linked, and a key absent
                // from the text adds no user id. Example: key "@Ann" in "hi @Ann" yields "hi
                // [Ann](" followed by the matrix.to prefix, the user id and ")".
                int idx = StringsKt.indexOf(content, mention, 0, false);
                if (idx < 0) {
                    continue;
                }
                // The label drops one leading @ and escapes square brackets, so a name containing
                // them cannot end the link text early.
                String label = StringsKt.replace(StringsKt.replace(StringsKt.removePrefix(mention, "@"), "[", "\\[", false), "]", "\\]", false);
                String before = content.substring(0, idx);
                String after = content.substring(mention.length() + idx);
                content = new StringBuilder().append(before).append("[").append(label).append("](https://matrix.to/#/").append(userId).append(")").append(after).toString();
                mentioned.add(userId);
            }
            Pattern regex = Pattern.compile("(^|\\s)@room\\b");
            regex.getClass();
            // Checked on the original text. "@room" must start the text or follow whitespace and
            // end at a word boundary, so "hi @room!" matches while "a@room" and "@rooms" do not.
            boolean mentionsRoom = regex.matcher(text).find();
            Mentions mentions = new Mentions(CollectionsKt.toList(mentioned), mentionsRoom);
            // A target without the enabled flag means a reply: content and mentions go to
            // ReplyMessageCoroutine, and the slash prefixes are not interpreted.
            if (targetEvent != null) {
                EventOrTransactionId eventActionKey = targetEvent.eventId;
                eventActionKey.getClass();
                timeline.launchAction(new ReplyMessageCoroutine(content, mentions, timeline, eventActionKey, null));
            } else if (content.startsWith("/me ")) {
                String body = StringsKt.removePrefix(content, "/me ");
                EventItem reply = (EventItem)replyState.getValue();
                String replyId = reply != null ? reply.uniqueId : null;
                timeline.launchAction(new SendMessageCoroutine(timeline, true, body, mentions, replyId, null));
            } else if (content.startsWith("/shrug")) {
                String body = StringsKt.trim(StringsKt.trim(StringsKt.removePrefix(content, "/shrug")).toString() + " \u00af\\\\\\_(\u30c4)\\_/\u00af")
                        .toString();
                EventItem reply = (EventItem)replyState.getValue();
                RoomTimeline.sendMessage(timeline, body, reply != null ? reply.uniqueId : null, mentions);
            } else if (content.startsWith("/plain ")) {
                String body = StringsKt.removePrefix(content, "/plain ");
                // Backslash-escapes each of * _ ` ~ [ ] # >, so "/plain a*b" sends "a\*b".
                Pattern markdown = Pattern.compile("([*_`~\\[\\]#>])");
                markdown.getClass();
                String matcher = markdown.matcher(body).replaceAll("\\\\$1");
                matcher.getClass();
                EventItem reply = (EventItem)replyState.getValue();
                RoomTimeline.sendMessage(timeline, matcher, reply != null ? reply.uniqueId : null, mentions);
            } else {
                EventItem reply = (EventItem)replyState.getValue();
                RoomTimeline.sendMessage(timeline, content, reply != null ? reply.uniqueId : null, mentions);
            }
        }
        // Reset after any send or edit; doneState is set last.
        mutableState.setValue(TimelineComposables.emptyText());
        mentionMap.clear();
        replyState.setValue(null);
        targetState.setValue(null);
        TimelineComposables.setFlag(enabledState, false);
        this.$doneState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
