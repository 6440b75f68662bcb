// Stand-in for the UMP SDK's internal component: the app's consent information and the executor of its updates.
package consentinfo;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public class ConsentComponent {
    private static ConsentComponent instance;
    public final Object consentInfoProvider = new ConsentInfoProvider(new ConsentInformation(this));
    public final Object executor = new ConsentExecutor();

    public static ConsentComponent from(Context context) {
        if (instance == null) instance = new ConsentComponent();
        return instance;
    }
}
