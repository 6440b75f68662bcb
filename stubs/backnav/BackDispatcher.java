// Stand-in for AndroidX activity's OnBackPressedDispatcher (owner: the activity its invoker is registered with).
package backnav;

public class BackDispatcher {
    public androidx.fragment.app.H_2 owner;
}
