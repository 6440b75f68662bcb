// Stand-in for Firebase Messaging's topic-operation lambda: a topic and its kind (0 subscribe, 1 unsubscribe).
package app.tasks;

public final class TopicTask {
    public final String topic;
    public final int kind;

    public TopicTask(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }
}
