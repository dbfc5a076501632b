/*
 * Holds an emoji and status text, and defines a converter for nullable values.
 */
package org.gallarel.rustcomponents.sdk

data class UserStatus (
    var `emoji`: kotlin.String,
    var `text`: kotlin.String
) {
    companion object
}

object FfiConverterOptionalTypeUserStatus : FfiConverterOptional<UserStatus>(FfiConverterTypeUserStatus.INSTANCE)
