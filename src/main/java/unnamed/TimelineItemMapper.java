/*
 * Turns one SDK timeline item into a UI list model, or into null when the item is skipped. Virtual
 * items are handled first and become a date label, a spacer or an empty marker. Message-like
 * events become an EventItem that carries a typed MessageContent together with its reply preview,
 * send state, reactions, thread count and receipt count. Any other event content goes through
 * TimelineTextFormatter.describeStateChange and becomes a ListItemLabel tagged with a
 * StateChangeType. The only state is the current user id fixed at construction, which drives
 * mention detection, the poll own-vote flags and the reaction ownership flags.
 */
package unnamed;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.UShort;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.gallarel.rustcomponents.sdk.AudioInfo;
import org.gallarel.rustcomponents.sdk.EmbeddedEventDetails;
import org.gallarel.rustcomponents.sdk.EventOrTransactionId;
import org.gallarel.rustcomponents.sdk.EventSendState;
import org.gallarel.rustcomponents.sdk.EventTimelineItem;
import org.gallarel.rustcomponents.sdk.FileInfo;
import org.gallarel.rustcomponents.sdk.FormattedBody;
import org.gallarel.rustcomponents.sdk.GalleryItemType;
import org.gallarel.rustcomponents.sdk.ImageInfo;
import org.gallarel.rustcomponents.sdk.InReplyToDetails;
import org.gallarel.rustcomponents.sdk.MediaSource;
import org.gallarel.rustcomponents.sdk.MembershipChange;
import org.gallarel.rustcomponents.sdk.Mentions;
import org.gallarel.rustcomponents.sdk.MessageFormat;
import org.gallarel.rustcomponents.sdk.MessageType;
import org.gallarel.rustcomponents.sdk.MsgLikeContent;
import org.gallarel.rustcomponents.sdk.MsgLikeKind;
import org.gallarel.rustcomponents.sdk.PollAnswer;
import org.gallarel.rustcomponents.sdk.PollKind;
import org.gallarel.rustcomponents.sdk.Reaction;
import org.gallarel.rustcomponents.sdk.ReactionSenderData;
import org.gallarel.rustcomponents.sdk.ThreadSummary;
import org.gallarel.rustcomponents.sdk.TimelineItem;
import org.gallarel.rustcomponents.sdk.TimelineItemContent;
import org.gallarel.rustcomponents.sdk.UnstableAudioDetailsContent;
import org.gallarel.rustcomponents.sdk.VideoInfo;
import org.gallarel.rustcomponents.sdk.VirtualTimelineItem;

// Converts SDK timeline items into TimelineListItem models
public final class TimelineItemMapper {
    /**
     * User id that mentions, poll voter lists and reaction senders are compared against; it is set
     * once, so every result of this mapper is relative to this one user.
     */
    public final String currentUserId;

    public TimelineItemMapper(String currentUserId) {
        // getClass() on a null argument throws NullPointerException, so a mapper can never be
        // built without a user id.
        currentUserId.getClass();
        this.currentUserId = currentUserId;
    }

