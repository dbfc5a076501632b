package org.gallarel.rustcomponents.sdk

/**
 * No pack is named by any file here yet.
 */
enum class TraceLogPacks {
    ;

    companion object
}

object FfiConverterSequenceTypeTraceLogPacks : FfiConverterSequence<TraceLogPacks>(FfiConverterTypeTraceLogPacks.INSTANCE)
