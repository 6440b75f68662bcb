// Stand-in for one of Material's NavigationBarView item listeners (selected or reselected); no members are used.
package navigation;

public interface BottomNavItemListenerBase {
}
