// Stand-in for Room's RoomSQLiteQuery (acquire, release).
package sqlquery;

public class PooledQuery {
    public final String sql;

    private PooledQuery(String sql) {
        this.sql = sql;
    }

    public static PooledQuery acquire(int argumentCount, String sql) {
        return new PooledQuery(sql);
    }

    /**
     * Does nothing, unlike Room, which returns the query to its shared pool.
     */
    public void release() {
    }
}
