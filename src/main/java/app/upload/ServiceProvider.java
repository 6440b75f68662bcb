/*
 * Contract for objects that supply components with a context, clock, JSON helper, logger and
 * upload scheduler.
 */
package app.upload;

import android.content.Context;

public interface ServiceProvider {
    Context getContext();
    time.TimeSource getClock();
    com.google.gson.internal.e_2 getJsonHelper();
    Logger getLogger();
    WorkScheduler getUploadScheduler();
}
