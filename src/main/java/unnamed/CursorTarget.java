/*
 * Names three targets: the cursor, and the start and the end of a selection.
 */
package unnamed;

public enum CursorTarget {
    Cursor,
    SelectionStart,
    SelectionEnd
}
