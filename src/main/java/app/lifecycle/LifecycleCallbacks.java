/*
 * Declares pause, resume and destroy hooks; nothing here fixes the order in which they are called.
 */
package app.lifecycle;

public interface LifecycleCallbacks {
  public void onPause();

  public void onResume();

  public void onDestroy();
}
