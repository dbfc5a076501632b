/*
 * Holds an emote message's mutable body text and optional formatted body, which may be null.
 */
package org.gallarel.rustcomponents.sdk

data class EmoteMessageContent (
    var `body`: kotlin.String, 
    var `formatted`: FormattedBody?
) {
    companion object
}
