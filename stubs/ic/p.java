// Stand-in for Kotlin's Function2 (a suspend block: receiver, continuation).
package ic;

import kotlin.jvm.functions.Function2;

public interface p extends Function2<Object, Object, Object> {
}
