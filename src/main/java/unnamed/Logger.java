package unnamed;

/** Kotlin's error(message) under the first commit's name (Logger.logError): throws IllegalStateException. */
final class Logger {
    private Logger() {}

    static void logError(String message) {
        throw new IllegalStateException(message);
    }
}
