// Stand-in for Play services' Tasks (r: forResult).
package c5;

public class b_2 {
    public static o4.o_2 r(Object result) {
        o4.o_2 task = new o4.o_2();
        task.d(result);
        return task;
    }
}
