// Stand-in for AndroidX core's Consumer.
package receivers;

public interface Receiver {
    void accept(Object value);
}
