// Stand-in for a kotlinx-coroutines dispatcher under an obfuscated name: where launched work runs.
package tasks;

import java.util.concurrent.Executor;

public interface TaskDispatcher extends Executor {
}
