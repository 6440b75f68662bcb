// Stand-in for CameraX's AspectRatioStrategy.
package selector;

public final class AspectRule {
}
