// Stand-in for kotlinx-coroutines' Deferred implementation.
package r9;

public class F_2 extends l0_2 {
}
