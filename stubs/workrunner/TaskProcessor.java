// Stand-in for WorkManager's Processor (its lock and execution listeners).
package workrunner;

import java.util.ArrayList;

public class TaskProcessor {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
}
