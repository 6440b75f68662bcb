/*
 * Captures the device's current UTC offset and language-country tag during initialization, and
 * serves them only once initialization has succeeded.
 */
package app.upload;

import app.task.ValueHelpers;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleInfo extends InitializableComponent {
    public long offsetMinutes;
    public String localeTag;

    @Override
    public final boolean load() {
        Calendar calendar = Calendar.getInstance();
        // Zone and daylight offsets are summed in milliseconds and then converted, so 3600000 +
        // 3600000 ms gives 120 minutes; a zone west of UTC gives a negative value.
        this.offsetMinutes = TimeUnit.MINUTES.convert(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Language and country are each lowercased before being passed to concatThree with a
        // hyphen between them.
        this.localeTag = ValueHelpers.concatThree(locale.getLanguage().toLowerCase(Locale.ENGLISH), "-", locale.getCountry().toLowerCase(Locale.ENGLISH));
        // Returning false tells initialize() that loading succeeded.
        return false;
    }

    public final long getOffsetMinutes() {
        ensureInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        ensureInitialized();
        return this.localeTag;
    }

    public LocaleInfo(UploadRoot provider) {
        super(provider);
    }
}
