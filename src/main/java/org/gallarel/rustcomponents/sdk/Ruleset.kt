/*
 * Groups push rules by kind into mutable lists; override is backquoted because it is a Kotlin
 * keyword.
 */
package org.gallarel.rustcomponents.sdk

data class Ruleset (
    var content: List<PatternedPushRule>, 
    var `override`: List<ConditionalPushRule>, 
    var room: List<SimplePushRule>, 
    var sender: List<SimplePushRule>, 
    var underride: List<ConditionalPushRule>) {
    companion object
}
