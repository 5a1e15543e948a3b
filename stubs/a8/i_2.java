// Stand-in for the script interpreter's function value.
package a8;

public abstract class i_2 implements o_2, n_2 {
    @Override
    public Boolean h() {
        return Boolean.TRUE;
    }
}
