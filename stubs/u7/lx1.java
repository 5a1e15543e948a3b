// Stand-in for Tink's Serialization.
package u7;

public interface lx1 {
}
