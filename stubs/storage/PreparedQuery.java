// Stand-in for Room's RoomSQLiteQuery: a query's SQL and its bound values.
package storage;

public final class PreparedQuery {
    public final String sql;
    public String[] args;

    private PreparedQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = argCount == 0 ? null : new String[argCount];
    }

    public static PreparedQuery acquire(String sql, int argCount) {
        return new PreparedQuery(sql, argCount);
    }

    public void release() {
        if (args != null) java.util.Arrays.fill(args, null);
    }
}
