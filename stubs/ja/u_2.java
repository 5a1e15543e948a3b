// Stand-in for Firebase's Qualified: a key naming one component (equal only to itself).
package ja;

public final class u_2<T> {
}
