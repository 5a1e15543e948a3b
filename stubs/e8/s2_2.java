// Stand-in for a measurement flag supplier interface: a_7 gives the flag value.
package e8;

public interface s2_2 {
    Object a_7();
}
