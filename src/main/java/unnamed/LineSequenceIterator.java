/*
 * Iterates the lines of a char sequence, splitting at \n, \r or the pair \r\n, one line at a time.
 * hasNext finds the next line end once and caches it in lineEnd and nextStart. next returns that
 * line and moves currentIndex past the break.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class LineSequenceIterator implements Iterator, KMappedMarker
{
    /**
     * 0 means not yet looked up, 1 means a line is cached, 2 means finished.
     */
    public byte state;
    public final CharSequence text;
    public int lineEnd;
    // Length of the line break after the current line, or -1 once the last line was found
    public int nextStart;
    /**
     * Start of the line not yet returned.
     */
    public int currentIndex;
    
    public LineSequenceIterator(final CharSequence text) {
        this.text = text;
    }
    
    @Override
    public final boolean hasNext() {
        final byte state = this.state;
        if (state != 0) {
            return state == 1;
        }
        final int nextStart = this.nextStart;
        int n2 = 2;
        // The last line has already been returned.
        if (nextStart < 0) {
            this.state = 2;
            return false;
        }
        final CharSequence text = this.text;
        int length = text.length();
        int currentIndex = this.currentIndex;
        final int textLength = text.length();
        while (true) {
            if (currentIndex >= textLength) {
                // No break before the end, so the rest of the text is the last line, and -1 marks
                // it as such.
                n2 = -1;
                break;
            }
            final char char1 = text.charAt(currentIndex);
            if (char1 != '\n' && char1 != '\r') {
                ++currentIndex;
                continue;
            }
            int following;
            // Only \r followed by \n counts as a two-character break.
            if (char1 != '\r' || (following = currentIndex + 1) >= text.length() || text.charAt(following) != '\n') {
                n2 = 1;
            }
            length = currentIndex;
            break;
        }
        this.state = (byte)1;
        this.nextStart = n2;
        this.lineEnd = length;
        return true;
    }
    
    @Override
    public final Object next() {
        if (this.hasNext()) {
            this.state = 0;
            final int lineEnd = this.lineEnd;
            final int currentIndex = this.currentIndex;
            // After the last line this becomes length minus 1, which is never read, because
            // nextStart is -1. Example: "a\r\nb" yields "a" (index moves to 3), then "b"; "a\n"
            // yields "a", then "".
            this.currentIndex = this.nextStart + lineEnd;
            return this.text.subSequence(currentIndex, lineEnd).toString();
        }
        Errors.noSuchElement();
        return null;
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
