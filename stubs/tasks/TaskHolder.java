// Stands in for the measurement library's task wrapper around its owner.
package tasks;

public final class TaskHolder {
    public final Object owner;

    public TaskHolder(Object owner) {
        this.owner = owner;
    }
}
