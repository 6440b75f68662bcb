// Stands in for the measurement library's owner of a deferred task.
package app.upload;

public interface TaskOwner {
}
