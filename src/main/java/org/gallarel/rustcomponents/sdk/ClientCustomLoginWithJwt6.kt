/*
 * Identity function on Unit that returns its argument as is.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientCustomLoginWithJwt6 : (Unit) -> Unit {
    override fun invoke(`value`: Unit) = value
}
