// Stand-in for media3's SampleStream (a renderer's input; the engine stand-in has no renderers).
package mediasource;

public interface SampleStream {
}
