// Stand-in for Firebase's ComponentContainer: components registered under a Class or u_2 key.
package ja;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class v_2 {
    public final Map<Object, Object> components = new HashMap<>();

    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }

    @SuppressWarnings("unchecked")
    public <T> T b(u_2<T> qualified) {
        return (T) components.get(qualified);
    }

    public <T> ua.a<T> c(Class<T> type) {
        return () -> a(type);
    }

    /** Every registered component that is a T. */
    public <T> Set<T> f(Class<T> type) {
        Set<T> set = new HashSet<>();
        for (Object component : components.values()) {
            if (type.isInstance(component)) set.add(type.cast(component));
        }
        return set;
    }
}
