// Stand-in for datatransport's SQLiteEventStore on one SQLite database (c: getDb, A: tryWithCursor, e: inTransaction).
package i3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class h_2 implements c_2 {
    public SQLiteDatabase a;

    public SQLiteDatabase c() {
        return a;
    }

    /** Applies the mapper to the cursor and closes the cursor. */
    public static Object A(Cursor cursor, Object mapper) {
        try {
            return ((f_2) mapper).apply_2(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object e(f_2 function) {
        SQLiteDatabase database = c();
        database.beginTransaction();
        try {
            Object result = function.apply_2(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
