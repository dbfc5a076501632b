/*
 * Groups tracing settings: log level, log packs, extra targets, a stdout flag, and optional file
 * and Sentry settings.
 */
package org.gallarel.rustcomponents.sdk

data class TracingConfiguration (
    var `logLevel`: LogLevel,
    var `traceLogPacks`: List<TraceLogPacks>,
    var `extraTargets`: List<kotlin.String>,
    var `writeToStdoutOrSystem`: kotlin.Boolean,
    var `writeToFiles`: TracingFileConfiguration?,
    var `sentryConfig`: SentryConfig?
) {
    companion object
}
