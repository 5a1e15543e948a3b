// Stand-in for the script interpreter's number value.
package a8;

public final class h_2 implements o_2 {
    public final double a;

    public h_2(double value) {
        a = value;
    }

    @Override
    public Boolean h() {
        return !Double.isNaN(a) && a != 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && Double.compare(((h_2) o).a, a) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(a);
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
