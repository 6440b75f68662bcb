// Stand-in for an R8-merged lambda of the image loader (kind as given); nothing runs it.
package actions;

public final class Action {
    public final int kind;

    public Action(int kind) {
        this.kind = kind;
    }
}
