package unnamed;

/**
 * Marker interface that adds nothing beyond h10.
 */
public interface Cancellable extends h10 {

}
