/*
 * Checks how WorkerThreadFactory names threads according to its second argument, and that a thread
 * it makes runs its task.
 */
package ads.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkerThreadFactoryTest {
    @Test
    public void threadsAreNamedByMode() throws InterruptedException {
        AtomicBoolean ran = new AtomicBoolean();
        Thread named = new WorkerThreadFactory("Pool", 0).newThread(() -> ran.set(true));
        assertEquals("Pool", named.getName());
        named.start();
        named.join();
        assertTrue(ran.get());

        WorkerThreadFactory numbered = new WorkerThreadFactory("Loader", 1);
        // Mode 1 wraps the name as AdWorker(name) and numbers threads per factory starting at 1,
        // so the second thread is #2; modes 0 and 2 keep the plain name.
        assertEquals("AdWorker(Loader) #1", numbered.newThread(() -> { }).getName());
        assertEquals("AdWorker(Loader) #2", numbered.newThread(() -> { }).getName());
        assertEquals("Other", new WorkerThreadFactory("Other", 2).newThread(() -> { }).getName());
    }
}
