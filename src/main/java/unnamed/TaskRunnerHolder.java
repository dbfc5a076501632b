/*
 * Holds one LayoutPolicy, built once at class initialization from a DefaultLocalProvider.
 */
package unnamed;

public abstract class TaskRunnerHolder {
    public static final LayoutPolicy runner;

    static {
        var provider = new DefaultLocalProvider((byte) 0x1d);

        runner = new LayoutPolicy(provider, (byte) 0x0);
    }
}
