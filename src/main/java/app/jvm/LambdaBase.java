package app.jvm;

/**
 * Base of the app's function objects; arity is the number of arguments invoke takes.
 */
public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
