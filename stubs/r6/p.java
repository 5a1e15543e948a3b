// Stand-in for the ads SDK's client registry: f is the instance, b its client API.
package r6;

public final class p {
    public static final p f = new p();
    public final Object b = new Object();
}
