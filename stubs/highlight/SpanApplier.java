// Stand-in for the Mobile Ads internal consumer of a span list.
package highlight;

import java.util.List;

public interface SpanApplier {
    void apply(List spans);
}
