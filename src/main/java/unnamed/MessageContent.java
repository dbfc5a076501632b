package unnamed;

/** What a message of the timeline shows; getPlain() is its text form. */
public interface MessageContent {
    String getPlain();

    /** The text of the message in a preview or a copy. */
    default String summary() {
        return getPlain();
    }
}
