/*
 * Holds optional widget settings as a mutable data class. Every field defaults to null, so a
 * caller sets only the settings it wants.
 */
package uniffi.matrix_sdk

/**
 * The settings of an Element Call widget that change its behaviour.
 */
data class VirtualElementCallWidgetConfig(
    var `intent`: Intent? = null,
    var `skipLobby`: kotlin.Boolean? = null,
    var `header`: HeaderStyle? = null,
    var `hideHeader`: kotlin.Boolean? = null,
    var `preload`: kotlin.Boolean? = null,
    var `appPrompt`: kotlin.Boolean? = null,
    var `confineToRoom`: kotlin.Boolean? = null,
    var `hideScreensharing`: kotlin.Boolean? = null,
    var `controlledAudioDevices`: kotlin.Boolean? = null,
    var `sendNotificationType`: NotificationType? = null
) {
    companion object
}
