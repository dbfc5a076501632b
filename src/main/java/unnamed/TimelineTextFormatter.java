/*
 * Turns chat timeline items into one-line preview text. describeTimelineItem is the entry point.
 * For message-like items it picks a label per kind, uses messagePreview for ordinary messages,
 * applies stripQuotePrefix to that preview and adds the sender prefix when asked. Every other item
 * goes to describeStateChange, which phrases membership, profile, room-state and call events
 * around the sender's name or returns null. Nothing is cached, and the only shared state is the
 * two compiled patterns.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import org.gallarel.rustcomponents.sdk.MembershipChange;
import org.gallarel.rustcomponents.sdk.MessageType;
import org.gallarel.rustcomponents.sdk.MsgLikeKind;
import org.gallarel.rustcomponents.sdk.OtherState;
import org.gallarel.rustcomponents.sdk.TimelineItemContent;

public abstract class TimelineTextFormatter {

    // A leading block of "> " quoted lines followed by a blank line.
    public static final Regex QUOTE_PATTERN = new Regex("^(> .*\\n)+\\n", RegexOption.MULTILINE);
    // A reply fallback block in HTML bodies (the pattern text was lost; reconstructed as the mx-reply element).
    public static final Regex HTML_CLEANUP_REGEX = new Regex("<mx-reply>.*?</mx-reply>", SetsKt.setOf(new RegexOption[]{RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE}));

    /**
     * Text and notice bodies pass through, and emotes get a "* " prefix. Media use their caption
     * when it is non-null and an emoji label otherwise; files fall back to an emoji plus the
     * filename. Only null triggers a label, so an image with caption "" returns "" and not "🖼
     * Photo".
     */
    public static String messagePreview(MessageType messageType) {
        if (messageType instanceof MessageType.Text m) {
            return m.getContent().getBody();
        } else if (messageType instanceof MessageType.Notice m) {
            return m.getContent().getBody();
        } else if (messageType instanceof MessageType.Emote m) {
            return HashMixer.concat("* ", m.getContent().getBody());
        } else if (messageType instanceof MessageType.Image m) {
            String caption = m.getContent().getCaption();
            return caption == null ? "🖼 Photo" : caption;
        } else if (messageType instanceof MessageType.Video m) {
            String caption = m.getContent().getCaption();
            return caption == null ? "🎬 Video" : caption;
        } else if (messageType instanceof MessageType.Audio m) {
            // A non-null voice field marks a voice message, and the caption is then not read, so a
            // captioned voice message still shows "🎤 Voice message".
            if (m.getContent().getVoice() == null) {
                String caption = m.getContent().getCaption();
                return caption == null ? "🎵 Audio" : caption;
            } else {
                return "🎤 Voice message";
            }
        } else if (messageType instanceof MessageType.File m) {
            String caption = m.getContent().getCaption();
            if (caption == null) {
                return HashMixer.concat("📎 ", m.getContent().getFilename());
            } else {
                return caption;
            }
        } else if (messageType instanceof MessageType.Gallery m) {
            // Unlike the captions above, the gallery body falls back to the label when it is empty
            // or whitespace only; for example, "  " gives "🖼 Gallery".
            String body = m.getContent().getBody();
            if (StringsKt.isBlank(body)) {
                return "🖼 Gallery";
            } else {
                return body;
            }
        } else if (messageType instanceof MessageType.Location) {
            return "📍 Location";
        } else if (messageType instanceof MessageType.Other m) {
            return m.getBody();
        } else {
            // Any subtype not listed above lands here.
            throw new NoWhenBranchMatchedException();
        }
    }
    /**
     * withSender adds the "sender: " prefix only to message-like items, so a text "hi" from sender
     * x gives "x: hi". State changes already name the sender inside the sentence and never get the
     * prefix. A state change with no description yields "" rather than null, so the result is
     * always a String.
     */
    public static String describeTimelineItem(TimelineItemContent timelineItemContent, String sender, boolean withSender) {
        if (timelineItemContent instanceof TimelineItemContent.MsgLike msgLike) {
            MsgLikeKind msgLikeKind = msgLike.getContent().getKind();

            String description;
            if (msgLikeKind instanceof MsgLikeKind.Message message) {
                // Quote stripping runs on the finished preview, so it never touches an emote,
                // whose preview starts with "* ". An image caption that starts with "> " is
                // stripped.
                description = stripQuotePrefix(messagePreview(message.getContent().getMsgType()));
            } else if (msgLikeKind instanceof MsgLikeKind.Sticker) {
                description = "Sticker";
            } else if (msgLikeKind instanceof MsgLikeKind.Poll poll) {
                description = HashMixer.concat("📊 ", poll.getQuestion());
            } else if (msgLikeKind instanceof MsgLikeKind.Redacted) {
                description = "Message deleted";
            } else if (msgLikeKind instanceof MsgLikeKind.UnableToDecrypt) {
                description = "🔒 Encrypted message";
            } else if (msgLikeKind instanceof MsgLikeKind.LiveLocation) {
                description = "📍 Live location";
            } else if (msgLikeKind instanceof MsgLikeKind.Other) {
                description = "Unsupported event";
            } else {
                throw new NoWhenBranchMatchedException();
            }

            if (withSender) {
                return TextUtil.concat(sender, ": ", description);
            } else {
                return description;
            }
        } else {
            String description = describeStateChange(timelineItemContent, sender);
            if (description == null) {
                return "";
            } else {
                return description;
            }
        }
    }
    /**
     * Returns a sentence for a membership, profile, room-state or call item, or null when the
     * change is not described. describeTimelineItem turns that null into "".
     */
    public static String describeStateChange(TimelineItemContent content, String sender) {
        if (content instanceof TimelineItemContent.RoomMembership membership) {
            String userDisplayName = membership.getUserDisplayName();
            if (userDisplayName == null) {
                // When the member has no display name, the raw user ID is used in the sentence
                // instead.
                userDisplayName = membership.getUserId();
            }

            MembershipChange change = membership.getChange();
            // A null change and any change without a case here both give null. The membership
            // reason then replaces that null, and the reason may itself be null.
            String string = change == null ? null : switch (change) {
                case JOINED -> userDisplayName + " joined";
                case LEFT -> userDisplayName + " left";
                case BANNED, KICKED_AND_BANNED -> TextUtil.concat(sender, " banned ", userDisplayName);
                case UNBANNED -> TextUtil.concat(sender, " unbanned ", userDisplayName);
                case KICKED -> TextUtil.concat(sender, " removed ", userDisplayName);
                case INVITED -> TextUtil.concat(sender, " invited ", userDisplayName);
                case INVITATION_ACCEPTED -> userDisplayName + " accepted the invite";
                case INVITATION_REJECTED -> userDisplayName + " declined the invite";
                case INVITATION_REVOKED ->
                        TextUtil.concat(sender, " revoked the invite for ", userDisplayName);
                case KNOCKED -> userDisplayName + " asked to join";
                case KNOCK_ACCEPTED -> new StringBuilder(sender).append(" let ").append(userDisplayName).append(" in").toString();
                case KNOCK_RETRACTED -> userDisplayName + " cancelled their request to join";
                case KNOCK_DENIED -> new StringBuilder(sender).append(" declined ").append(userDisplayName).append("'s request to join").toString();
                default -> null;
            };

            return string == null
                    ? membership.getReason()
                    : string;
        } else if (content instanceof TimelineItemContent.ProfileChange change) {
            // The order of checks matters. A rename needs both names present and different, a
            // first name needs only the new one, and the avatar is checked only when neither
            // applies. So a change that alters both name and avatar reports just the name, and
            // clearing a name (new null, old set) falls through to the avatar test.
            if (!Intrinsics.areEqual(change.getDisplayName(), change.getPrevDisplayName()) && change.getDisplayName() != null && change.getPrevDisplayName() != null) {
                return change.getPrevDisplayName() + " changed their name to " + change.getDisplayName();
            } else if (change.getDisplayName() != null && change.getPrevDisplayName() == null) {
                return TextUtil.concat(sender, " set their name to ", change.getDisplayName());
            } else if (!Intrinsics.areEqual(change.getAvatarUrl(), change.getPrevAvatarUrl())) {
                return sender.concat(" changed their avatar");
            } else {
                return null;
            }
        } else if (content instanceof TimelineItemContent.State state) {
            OtherState otherState = state.getContent();

            // The room-name case is tested first through the negated pattern. Both the name and
            // the topic treat null or whitespace-only values as removal, so a topic of "  " yields
            // the sender's name followed by " removed the topic".
            if (!(otherState instanceof OtherState.RoomName roomName)) {
                if (otherState instanceof OtherState.RoomTopic roomTopic) {
                    String topic = roomTopic.getTopic();
                    if (topic == null || StringsKt.isBlank(topic)) {
                        return sender.concat(" removed the topic");
                    } else {
                        String topic2 = roomTopic.getTopic();
                        return new StringBuilder(sender).append(" changed the topic to \"").append(topic2).append("\"").toString();
                    }
                } else if (otherState instanceof OtherState.RoomAvatar) {
                    return sender.concat(" changed the room avatar");
                } else if (otherState instanceof OtherState.RoomCreate) {
                    return sender.concat(" created the room");
                } else if (otherState instanceof OtherState.RoomEncryption) {
                    return "Messages are end-to-end encrypted";
                } else if (otherState instanceof OtherState.RoomTombstone) {
                    return "This room has been replaced";
                } else if (otherState instanceof OtherState.RoomJoinRules) {
                    return sender.concat(" changed who can join");
                } else if (otherState instanceof OtherState.RoomHistoryVisibility) {
                    return sender.concat(" changed history visibility");
                } else if (otherState instanceof OtherState.RoomPinnedEvents) {
                    return sender.concat(" changed the pinned messages");
                } else if (otherState instanceof OtherState.RoomCanonicalAlias) {
                    return sender.concat(" changed the room address");
                } else if (otherState instanceof OtherState.RoomPowerLevels) {
                    // Power-level changes return null, like unlisted state kinds, so
                    // describeTimelineItem shows them as an empty string.
                    return null;
                } else if (otherState instanceof OtherState.RoomThirdPartyInvite invite) {
                    String displayName = invite.getDisplayName();
                    // A third-party invite without a display name reads as the sender's name
                    // followed by " invited someone".
                    return TextUtil.concat(sender, " invited ", displayName == null ? "someone" : displayName);
                } else {
                    return null;
                }
            } else {
                String name = roomName.getName();
                if (name != null && !StringsKt.isBlank(name)) {
                    return TextUtil.concat(sender, " renamed the room to ", roomName.getName());
                } else {
                    return sender.concat(" removed the room name");
                }
            }
        } else if (content instanceof TimelineItemContent.RtcNotification) {
            // Both call kinds produce the same sentence.
            return sender.concat(" started a call");
        } else if (content instanceof TimelineItemContent.CallInvite) {
            return sender.concat(" started a call");
        } else {
            return null;
        }
    }

    /**
     * Only input that begins with "> " is run through QUOTE_PATTERN, and replaceFirst removes only
     * the first match, so "> a\n\nhi" becomes "hi". Because of MULTILINE, ^ can match at any line
     * start: in "> a\nb\n> c\n\nd" the opening line has no blank line after it, so the later block
     * is removed and the result is "> a\nb\nd". A quote with no blank line after it, such as ">
     * a", is returned unchanged.
     */
    public static String stripQuotePrefix(String input) {
        return input.startsWith("> ") ? QUOTE_PATTERN.toPattern().matcher(input).replaceFirst("") : input;
    }

}
