// Stand-in for the Play services object a consumer hands its value to (c).
package u7;

public interface wg0 {
    void c();
}
