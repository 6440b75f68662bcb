// Stand-in for WorkManager's WorkDatabase on one SQLite database (v: workSpecDao, l: preferenceDao, the database itself here).
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

public class WorkDatabase {
    public SQLiteDatabase a;

    public workdata.WorkSpecQueries v() {
        workdata.WorkSpecQueries queries = new workdata.WorkSpecQueries();
        queries.database = this;
        return queries;
    }

    public WorkDatabase l() {
        return this;
    }

    public void insertPreference(workdata.PreferenceEntry entry) {
        a.execSQL("INSERT OR REPLACE INTO Preference (`key`, long_value) VALUES (?, ?)", new Object[] {entry.key, entry.value});
    }
}
