// Stand-in for the measurement script interpreter; b evaluates a value (a value evaluates to itself).
package v;

import a8.o_2;

public class c_2 {
    public o_2 b(o_2 value) {
        return value;
    }
}
