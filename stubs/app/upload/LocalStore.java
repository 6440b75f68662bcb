// Stands in for the measurement library's local store: trigger URIs and upload configs in one SQLite database.
package app.upload;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class LocalStore extends ControllerInitializableComponent {
    public static final String NAME = "upload_store.db";
    private SQLiteDatabase database;

    public LocalStore(ControllerRoot controller) {
        super(controller);
    }

    @Override
    public void onInitialize() {
    }

    public void prepare() {
        getDatabase();
    }

    public boolean isAvailable() {
        return provider.context.getDatabasePath(NAME).exists();
    }

    public SQLiteDatabase getDatabase() {
        if (database == null) {
            database = provider.context.openOrCreateDatabase(NAME, 0, null);
            database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS upload_configs (name TEXT PRIMARY KEY, key TEXT)");
        }
        return database;
    }

    public UploadConfig getUploadConfig(String name) {
        try (Cursor cursor = getDatabase().rawQuery("SELECT key FROM upload_configs WHERE name = ?", new String[]{name})) {
            return cursor.moveToFirst() ? new UploadConfig(cursor.getString(0)) : null;
        }
    }
}
