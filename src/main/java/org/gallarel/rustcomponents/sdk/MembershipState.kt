/*
 * Models a membership state as one of five fixed objects, or as Custom, which carries any other
 * value as a string.
 */
package org.gallarel.rustcomponents.sdk

sealed class MembershipState {
    object Ban : MembershipState()

    object Invite : MembershipState()

    object Join : MembershipState()

    object Knock : MembershipState()

    object Leave : MembershipState()

    data class Custom(
        val `value`: kotlin.String
    ) : MembershipState() {
        companion object
    }

    companion object
}
