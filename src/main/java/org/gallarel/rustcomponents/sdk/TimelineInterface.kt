/*
 * Declares the operations a timeline offers. These cover listeners and back-pagination status,
 * paging in either direction, and sending text, replies, locations, polls and media. They also
 * cover editing, redacting, reactions, pinning, read receipts and lookups of single events. Most
 * calls suspend, and most suspending ones declare ClientException. The media senders instead
 * return without suspending, hand back a join handle and declare RoomException.
 */
package org.gallarel.rustcomponents.sdk

interface TimelineInterface {
    /**
     * abortSend, edit, redactEvent, retrySend and both toggleReaction calls take an
     * EventOrTransactionId rather than a plain event id string.
     */
    @Throws(ClientException::class)
    suspend fun abortSend(`eventOrTransactionId`: EventOrTransactionId, `sendTarget`: SendTarget): Boolean

    suspend fun `addListener`(`listener`: TimelineListener): TaskHandle

    /**
     * Neither suspends nor throws; a null return is part of its declared type.
     */
    fun `createMessageContent`(`msgtype`: MessageType): RoomMessageEventContentWithoutRelation?

    @Throws(ClientException::class)
    suspend fun `createPoll`(`question`: kotlin.String, `answers`: List<kotlin.String>, `maxSelections`: kotlin.UByte, `pollKind`: PollKind): Unit

    @Throws(ClientException::class)
    suspend fun `edit`(`eventOrTransactionId`: EventOrTransactionId, `newContent`: EditedContent): Unit

    suspend fun `editRevisions`(`eventId`: kotlin.String): kotlin.ULong

    @Throws(ClientException::class)
    suspend fun `editWithAttachment`(`eventId`: kotlin.String, `uploadParameters`: UploadParameters, `attachment`: AttachmentKind): Unit

    @Throws(ClientException::class)
    suspend fun `endPoll`(`pollStartEventId`: kotlin.String, `text`: kotlin.String): Unit

    @Throws(ClientException::class)
    suspend fun `fetchDetailsForEvent`(`eventId`: kotlin.String): Unit

    suspend fun `fetchMembers`(): Unit

    @Throws(ClientException::class)
    suspend fun `getEventTimelineItemByEventId`(`eventId`: kotlin.String): EventTimelineItem

    suspend fun `latestEventId`(): kotlin.String?

    @Throws(ClientException::class)
    suspend fun `loadReplyDetails`(`eventId`: kotlin.String): InReplyToDetails

    @Throws(ClientException::class)
    suspend fun `markAsRead`(`receiptType`: ReceiptType): Unit

    /**
     * numEvents is a UShort, so a single call can request at most 65535 events.
     */
    @Throws(ClientException::class)
    suspend fun `paginateBackwards`(`numEvents`: kotlin.UShort): Boolean

    @Throws(ClientException::class)
    suspend fun `paginateForwards`(`numEvents`: kotlin.UShort): Boolean

    @Throws(ClientException::class)
    suspend fun `pinEvent`(`eventId`: kotlin.String): kotlin.Boolean

    @Throws(ClientException::class)
    suspend fun `redactEvent`(`eventOrTransactionId`: EventOrTransactionId, `reason`: kotlin.String?): Unit

    fun `retryDecryption`(`sessionIds`: List<kotlin.String>): Unit

    /**
     * The parameter is named transactionId but typed EventOrTransactionId, like abortSend's.
     */
    @Throws(ClientException::class)
    suspend fun `retrySend`(`transactionId`: EventOrTransactionId, `sendTarget`: SendTarget): Unit

    @Throws(ClientException::class)
    suspend fun `send`(`msg`: RoomMessageEventContentWithoutRelation): Unit

    /**
     * Of the media senders, only sendImage and sendVideo take an optional thumbnail source.
     * sendGallery alone takes GalleryUploadParameters and returns SendGalleryJoinHandle.
     */
    @Throws(RoomException::class)
    fun `sendAttachment`(`uploadParameters`: UploadParameters, `attachment`: AttachmentKind): SendAttachmentJoinHandle

    @Throws(RoomException::class)
    fun `sendAudio`(`uploadParameters`: UploadParameters, `audioInfo`: AudioInfo): SendAttachmentJoinHandle

    @Throws(RoomException::class)
    fun `sendFile`(`uploadParameters`: UploadParameters, `fileInfo`: FileInfo): SendAttachmentJoinHandle

    @Throws(RoomException::class)
    fun `sendGallery`(`uploadParameters`: GalleryUploadParameters, `itemInfos`: List<GalleryItemInfo>): SendGalleryJoinHandle

    @Throws(RoomException::class)
    fun `sendImage`(`uploadParameters`: UploadParameters, `thumbnailSource`: UploadSource?, `imageInfo`: ImageInfo): SendAttachmentJoinHandle

    /**
     * zoomLevel is an optional UByte, which caps it at 255, and every parameter after geoUri may
     * be null.
     */
    @Throws(ClientException::class)
    suspend fun `sendLocation`(`body`: kotlin.String, `geoUri`: kotlin.String, `description`: kotlin.String?, `zoomLevel`: kotlin.UByte?, `assetType`: AssetType?, `sendNotificationType`: kotlin.String?): Unit

    @Throws(ClientException::class)
    suspend fun `sendPollResponse`(`pollStartEventId`: kotlin.String, `answers`: List<kotlin.String>): Unit

    @Throws(ClientException::class)
    suspend fun `sendReadReceipt`(`receiptType`: ReceiptType, `eventId`: kotlin.String): Unit

    @Throws(ClientException::class)
    suspend fun `sendReply`(`msg`: RoomMessageEventContentWithoutRelation, `eventId`: kotlin.String): Unit

    @Throws(RoomException::class)
    fun `sendVideo`(`uploadParameters`: UploadParameters, `thumbnailSource`: UploadSource?, `videoInfo`: VideoInfo): SendAttachmentJoinHandle

    @Throws(RoomException::class)
    fun `sendVoiceMessage`(`uploadParameters`: UploadParameters, `audioInfo`: AudioInfo, `waveform`: List<kotlin.Float>): SendAttachmentJoinHandle

    /**
     * Takes the same message type as send plus an optional unsignedEventContent string;
     * toggleReactionWithExtraContent adds the same optional string to a reaction.
     */
    @Throws(ClientException::class)
    suspend fun `sendWithExtraContent`(`msg`: RoomMessageEventContentWithoutRelation, `unsignedEventContent`: kotlin.String?): Unit

    @Throws(ClientException::class)
    suspend fun `subscribeToBackPaginationStatus`(`listener`: PaginationStatusListener): TaskHandle

    @Throws(ClientException::class)
    suspend fun `toggleReaction`(`uniqueId`: EventOrTransactionId, `key`: kotlin.String): Unit

    @Throws(ClientException::class)
    suspend fun `toggleReactionWithExtraContent`(`eventOrTransactionId`: EventOrTransactionId, `key`: kotlin.String, `unsignedEventContent`: kotlin.String?): Unit

    @Throws(ClientException::class)
    suspend fun `unpinEvent`(`eventId`: kotlin.String): kotlin.Boolean

    companion object
}
