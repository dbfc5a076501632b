/*
 * Read-only mapping iterator. Each next() takes the next element of the y22 in source.b and
 * returns the result of passing it to the eg0 in source.c, and remove() always throws.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, yp0 {
    public final Iterator iterator;
    public final f10 source;

    public MappingIterator(f10 f10Var) {
        this.source = f10Var;
        // The iterator is obtained once here, so assigning a new collection to source.b later has
        // no effect on this iterator.
        this.iterator = ((y22) f10Var.b).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // source.c is read on every call, so a transform swapped into source mid-iteration applies
        // to the elements that follow.
        return ((eg0) this.source.c).invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
