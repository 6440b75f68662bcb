// Stand-in for datatransport's BatchedLogRequest.
package a3;

public class m_2 {
}
