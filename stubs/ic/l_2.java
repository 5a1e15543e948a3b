// Stand-in for Kotlin's Function1: b is invoke.
package ic;

public interface l_2 {
    Object b(Object p);
}
