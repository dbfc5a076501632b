/*
 * Handles a nullable RoomMember by giving FfiConverterTypeRoomMember to FfiConverterOptional.
 */
package org.gallarel.rustcomponents.sdk

object FfiConverterOptionalTypeRoomMember : FfiConverterOptional<RoomMember>(FfiConverterTypeRoomMember)
