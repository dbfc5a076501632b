package org.gallarel.rustcomponents.sdk

/**
 * A draft is a new message, a reply or an edit; Reply and Edit carry an event id.
 */
public sealed class ComposerDraftType {
    public companion object
    public object NewMessage: ComposerDraftType()
    
    public data class Reply(
        val eventId: kotlin.String
    ) : ComposerDraftType() {
        public companion object
    }
    
    public data class Edit(
        val eventId: kotlin.String
    ) : ComposerDraftType() {
        public companion object
    }
    

}
