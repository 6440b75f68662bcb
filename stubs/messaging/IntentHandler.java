// Stand-in for Firebase Messaging's intent processing on an executor.
package messaging;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
