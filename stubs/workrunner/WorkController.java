// Stand-in for WorkManager's WorkManagerImpl (cancelled: the ids of the work it cancelled).
package workrunner;

import java.util.LinkedHashSet;
import java.util.Set;

public class WorkController {
    public final Set<String> cancelled = new LinkedHashSet<>();
}
