// Stand-in for datatransport's SynchronizationGuard.CriticalSection.
package j3;

public interface b_2 {
    Object c();
}
