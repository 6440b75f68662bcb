// Stand-in for Material's NavigationBarItemView under its obfuscated name: the real view inflates the item layout.
package navigation;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

public abstract class BottomNavItemBase extends NavigationBarItemView {

    public BottomNavItemBase(Context context) {
        super(context);
    }
}
