/*
 * BaseTask subclass that declares no members, so it behaves exactly as BaseTask.
 */
package unnamed;

public final class NoOpTask extends BaseTask {
}
