/*
 * A Kotlin Function type taking seven mixed arguments, including a Composer and an Integer.
 */
package unnamed;

import kotlin.Function;

public interface SevenArgFunction extends Function {
    Object invokeWith(Object obj, Boolean bl, Object obj2, Object obj3, Object obj4, Composer composer, Integer num);
}
