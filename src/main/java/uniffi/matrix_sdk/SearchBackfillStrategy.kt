/*
 * Chooses whether search backfill runs in the foreground or background.
 */
package uniffi.matrix_sdk

public enum class SearchBackfillStrategy {
    FOREGROUND,BACKGROUND;
    public companion object
}
