// Stand-in for a Play services marker interface.
package u7;

public interface hg2 {
}
