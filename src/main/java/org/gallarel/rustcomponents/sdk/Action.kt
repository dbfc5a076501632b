/*
 * A push-rule action: notify, or set the given Tweak.
 */
package org.gallarel.rustcomponents.sdk

sealed class Action {
    object Notify : Action()

    data class SetTweak(
        val `value`: Tweak
    ) : Action() {
        companion object
    }

    companion object
}
