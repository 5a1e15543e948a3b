// Stand-in for the ads SDK's InitializationStatus.
package p6;

public interface b_2 {
}
