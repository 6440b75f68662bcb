// Stand-in for Firebase encoders' EncodingException.
package Q5;

public class b_2 extends RuntimeException {
}
