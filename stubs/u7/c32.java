// Stand-in for protobuf's ExtensionRegistryLite; c is the empty registry.
package u7;

public final class c32 {
    public static final c32 c = new c32();

    private c32() {
    }
}
