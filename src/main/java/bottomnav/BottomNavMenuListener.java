package bottomnav;

import navigation.BottomNavMenuListenerBase;

/**
 * Marker interface; adds nothing to BottomNavMenuListenerBase.
 */
public interface BottomNavMenuListener extends BottomNavMenuListenerBase
{
}
