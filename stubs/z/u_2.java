// Stand-in for CameraX's SessionConfigurationCompat.
package z;

public class u_2 {
}
