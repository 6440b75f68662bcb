package app.function;

/**
 * A function without arguments.
 */
public interface NoArgFunction {
    Object invoke();
}
