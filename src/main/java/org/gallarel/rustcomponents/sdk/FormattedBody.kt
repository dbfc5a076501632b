/*
 * Holds a body string with the MessageFormat it is written in.
 */
package org.gallarel.rustcomponents.sdk

data class FormattedBody(
    var `format`: MessageFormat, 
    var `body`: kotlin.String
) {
    companion object
}
