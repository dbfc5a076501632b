/*
 * Declares three calls: a none check, enter and exit.
 */
package org.gallarel.rustcomponents.sdk

interface SpanInterface {
    fun isNone(): kotlin.Boolean

    fun enter(): Unit

    fun exit(): Unit

    companion object
}
