package app.lifecycle;

/**
 * Single-method callback that receives one state value per call.
 */
public interface Listener {
  void accept(N3.n_2 state);
}
