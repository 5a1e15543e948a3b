// Stand-in for media3's Allocator (the engine stand-in buffers nothing).
package upstream;

public interface Allocator {
}
