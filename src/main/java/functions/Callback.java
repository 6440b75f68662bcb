package functions;

/** A countdown's per-second callback: the whole seconds left. */
public interface Callback {
    void invoke(Integer value);
}
