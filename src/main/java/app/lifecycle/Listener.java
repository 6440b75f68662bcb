/*
 * Declares a one-method callback that receives an AdError, so it can be implemented with a lambda.
 */
package app.lifecycle;

import com.google.android.gms.ads.AdError;

public interface Listener {
  void accept(AdError state);
}
