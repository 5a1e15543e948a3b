// Stand-in for Kotlin's Function1 as a one-argument lambda returning Unit.
package functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SingleArgFunction extends Function1<Object, Unit> {
}
