// Stand-in for the other of Material's NavigationBarView item listeners (selected or reselected); no members are used.
package navigation;

public interface BottomNavMenuListenerBase {
}
