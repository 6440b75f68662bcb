// Stands in for a kotlin-reflect callable descriptor implementation.
package app.callables;

public class CallableImpl implements app.descriptors.CallableRef {
}
