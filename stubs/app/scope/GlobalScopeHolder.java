// Stand-in for kotlinx-coroutines' GlobalScope.
package app.scope;

public final class GlobalScopeHolder implements TaskScope {
    public static final GlobalScopeHolder INSTANCE = new GlobalScopeHolder();
}
