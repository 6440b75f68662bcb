// Stands in for the measurement library's preferences part.
package app.upload;

import android.content.Context;

public class UploadPreferences extends ControllerInitializableComponent {
    public StoredLong initialTime;

    public UploadPreferences(ControllerRoot controller) {
        super(controller);
    }

    @Override
    public void onInitialize() {
        initialTime = new StoredLong(provider.context.getSharedPreferences("upload_prefs", Context.MODE_PRIVATE), "initial_time");
    }
}
