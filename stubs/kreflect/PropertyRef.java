// Stand-in for kotlin-reflect's PropertyReference: a property's name and JVM signature.
package kreflect;

public final class PropertyRef {
    public final String name;
    public final String signature;

    public PropertyRef(String name, String signature) {
        this.name = name;
        this.signature = signature;
    }
}
