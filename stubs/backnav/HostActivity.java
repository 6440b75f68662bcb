// Stand-in for ComponentActivity's synthetic accessor that registers the back dispatcher's invoker.
package backnav;

public class HostActivity {
    public static void _access$addObserverForBackInvoker(androidx.fragment.app.H_2 activity, BackDispatcher dispatcher) {
        dispatcher.owner = activity;
    }
}
