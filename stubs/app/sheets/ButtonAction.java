// Stand-in for the sheets library's button click listener (a Kotlin () -> Unit).
package app.sheets;

public interface ButtonAction {
    void invoke();
}
