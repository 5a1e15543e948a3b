// Stand-in for the script interpreter's callable: a is the call.
package a8;

import java.util.List;

public interface n_2 {
    o_2 a(v.c_2 interpreter, List<o_2> args);
}
