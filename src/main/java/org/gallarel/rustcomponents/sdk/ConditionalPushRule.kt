/*
 * Holds a push rule's id, actions, conditions and its default and enabled flags as mutable fields.
 */
package org.gallarel.rustcomponents.sdk

public data class ConditionalPushRule (
    var `actions`: List<Action>, 
    var `default`: kotlin.Boolean, 
    var `enabled`: kotlin.Boolean, 
    var `ruleId`: kotlin.String, 
    var `conditions`: List<PushCondition>
) {
    public companion object
}
