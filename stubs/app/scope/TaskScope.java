// Stand-in for kotlinx-coroutines' CoroutineScope under the name the code gives it.
package app.scope;

public interface TaskScope {
}
