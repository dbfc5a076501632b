/*
 * Lists the two call intents, video and audio, as a plain enum.
 */
package org.gallarel.rustcomponents.sdk

enum class RtcCallIntent {
    VIDEO,
    AUDIO;
    companion object
}
