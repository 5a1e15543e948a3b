// Stand-in for Play services' Task implementation.
package i8;

public class z_2<T> extends com.google.android.gms.tasks.Task<T> {
}
