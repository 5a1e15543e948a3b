// Stand-in for Play services' Tasks: e = forResult, c = call on an executor.
package i8;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l_2 {
    public static <T> z_2<T> e(T result) {
        z_2<T> task = new z_2<>();
        task.complete(result, null);
        return task;
    }

    public static <T> z_2<T> c(Callable<T> callable, Executor executor) {
        z_2<T> task = new z_2<>();
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }
}
