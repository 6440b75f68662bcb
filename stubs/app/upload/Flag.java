// Stands in for a measurement library flag: a value that starts at its default.
package app.upload;

public final class Flag {
    public Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get(Object context) {
        return value;
    }
}
