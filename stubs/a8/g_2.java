// Stand-in for the script interpreter's failure value (no usable result).
package a8;

public final class g_2 implements o_2 {
    @Override
    public Boolean h() {
        return Boolean.FALSE;
    }
}
