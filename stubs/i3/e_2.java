// Stand-in for datatransport's function that records a context's next upload time (a) in the store's transport_contexts table.
package i3;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class e_2 implements f_2 {
    public final long a;
    public final b3.j_2 b;

    public e_2(long nextTime, b3.j_2 transportContext) {
        a = nextTime;
        b = transportContext;
    }

    @Override
    public Object apply_2(Object database) {
        ContentValues values = new ContentValues();
        values.put("next_request_ms", a);
        String[] key = {b.a, String.valueOf(b.c)};
        if (((SQLiteDatabase) database).update("transport_contexts", values, "backend_name = ? and priority = ?", key) < 1) {
            values.put("backend_name", b.a);
            values.put("priority", b.c);
            ((SQLiteDatabase) database).insert("transport_contexts", null, values);
        }
        return null;
    }
}
