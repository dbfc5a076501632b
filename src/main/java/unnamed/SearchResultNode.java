/*
 * q51 subclass carrying a mutable node field; its q method returns ld2.a regardless of that field.
 */
package unnamed;

public final class SearchResultNode extends q51 implements lk2 {
    public o node;

    @Override
    public final Object q() {
        return ld2.a;
    }
}
