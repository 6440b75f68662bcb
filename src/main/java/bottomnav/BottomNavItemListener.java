package bottomnav;

import navigation.BottomNavItemListenerBase;

/**
 * Marker interface; adds nothing to BottomNavItemListenerBase.
 */
public interface BottomNavItemListener extends BottomNavItemListenerBase
{
}
