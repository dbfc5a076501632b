/*
 * Converts TracingConfiguration to and from RustBuffer bytes as six fields laid end to end with no
 * tag: log level, a sequence of TraceLogPacks, a sequence of extra target strings, a boolean, an
 * optional file configuration and an optional Sentry config. Each field uses its own converter's
 * INSTANCE. The size, read and write must list the fields in the same order, because read consumes
 * them in sequence.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTracingConfiguration implements FfiConverterRustBuffer<TracingConfiguration> {
   public static final FfiConverterTypeTracingConfiguration INSTANCE = new FfiConverterTypeTracingConfiguration();

   private FfiConverterTypeTracingConfiguration() {
   }

   @Override
   public long allocationSize_I7RO_PI(TracingConfiguration value) {
      // The size is the sum of the six field sizes; the boolean goes through
      // allocationSize_I7RO_PI_2 rather than allocationSize_I7RO_PI.
      return FfiConverterTypeLogLevel.INSTANCE.allocationSize_I7RO_PI(value.getLogLevel())
         + FfiConverterSequenceTypeTraceLogPacks.INSTANCE.allocationSize_I7RO_PI(value.getTraceLogPacks())
         + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getExtraTargets())
         + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getWriteToStdoutOrSystem())
         + FfiConverterOptionalTypeTracingFileConfiguration.INSTANCE.allocationSize_I7RO_PI(value.getWriteToFiles())
         + FfiConverterOptionalTypeSentryConfig.INSTANCE.allocationSize_I7RO_PI(value.getSentryConfig());
   }

   @Override
   public TracingConfiguration liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return DefaultImpls.liftFromRustBuffer(this, rbuf);
   }

   @Override
   public TracingConfiguration read(ByteBuffer buf) {
      // The constructor arguments are evaluated left to right, so this is also the byte order that
      // write must produce.
      return new TracingConfiguration(
         FfiConverterTypeLogLevel.INSTANCE.read(buf),
         FfiConverterSequenceTypeTraceLogPacks.INSTANCE.read(buf),
         FfiConverterSequenceString.INSTANCE.read(buf),
         FfiConverterBoolean.INSTANCE.read(buf),
         FfiConverterOptionalTypeTracingFileConfiguration.INSTANCE.read(buf),
         FfiConverterOptionalTypeSentryConfig.INSTANCE.read(buf)
      );
   }

   @Override
   public void write(TracingConfiguration value, ByteBuffer buf) {
      // The order is log level, trace packs, extra targets, the stdout flag, file settings and
      // Sentry config; reordering these lines without also changing read would shift every later
      // field.
      FfiConverterTypeLogLevel.INSTANCE.write(value.getLogLevel(), buf);
      FfiConverterSequenceTypeTraceLogPacks.INSTANCE.write(value.getTraceLogPacks(), buf);
      FfiConverterSequenceString.INSTANCE.write(value.getExtraTargets(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getWriteToStdoutOrSystem(), buf);
      FfiConverterOptionalTypeTracingFileConfiguration.INSTANCE.write(value.getWriteToFiles(), buf);
      FfiConverterOptionalTypeSentryConfig.INSTANCE.write(value.getSentryConfig(), buf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(TracingConfiguration value) {
      return DefaultImpls.lowerIntoRustBuffer(this, value);
   }

   @Override
   public TracingConfiguration lift(RustBuffer.ByValue rbuf) {
      return DefaultImpls.lift(this, rbuf);
   }

   @Override
   public RustBuffer.ByValue lower(TracingConfiguration value) {
      return DefaultImpls.lower(this, value);
   }
}
