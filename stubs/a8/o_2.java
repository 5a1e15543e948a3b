// Stand-in for the measurement script interpreter's value; h is its truth value.
package a8;

public interface o_2 {
    Boolean h();
}
