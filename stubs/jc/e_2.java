// Stand-in for Kotlin's FunctionAdapter: an object that wraps a function.
package jc;

public interface e_2 {
    kotlin.Function<?> a();
}
