// Stand-in for Room's DatabaseConfiguration.
package persistence;

import android.content.Context;

import sqlite.OpenHelper;
import sqliteframework.FrameworkOpenHelper;

public final class DatabaseConfiguration {
    public final Context context;
    public final String name;
    /**
     * Fixed here; Room's comes from the builder.
     */
    public final OpenHelper.Factory openHelperFactory = FrameworkOpenHelper::new;

    public DatabaseConfiguration(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
