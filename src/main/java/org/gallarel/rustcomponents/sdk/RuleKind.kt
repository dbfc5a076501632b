/*
 * Enumerates five fixed push rule kinds, plus a Custom case that carries any other kind name as a
 * string.
 */
package org.gallarel.rustcomponents.sdk

sealed class RuleKind {
    companion object
    object Override : RuleKind()

    object Sender : RuleKind()

    object Underride : RuleKind()

    object Content : RuleKind()

    object Room : RuleKind()

    data class Custom(val value: kotlin.String) : RuleKind() {
        companion object
    }

}
