// Stand-in for Room's generated WorkDatabase_Impl (b: assertNotSuspendingTransaction, a no-op off coroutines).
package androidx.work.impl;

public class WorkDatabase_Impl extends WorkDatabase {
    public void b() {
    }
}
