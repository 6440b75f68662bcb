// Stand-in for datatransport's SQLiteEventStore on one SQLite database (c: getDb, A: tryWithCursor, e: inTransaction).
package i3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class h_2 implements c_2 {
    public SQLiteDatabase a;

    public SQLiteDatabase c() {
        return a;
    }

    /** Reads the dropped-event rows into client metrics and closes the cursor. */
    public static Object A(Cursor cursor, Object mapper) {
        try {
            return new e3.a_2(cursor.getCount());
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
