package geo;

import android.content.Context;
import co.bravatra.commonlib.CommonPrefs;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.Locale;

/**
 * Tells whether ads are blocked in the user's country.
 */
public final class CountryChecker {

    public static final CountryChecker instance = new CountryChecker();

    /**
     * The SIM's country, or the locale's without a SIM, checked against the stored comma-separated
     * "adCountryBlacklist" (remote "ad_country_blacklist", "ir" by default).
     */
    public static boolean isBlacklisted(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony.getSimCountryIso();
        if (country == null || country.isEmpty()) country = Locale.getDefault().getCountry();
        String blacklist = CommonPrefs.getString("adCountryBlacklist", "ir").toLowerCase(Locale.ROOT);
        return Arrays.asList(blacklist.split("\\s*,\\s*")).contains(country.toLowerCase(Locale.ROOT));
    }
}
