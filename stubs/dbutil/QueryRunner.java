// Stand-in for Room's DBUtil.query.
package dbutil;

import android.database.Cursor;

public class QueryRunner {
    public static Cursor query(Object database, sqlquery.PooledQuery query, boolean maybeCopy) {
        // maybeCopy is ignored; Room can copy the cursor.
        return ((androidx.work.impl.WorkDatabase) database).a.rawQuery(query.sql, null);
    }
}
