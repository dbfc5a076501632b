/*
 * Holds a widget's start-up properties as a mutable data class. elementCallUrl, widgetId and
 * encryption have no default and must be given; the nullable fields default to null, so named
 * arguments can skip them.
 */
package uniffi.matrix_sdk

/**
 * The properties an Element Call widget is started with.
 */
data class VirtualElementCallWidgetProperties(
    var `elementCallUrl`: kotlin.String,
    var `widgetId`: kotlin.String,
    var `parentUrl`: kotlin.String? = null,
    var `fontScale`: kotlin.Double? = null,
    var `font`: kotlin.String? = null,
    var `encryption`: EncryptionSystem,
    var `posthogUserId`: kotlin.String? = null,
    var `posthogApiHost`: kotlin.String? = null,
    var `posthogApiKey`: kotlin.String? = null,
    var `rageshakeSubmitUrl`: kotlin.String? = null,
    var `sentryDsn`: kotlin.String? = null,
    var `sentryEnvironment`: kotlin.String? = null
) {
    companion object
}
