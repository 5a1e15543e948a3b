// Stand-in for Room (Room.databaseBuilder and its builder) on the framework's SQLite.
package androidx.room;

import android.content.Context;

import persistence.BaseDatabase;
import persistence.DatabaseConfiguration;

public final class Room {
    /** The database class, built by its generated {@code _Impl} subclass. */
    public static <T extends BaseDatabase> Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new Builder<>(context, klass, name);
    }

    public static final class Builder<T extends BaseDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /**
         * This offers none of Room's builder options, such as migrations or main-thread query
         * checks, and opens the database at once.
         */
        public T build() {
            T db;
            try {
                db = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + klass.getName() + "_Impl", e);
            }
            db.init(new DatabaseConfiguration(context, name));
            return db;
        }
    }
}
