/*
 * Adds nothing to PreconditionUtil; subclasses inherit its members unchanged.
 */
package unnamed;

public abstract class SimpleCollectionBase extends PreconditionUtil {
}
