/*
 * Checks, under Robolectric, that merging an option set with a null second set gives back options
 * that still return the very selector object stored in the first set at optional priority.
 */
package app.task;

import static org.junit.Assert.assertSame;

import cameraconfig.MutableOptions;
import cameraconfig.OptionPriority;
import cameraconfig.OutputOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selector.AspectRule;
import selector.SelectorSpec;

@RunWith(RobolectricTestRunner.class)
public class ValueHelpersTest {
    @Test
    public void aSelectorMergedWithNoSecondConfigStandsAlone() {
        SelectorSpec selector = new SelectorSpec(new AspectRule(), null, null);
        MutableOptions first = MutableOptions.create();
        first.insert(OutputOptions.SELECTOR, OptionPriority.OPTIONAL, selector);
        // assertSame needs the identical selector instance, so the merge must carry the stored
        // value across rather than rebuild or wrap it.
        assertSame(selector, ValueHelpers.mergeConstraints(first, null).retrieve(OutputOptions.SELECTOR));
    }
}