    // Maps day separators, state events, and message events
    // Returns null for items that are skipped (hidden state, other kinds)
    public final TimelineListItem mapTimelineItem(TimelineItem item) {
        // Same null guard for the item: a null item fails here instead of partway through the
        // mapping.
        item.getClass();
        // This unique id becomes the id of whatever list item is returned, whether virtual,
        // message or state label.
        String id = item.uniqueId().getId();
        // asVirtual is checked before asEvent, and every virtual branch returns or throws, so
        // event handling is never reached for a virtual item.
        VirtualTimelineItem virtualItem = item.asVirtual();

        // Virtual items
        if (virtualItem != null) {
            // Day separator
            if (virtualItem instanceof VirtualTimelineItem.DateDivider) {
                VirtualTimelineItem.DateDivider divider =
                        (VirtualTimelineItem.DateDivider) virtualItem;
                // The divider timestamp is passed on exactly as the SDK getter returns it; no
                // formatting happens here.
                return new TextListItem(id, divider.getTs_s_VKNKU());
            } else if (virtualItem instanceof VirtualTimelineItem.ReadMarker) {
                // Read marker
                return new SpacerListItem(id);
            } else if (virtualItem instanceof VirtualTimelineItem.TimelineStart) {
                // Timeline start
                return new ListItemEmpty(id);
            } else {
                // A virtual subtype not listed above throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
        }

        // Event items
        EventTimelineItem eventItem = item.asEvent();
        if (eventItem != null) {
            // When the profile yields no display name, the raw sender id is used instead. This
            // resolved name feeds both the EventItem and the state-change text.
            String displayName = ProfileDetailsUtils.displayNameOf(eventItem.getSenderProfile());
            String resolvedDisplayName = displayName != null ? displayName : eventItem.getSender();

            // A MsgLike content leads to an EventItem; any other content falls through to the
            // state-change text path further down.
            TimelineItemContent content = eventItem.getContent();

            // MsgLike Content
            if (content instanceof TimelineItemContent.MsgLike) {
                MsgLikeContent msgLike = ((TimelineItemContent.MsgLike) content).getContent();
                MsgLikeKind kind = msgLike.getKind();

                // Only the Message kind can set this, so stickers, polls, redactions and the other
                // kinds never produce a mention flag.
                boolean mentionsCurrentUser = false;

                MessageContent messageContent = null;
                // Boxed on purpose. Every branch below that does not return or throw assigns it,
                // so the unboxing after the kind chain never sees null.
                Boolean edited = null;

                if (kind instanceof MsgLikeKind.Message) {
                    MsgLikeKind.Message messageKind = (MsgLikeKind.Message) kind;
                    Mentions mentions = messageKind.getContent().getMentions();
                    // With mention metadata, the user counts as mentioned on a room-wide mention
                    // or when their id is in the list. Without metadata, a case-sensitive
                    // substring search of the body is used. For example, id "u1" and body "ping
                    // u1" gives true.
                    mentionsCurrentUser =
                            ((mentions != null) ? (mentions.getRoom() || mentions.getUserIds().contains(this.currentUserId)) : StringsKt.contains(messageKind.getContent().getBody(), this.currentUserId, false));
                    MessageType msgType = messageKind.getContent().getMsgType();

                    // text
                    if (msgType instanceof MessageType.Text) {
                        MessageType.Text textMessage = (MessageType.Text) msgType;
                        // Only Text bodies go through stripQuotePrefix; Notice and Emote bodies
                        // are kept as sent.
                        String resolvedPlain = TimelineTextFormatter.stripQuotePrefix(textMessage.getContent().getBody());

                        FormattedBody resolvedFormatted = textMessage.getContent().getFormatted();
                        // A formatted body is kept only when its format is Html; any other format
                        // leaves the html side null.
                        FormattedBody resolvedHtml = (resolvedFormatted != null) ? resolvedFormatted.getFormat() instanceof MessageFormat.Html ? resolvedFormatted : null : null;

                        String htmlBody = (resolvedHtml != null) ? resolvedHtml.getBody() : null;
                        // Every match of HTML_CLEANUP_REGEX is removed from the html body; if
                        // there is no Html body, the cleaned result stays null.
                        String cleanedHtml = (htmlBody != null) ? TimelineTextFormatter.HTML_CLEANUP_REGEX.toPattern().matcher(htmlBody).replaceAll("") : null;

                        // The emoji-only flag starts false here; for NORMAL style it is recomputed
                        // from the lazy provider once the event fields have been read.
                        messageContent = new TextMessageContent(resolvedPlain, cleanedHtml, MessageStyle.NORMAL, false);
                    } else if (msgType instanceof MessageType.Notice) {
                        MessageType.Notice noticeMessage = (MessageType.Notice) msgType;
                        String resolvedPlain = noticeMessage.getContent().getBody();

                        FormattedBody resolvedFormatted = noticeMessage.getContent().getFormatted();
                        FormattedBody resolvedHtml = (resolvedFormatted != null) ? resolvedFormatted.getFormat() instanceof MessageFormat.Html ? resolvedFormatted : null : null;

                        String htmlBody = (resolvedHtml != null) ? resolvedHtml.getBody() : null;
                        String cleanedHtml = (htmlBody != null) ? TimelineTextFormatter.HTML_CLEANUP_REGEX.toPattern().matcher(htmlBody).replaceAll("") : null;

                        // Notices use the same body and html handling as Text except that the
                        // quote-prefix step is skipped, and they are tagged NOTICE.
                        messageContent = new TextMessageContent(resolvedPlain, cleanedHtml, MessageStyle.NOTICE, false);
                    } else if (msgType instanceof MessageType.Emote) {
                        MessageType.Emote emoteMessage = (MessageType.Emote) msgType;
                        String resolvedPlain = emoteMessage.getContent().getBody();

                        FormattedBody resolvedFormatted = emoteMessage.getContent().getFormatted();
                        // The emote Html body is taken as is; HTML_CLEANUP_REGEX is not applied in
                        // this branch.
                        String resolvedHtml = (resolvedFormatted != null) ? (resolvedFormatted.getFormat() instanceof MessageFormat.Html ? resolvedFormatted : null) != null ? resolvedFormatted.getBody() : null : null;

                        messageContent = new TextMessageContent(resolvedPlain, resolvedHtml, MessageStyle.EMOTE, false);
                    } else if (msgType instanceof MessageType.Image) {
                        MessageType.Image imageMessage = (MessageType.Image) msgType;
                        // The display caption prefers the caption and falls back to the filename.
                        // The raw caption, which is null when absent, is passed separately as
                        // caption2.
                        String caption = ((imageMessage.getContent().getCaption() != null) ? imageMessage.getContent().getCaption() : imageMessage.getContent().getFilename());
                        MediaSource source = imageMessage.getContent().getSource();

                        ImageInfo imageInfo = imageMessage.getContent().getInfo();
                        // Each info field is read behind its own null check on getInfo(), so an
                        // image without info still maps, with null sources and a null mime type.
                        MediaSource thumbnailSource = imageInfo != null ? imageInfo.getThumbnailSource() : null;

                        ImageInfo imageInfo2 = imageMessage.getContent().getInfo();
                        // The width is 0 when the info or the width is missing; otherwise the
                        // unsigned value from UnsignedValues.of is narrowed with an int cast. The
                        // height below follows the same rule.
                        int width = imageInfo2 != null ? (imageInfo2.getWidth_6VbMDqA() != null) ? (int) UnsignedValues.of(imageInfo2.getWidth_6VbMDqA()) : 0 : 0;

                        ImageInfo imageInfo3 = imageMessage.getContent().getInfo();
                        int height = imageInfo3 != null ? (imageInfo3.getHeight_6VbMDqA() != null) ? (int) UnsignedValues.of(imageInfo3.getHeight_6VbMDqA()) : 0 : 0;

                        ImageInfo imageInfo4 = imageMessage.getContent().getInfo();
                        String mimeType = imageInfo4 != null ? imageInfo4.getMimetype() : null;
                        String filename = imageMessage.getContent().getFilename();
                        String caption2 = imageMessage.getContent().getCaption();

                        // Images are mapped into ImageMessage, the same model that stickers use
                        // further down.
                        messageContent = new ImageMessage(caption, source, thumbnailSource, width, height, mimeType, filename, caption2, 128);
                    } else if (msgType instanceof MessageType.Video) {
                        MessageType.Video videoMessage = (MessageType.Video) msgType;
                        String caption = ((videoMessage.getContent().getCaption() != null) ? videoMessage.getContent().getCaption() : videoMessage.getContent().getFilename());
                        MediaSource source = videoMessage.getContent().getSource();

                        VideoInfo videoInfo = videoMessage.getContent().getInfo();
                        MediaSource thumbnailSource = videoInfo != null ? videoInfo.getThumbnailSource() : null;

                        VideoInfo videoInfo2 = videoMessage.getContent().getInfo();
                        int width = videoInfo2 != null ? (videoInfo2.getWidth_6VbMDqA() != null) ? (int) UnsignedValues.of(videoInfo2.getWidth_6VbMDqA()) : 0 : 0;

                        VideoInfo videoInfo3 = videoMessage.getContent().getInfo();
                        int height = videoInfo3 != null ? (videoInfo3.getHeight_6VbMDqA() != null) ? (int) UnsignedValues.of(videoInfo3.getHeight_6VbMDqA()) : 0 : 0;

                        VideoInfo videoInfo4 = videoMessage.getContent().getInfo();
                        // The duration is 0 ms when the info or its duration is absent.
                        long durationMillis = videoInfo4 != null ? (videoInfo4.getDuration() != null) ? videoInfo4.getDuration().toMillis() : 0L : 0L;

                        VideoInfo videoInfo5 = videoMessage.getContent().getInfo();
                        String mimeType = videoInfo5 != null ? videoInfo5.getMimetype() : null;

                        String filename2 = videoMessage.getContent().getFilename();
                        String caption2 = videoMessage.getContent().getCaption();

                        // Video is mapped into ImageMessageContent, which takes the same fields as
                        // an image plus the duration in milliseconds.
                        messageContent = new ImageMessageContent(caption, source, thumbnailSource, width, height, durationMillis, mimeType, filename2, caption2);
                    } else if (msgType instanceof MessageType.Audio) {
                        MessageType.Audio audioMessage = (MessageType.Audio) msgType;
                        // As with images, the caption falls back to the filename for display.
                        String caption = ((audioMessage.getContent().getCaption() != null) ? audioMessage.getContent().getCaption() : audioMessage.getContent().getFilename());
                        MediaSource source = audioMessage.getContent().getSource();

                        AudioInfo audioInfo = audioMessage.getContent().getInfo();
                        String mimeType = audioInfo != null ? audioInfo.getMimetype() : null;

                        String filename3 = audioMessage.getContent().getFilename();
                        // Marks a voice message whenever the voice field is present at all,
                        // whatever it contains.
                        boolean isVoice = audioMessage.getContent().getVoice() != null;

                        UnstableAudioDetailsContent audioDetails = audioMessage.getContent().getAudio();
                        Iterable waveformSources = audioDetails != null ? audioDetails.getWaveform() : null;
                        List waveform;

                        if (waveformSources != null) {
                            Iterable collection = waveformSources;
                            // The destination list is presized to the number of waveform samples.
                            int it = ListCopyKt.collectionSize(waveformSources);
                            Collection destination = new ArrayList<>(it);

                            // Unsigned 16-bit samples scaled to 0..1
                            for (Object next : collection) {
                                UShort sample = (UShort) next;
                                // Each sample is masked to its low 16 bits, divided by 1024 and
                                // clamped. For example, 512 becomes 0.5, 256 becomes 0.25, and
                                // 1024 or anything larger becomes 1.0.
                                destination.add(RangesKt.coerceIn((float) (UnsignedValues.of(sample) & 0xffff) / 1024.0F, 0.0F, 1.0F));
                            }

                            waveform = (List) destination;
                        } else {
                            waveform = null;
                        }

                        // A missing waveform turns into an empty list, so the audio model never
                        // receives a null amplitude list.
                        List amplitudeLevels = waveform == null ? CollectionsKt.emptyList() : waveform;
                        // Despite the variable name, this holds the raw caption, which is null
                        // when absent, and it becomes the last constructor argument.
                        String filename2 = audioMessage.getContent().getCaption();

                        AudioInfo audioInfo2 = audioMessage.getContent().getInfo();
                        Duration duration = audioInfo2 != null ? audioInfo2.getDuration() : null;

                        // The duration comes from the audio info first; only when that is missing
                        // is the duration in the audio details used.
                        if (duration == null) {
                            duration = ((audioMessage.getContent().getAudio() != null) ? audioMessage.getContent().getAudio().getDuration() : null);
                        }

                        // If neither source has a duration, it becomes 0 ms.
                        long durationMillis = duration != null ? duration.toMillis() : 0L;
                        messageContent = new AudioMessageContent(caption, source, durationMillis, mimeType, filename3, isVoice, amplitudeLevels, filename2);
                    } else if (msgType instanceof MessageType.File) {
                        MessageType.File fileMessage = (MessageType.File) msgType;
                        String caption = fileMessage.getContent().getCaption() != null ? fileMessage.getContent().getCaption() : fileMessage.getContent().getFilename();
                        MediaSource source = fileMessage.getContent().getSource();

                        FileInfo fileInfo = fileMessage.getContent().getInfo();
                        // The file size is 0 when the info or its size is missing.
                        long sizeBytes = fileInfo != null ? (fileInfo.getSize_6VbMDqA() != null) ? UnsignedValues.of(fileInfo.getSize_6VbMDqA()) : 0L : 0L;

                        FileInfo fileInfo2 = fileMessage.getContent().getInfo();
                        String mimeType = fileInfo2 != null ? fileInfo2.getMimetype() : null;
                        String fileName = fileMessage.getContent().getFilename();
                        String fileCaption = fileMessage.getContent().getCaption();

                        messageContent = new FileContent(caption, source, sizeBytes, mimeType, fileName, fileCaption);
                    } else if (msgType instanceof MessageType.Gallery) {
                        MessageType.Gallery galleryMessage = (MessageType.Gallery) msgType;
                        String galleryBody = galleryMessage.getContent().getBody();
                        // The caption is the body again, reduced to null when isBlank is true,
                        // meaning empty or whitespace-only.
                        String galleryCaption = galleryMessage.getContent().getBody();

                        if (StringsKt.isBlank(galleryCaption)) {
                            galleryCaption = null;
                        }

                        List galleryItems = new ArrayList<>();

                        // Items keep their order. Item types other than Image and Video leave
                        // galleryItem null and are dropped.
                        for (GalleryItemType itemSource : galleryMessage.getContent().getItemtypes()) {
                            GalleryItem galleryItem = null;

                            if (itemSource instanceof GalleryItemType.Image) {
                                GalleryItemType.Image imageItem = (GalleryItemType.Image) itemSource;
                                MediaSource source = imageItem.getContent().getSource();

                                ImageInfo imageInfo = imageItem.getContent().getInfo();
                                MediaSource thumbnailSource = imageInfo != null ? imageInfo.getThumbnailSource() : null;

                                ImageInfo imageInfo2 = imageItem.getContent().getInfo();
                                // Width and height follow the same 0-when-missing rule as single
                                // images.
                                int width = imageInfo2 != null ? (imageInfo2.getWidth_6VbMDqA() != null) ? (int) UnsignedValues.of(imageInfo2.getWidth_6VbMDqA()) : 0 : 0;

                                ImageInfo imageInfo3 = imageItem.getContent().getInfo();
                                int height = imageInfo3 != null ? (imageInfo3.getHeight_6VbMDqA() != null) ? (int) UnsignedValues.of(imageInfo3.getHeight_6VbMDqA()) : 0 : 0;

                                String filename = imageItem.getContent().getFilename();
                                ImageInfo imageInfo4 = imageItem.getContent().getInfo();
                                String mimeType = imageInfo4 != null ? imageInfo4.getMimetype() : null;

                                // The boolean argument is false for images and true for the video
                                // items below.
                                galleryItem = new GalleryItem(source, thumbnailSource, width, height, false, filename, mimeType);
                            } else if (itemSource instanceof GalleryItemType.Video) {
                                GalleryItemType.Video videoItem = (GalleryItemType.Video) itemSource;
                                MediaSource source = videoItem.getContent().getSource();

                                VideoInfo videoInfo = videoItem.getContent().getInfo();
                                MediaSource thumbnailSource = videoInfo != null ? videoInfo.getThumbnailSource() : null;

                                VideoInfo videoInfo2 = videoItem.getContent().getInfo();
                                int width = videoInfo2 != null ? (videoInfo2.getWidth_6VbMDqA() != null) ? (int) UnsignedValues.of(videoInfo2.getWidth_6VbMDqA()) : 0 : 0;

                                VideoInfo videoInfo3 = videoItem.getContent().getInfo();
                                int height = videoInfo3 != null ? (videoInfo3.getHeight_6VbMDqA() != null) ? (int) UnsignedValues.of(videoInfo3.getHeight_6VbMDqA()) : 0 : 0;

                                String filename = videoItem.getContent().getFilename();
                                VideoInfo videoInfo4 = videoItem.getContent().getInfo();
                                String mimeType = videoInfo4 != null ? videoInfo4.getMimetype() : null;

                                // Video gallery items carry no duration, unlike single video
                                // messages.
                                galleryItem = new GalleryItem(source, thumbnailSource, width, height, true, filename, mimeType);
                            }

                            if (galleryItem != null) {
                                galleryItems.add(galleryItem);
                            }
                        }

                        messageContent = new GalleryMessageContent(galleryBody, galleryCaption, galleryItems);
                    } else if (msgType instanceof MessageType.Location) {
                        MessageType.Location locationMessage = (MessageType.Location) msgType;
                        String locationBody = locationMessage.getContent().getBody();
                        String locationGeoUri = locationMessage.getContent().getGeoUri();

                        // The geo URI string is passed on unparsed.
                        messageContent = new LocationMessageContent(locationBody, locationGeoUri);
                    } else {
                        // Any other message type becomes NOTICE-style text built from the
                        // formatter's preview string, with no html.
                        String fallbackText = TimelineTextFormatter.messagePreview(msgType);
                        messageContent = new TextMessageContent(fallbackText, null, MessageStyle.NOTICE, false);
                    }

                    // The edited flag comes from the message content and covers every message type
                    // in the chain above.
                    edited = messageKind.getContent().isEdited();
                } else if (kind instanceof MsgLikeKind.Sticker) {
                    MsgLikeKind.Sticker stickerMessage = (MsgLikeKind.Sticker) kind;
                    String stickerBody = stickerMessage.getBody();
                    MediaSource source = stickerMessage.getSource();
                    // The sticker info is dereferenced without a null check. Its width and height
                    // use the 0-when-missing rule.
                    MediaSource thumbnailSource = stickerMessage.getInfo().getThumbnailSource();
                    int width = (stickerMessage.getInfo().getWidth_6VbMDqA() != null) ? (int) UnsignedValues.of(stickerMessage.getInfo().getWidth_6VbMDqA()) : 0;
                    int height = (stickerMessage.getInfo().getHeight_6VbMDqA() != null) ? (int) UnsignedValues.of(stickerMessage.getInfo().getHeight_6VbMDqA()) : 0;
                    String mimeType = stickerMessage.getInfo().getMimetype();
                    String stickerBody2 = stickerMessage.getBody();

                    // The body serves as both the display caption and the filename, the raw
                    // caption is null, and stickers are never marked edited.
                    messageContent = new ImageMessage(stickerBody, source, thumbnailSource, width, height, mimeType, stickerBody2, null, 256);
                    edited = false;
                } else if (kind instanceof MsgLikeKind.Poll) {
                    List answerItems = new ArrayList<>();
                    Map voteCounts = new HashMap();
                    HashSet ownVotedAnswerIds = new HashSet();

                    MsgLikeKind.Poll pollKind = (MsgLikeKind.Poll) kind;

                    // The first pass builds the vote count for each answer and the set of answers
                    // the current user chose. For example, votes {a:[u1,u2], b:[u3]} with current
                    // user u1 give a=2, b=1 and own votes {a}.
                    for (Map.Entry<String, List<String>> voteEntry : pollKind.getVotes().entrySet()) {
                        String answerId = voteEntry.getKey();
                        List<String> senderIds = voteEntry.getValue();

                        voteCounts.put(answerId, senderIds.size());

                        if (senderIds.contains(this.currentUserId)) {
                            ownVotedAnswerIds.add(answerId);
                        }
                    }

                    String pollQuestion = pollKind.getQuestion();
                    String pollFallbackText = pollKind.getQuestion();
                    Iterable answers = pollKind.getAnswers();

                    // Answers follow the poll's own order. An answer with no entry in the votes
                    // map shows 0 votes and votedByMe false.
                    for (Object answerItem : answers) {
                        PollAnswer answer = (PollAnswer) answerItem;
                        String answerId = answer.getId();
                        String answerText = answer.getText();
                        Integer existingCount = (Integer) voteCounts.get(answer.getId());
                        int voteCount = existingCount != null ? existingCount : 0;
                        boolean votedByMe = ownVotedAnswerIds.contains(answer.getId());

                        answerItems.add(new PollAnswerItem(answerId, answerText, voteCount, votedByMe));
                    }

                    int totalVotes = 0;
                    // The total sums the length of every voter list. A user who picks two answers
                    // counts twice, and keys that match no answer are counted too; the example
                    // above totals 3.
                    for (Object senderIds : pollKind.getVotes().values()) {
                        totalVotes += ((List) senderIds).size();
                    }

                    // sdk getter returns null when the poll has no end time
                    boolean isPollEnded = pollKind.getEndTime_6VbMDqA() != null;
                    boolean isDisclosed = pollKind.getKind() == PollKind.DISCLOSED;
                    // The SDK value is narrowed to int with a cast.
                    int maxSelections = (int) pollKind.getMaxSelections_s_VKNKU();

                    messageContent = new PollMessageContent(pollFallbackText, pollQuestion, answerItems, totalVotes, isPollEnded, isDisclosed, maxSelections);
                    // Polls report edits through their own flag rather than through message
                    // content.
                    edited = pollKind.getHasBeenEdited();
                } else if (kind instanceof MsgLikeKind.Redacted) {
                    // Redacted, undecryptable and live-location items carry no payload and are
                    // never marked edited.
                    messageContent = new RedactedMessageContent();
                    edited = false;
                } else if (kind instanceof MsgLikeKind.UnableToDecrypt) {
                    messageContent = new UnableToDecryptContent();
                    edited = false;
                } else if (kind instanceof MsgLikeKind.LiveLocation) {
                    messageContent = new LiveLocationContent();
                    edited = false;
                } else if (!(kind instanceof MsgLikeKind.Other)) {
                    // A kind not handled here throws. The Other kind returns null just below, so
                    // that item is left out of the list.
                    throw new NoWhenBranchMatchedException();
                } else {
                    return null;
                }

                // Reply preview
                MessageContent resolvedMessage = messageContent;
                // Unboxes the flag set by whichever kind branch ran.
                boolean isEdited = edited.booleanValue();
                InReplyToDetails replyToDetails = msgLike.getInReplyTo();
                ReplyDetails replyDetails;

                if (replyToDetails != null) {
                    String replySenderId = null;
                    String replyPreviewText = null;
                    // A Ready event yields a sender name and a text preview, an Error yields a
                    // fixed text, and any other state leaves both null. A ReplyDetails with the
                    // replied-to event id is still created in every case.
                    EmbeddedEventDetails replyEvent = replyToDetails.event();

                    if (replyEvent instanceof EmbeddedEventDetails.Ready) {
                        EmbeddedEventDetails.Ready readyContent = (EmbeddedEventDetails.Ready) replyEvent;

                        String replyDisplayName = ProfileDetailsUtils.displayNameOf(readyContent.getSenderProfile());
                        String replySenderName = replyDisplayName != null ? replyDisplayName : readyContent.getSender();
                        String replyBody = TimelineTextFormatter.describeTimelineItem(readyContent.getContent(), replySenderName, false);

                        // The value stored as the reply sender is the resolved name, meaning the
                        // display name or the sender id when there is none.
                        replySenderId = replySenderName;
                        replyPreviewText = replyBody;
                    } else if (replyEvent instanceof EmbeddedEventDetails.Error) {
                        replyPreviewText = "Unable to load message";
                    }

                    ReplyDetails replyDetails1 = new ReplyDetails(replyToDetails.eventId(), replySenderId, replyPreviewText);
                    replyDetails = replyDetails1;
                } else {
                    replyDetails = null;
                }

                EventSendState sendState = eventItem.getLocalSendState();
                LocalSendState adaptedSendState;

                // A null send state marks an event that came from the server rather than a local
                // echo.
                if (sendState == null) {
                    adaptedSendState = LocalSendState.REMOTE;
                } else if (sendState instanceof EventSendState.NotSentYet) {
                    adaptedSendState = LocalSendState.SENDING;
                } else if (sendState instanceof EventSendState.SendingFailed) {
                    adaptedSendState = LocalSendState.FAILED;
                } else {
                    // Sent maps to SENT; any other unlisted send-state subtype throws.
                    if (!(sendState instanceof EventSendState.Sent)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    adaptedSendState = LocalSendState.SENT;
                }

                EventOrTransactionId resolvedEventId = eventItem.getEventOrTransactionId();
                // This stays null while the event only has a transaction id, so eventIdString is
                // null for items not yet known by event id.
                EventOrTransactionId.EventId eventId = (resolvedEventId instanceof EventOrTransactionId.EventId) ? (EventOrTransactionId.EventId) resolvedEventId : null;
                String eventIdString = (eventId != null) ? eventId.getEventId() : null;

                EventOrTransactionId eventOrTransactionId = eventItem.getEventOrTransactionId();
                String senderUserId = eventItem.getSender();
                String senderAvatarUrl = ProfileDetailsUtils.avatarUrlOf(eventItem.getSenderProfile());
                boolean isOwn = eventItem.isOwn();
                long timestampMillis = eventItem.getTimestamp_s_VKNKU();

                // Only NORMAL-style text is rebuilt with the lazy provider's emoji-only result;
                // notices, emotes and all non-text content keep false.
                if ((resolvedMessage instanceof TextMessageContent) && ((TextMessageContent) resolvedMessage).style == MessageStyle.NORMAL) {
                    resolvedMessage = new TextMessageContent(((TextMessageContent) resolvedMessage).plain, ((TextMessageContent) resolvedMessage).html, ((TextMessageContent) resolvedMessage).style, eventItem.getLazyProvider().containsOnlyEmojis());
                }

                Iterable reactions = eventItem.getReactions();
                // Reactions keep the SDK's order, one ReactionSummary per key.
                List reactionItems = new ArrayList<>(ListCopyKt.collectionSize(reactions));

                for (Object reactionItem : reactions) {
                    Reaction reaction = (Reaction) reactionItem;
                    String reactionEmoji = reaction.getKey();
                    // The count is simply the number of senders for that reaction key.
                    int reactionCount = reaction.getSenders().size();
                    List<ReactionSenderData> reactionSenders = reaction.getSenders();
                    boolean isReactedByMe = false;
                    // This scan stops at the first sender equal to the current user.
                    for (ReactionSenderData senderEntry : reactionSenders) {
                        if (MatrixUtils.areEqual(senderEntry.getSenderId(), this.currentUserId)) {
                            isReactedByMe = true;
                            break;
                        }
                    }

                    Iterable senderData = reaction.getSenders();
                    // The sender ids are copied into a new list in the same order as the senders.
                    List senderIds = new ArrayList<>(ListCopyKt.collectionSize(senderData));

                    for (Object senderItem : senderData) {
                        ReactionSenderData sender = (ReactionSenderData) senderItem;
                        senderIds.add(sender.getSenderId());
                    }

                    reactionItems.add(new ReactionSummary(reactionEmoji, reactionCount, isReactedByMe, senderIds));
                }

                boolean isEditable = eventItem.isEditable();
                boolean canBeRepliedTo = eventItem.getCanBeRepliedTo();
                ThreadSummary threadSummary = msgLike.getThreadSummary();
                // Without a thread summary the reply count is 0; with one, the count is narrowed
                // to int.
                int threadReplyCount = (threadSummary != null) ? (int) threadSummary.numReplies_s_VKNKU() : 0;
                Map<String, ?> readReceipts = eventItem.getReadReceipts();
                int readReceiptCount = 0;

                // Counts read receipts from users other than the sender
                for (String userId : readReceipts.keySet()) {
                    // Each receipt key other than the sender adds one; the check on the
                    // pre-incremented count throws if it wraps past Integer.MAX_VALUE. For
                    // example, receipts from the sender and two others give 2.
                    if (!MatrixUtils.areEqual(userId, eventItem.getSender()) && ++readReceiptCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }

                // A message the user sent is never flagged, even if it mentions the user.
                boolean hasMentionFromOthers = mentionsCurrentUser && !eventItem.isOwn();

                return new EventItem(id, eventOrTransactionId, eventIdString, senderUserId, resolvedDisplayName, senderAvatarUrl, isOwn, timestampMillis, resolvedMessage, reactionItems, replyDetails, isEdited, isEditable, canBeRepliedTo, adaptedSendState, threadReplyCount, readReceiptCount, hasMentionFromOthers, false, false);
            }

            // State events
            String stateText = TimelineTextFormatter.describeStateChange(content, resolvedDisplayName);
            // Only non-MsgLike content reaches this point. A null description means the event is
            // not shown, and the method returns null below.
            if (stateText != null) {
                StateChangeType stateChangeType;

                // Classify membership and profile changes
                if (content instanceof TimelineItemContent.RoomMembership) {
                    // A null change is classified as OTHER.
                    MembershipChange membershipChange = ((TimelineItemContent.RoomMembership) content).getChange();
                    if (membershipChange != null) {
                        // Enum switch table: 1 and 2 are joins, 3 is a leave
                        int changeIndex = MembershipChangeMappings.$SwitchMap$org$matrix$rustcomponents$sdk$MembershipChange[membershipChange.ordinal()];
                        if (changeIndex == 1 || changeIndex == 2) {
                            stateChangeType = StateChangeType.JOIN;
                        } else if (changeIndex == 3) {
                            stateChangeType = StateChangeType.LEAVE;
                        } else {
                            // Any membership change outside the listed switch entries counts as
                            // OTHER.
                            stateChangeType = StateChangeType.OTHER;
                        }
                    } else {
                        stateChangeType = StateChangeType.OTHER;
                    }
                } else if (content instanceof TimelineItemContent.ProfileChange) {
                    // Profile changes are classified as PROFILE regardless of which profile field
                    // changed.
                    stateChangeType = StateChangeType.PROFILE;
                } else {
                    stateChangeType = StateChangeType.OTHER;
                }

                // The label carries the event timestamp exactly as the SDK getter returns it.
                long timestamp = eventItem.getTimestamp_s_VKNKU();
                return new ListItemLabel(id, stateText, timestamp, stateChangeType);
            }

            // Event content that is neither message-like nor describable as a state change
            // produces no list item.
            return null;
        }

        // Neither a virtual item nor an event
        return null;
    }
}
