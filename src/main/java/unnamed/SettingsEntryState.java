/*
 * Plain holder of eight public mutable fields and no methods; each field starts as null or false.
 */
package unnamed;

public final class SettingsEntryState {
    public Object shape;
    public Function2 selected;
    public CompositionSlot enabled;
    public boolean value;
    public boolean expanded;
    public StateHolder colors;
    public PendingComposition content;
    public boolean elevation;
}
