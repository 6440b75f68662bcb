// Stand-in for Kotlin's Continuation under the name the code gives it.
package app.continuation;

public interface Resumable {
}
