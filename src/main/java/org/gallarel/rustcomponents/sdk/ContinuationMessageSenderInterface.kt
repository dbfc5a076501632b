/*
 * Declares two suspending actions, cancel and confirm, that take no arguments and return nothing.
 */
package org.gallarel.rustcomponents.sdk

interface ContinuationMessageSenderInterface {
    suspend fun `cancel`()

    suspend fun `confirm`()

    companion object
}
