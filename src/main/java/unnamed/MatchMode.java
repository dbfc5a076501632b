/*
 * Two matching modes: EXACT and INEXACT.
 */
package unnamed;

public enum MatchMode {
    EXACT,
    INEXACT
}
