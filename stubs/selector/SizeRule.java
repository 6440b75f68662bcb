// Stand-in for CameraX's ResolutionStrategy.
package selector;

public final class SizeRule {
}
