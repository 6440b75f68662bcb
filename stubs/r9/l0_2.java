// Stand-in for kotlinx-coroutines' JobSupport (N: invokeOnCompletion).
package r9;

import java.util.ArrayList;
import java.util.List;

public class l0_2 {
    public final List<n_2> handlers = new ArrayList<>();

    public void N(boolean onCancelling, n_2 handler) {
        handlers.add(handler);
    }
}
