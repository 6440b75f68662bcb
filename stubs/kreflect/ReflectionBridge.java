// Stand-in for kotlin-reflect's ReflectionFactory: turns a property reference into a property view.
package kreflect;

import kreflectapi.PropertyView;

public interface ReflectionBridge {
    PropertyView property(PropertyRef reference);
}
