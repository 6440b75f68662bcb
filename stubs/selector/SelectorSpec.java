// Stand-in for CameraX's ResolutionSelector: an aspect-ratio rule and a size rule.
package selector;

public final class SelectorSpec {
    public final AspectRule aspectRule;
    public final SizeRule sizeRule;

    public SelectorSpec(AspectRule aspectRule, SizeRule sizeRule, Object filter) {
        this.aspectRule = aspectRule;
        this.sizeRule = sizeRule;
    }
}
