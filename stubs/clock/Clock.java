// Stand-in for an SDK clock type (ValueHelpers.putCurrentTime ignores it).
package clock;

public interface Clock {
}
