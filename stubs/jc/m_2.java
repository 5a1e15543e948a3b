// Stand-in for Kotlin's Ref.ObjectRef: a mutable holder captured by lambdas.
package jc;

public final class m_2 {
    public Object v;
}
