/*
 * ChildTree subtype whose constructor ignores its argument and always passes byte 0 to the
 * superclass.
 */
package unnamed;

public final class FillerState extends ChildTree {
    public FillerState(Object obj) {
        super((byte) 0);
    }
}
