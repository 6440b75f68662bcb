// Stand-in for an SDK's flag store that DispatchTask kind 0 clears a flag in.
package app.task;

public interface FlagSink {
    void setFlag(String key, Boolean value);
}
