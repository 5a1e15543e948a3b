// Stand-in for a Play services consumer: e takes the value.
package u7;

public interface m_2 {
    void e(Object value);
}
