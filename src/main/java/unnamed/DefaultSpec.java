/*
 * Shared BaseSpec subclass exposed as INSTANCE, adding no members.
 */
package unnamed;

public final class DefaultSpec extends BaseSpec {
    public static final DefaultSpec INSTANCE = new DefaultSpec();
}
