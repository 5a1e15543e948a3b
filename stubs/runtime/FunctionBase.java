// Stand-in for Kotlin's Lambda base class.
package runtime;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public abstract class FunctionBase extends Lambda<Unit> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
