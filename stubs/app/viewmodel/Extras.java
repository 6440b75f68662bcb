// Stands in for the AndroidX view-model creation extras: a map of extras.
package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Extras {
    public final Map map = new LinkedHashMap();
}
