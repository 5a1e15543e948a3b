// Stand-in for media3's extension-loader constructor supplier.
package u7;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface zi0 {
    Constructor<?> a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
