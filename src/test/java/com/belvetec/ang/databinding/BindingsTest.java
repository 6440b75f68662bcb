/*
 * Checks each view binding class in BINDINGS through reflection. Each class is inflated twice,
 * once alone and once attached to a parent. Every public field must then be non-null and lie
 * inside the binding's root. A field that is not a View is treated as an included layout's
 * binding. assertBound follows it recursively and requires its root to sit inside the outer root.
 * The second test removes views from inflated trees and expects bind to throw a
 * NullPointerException that names the first missing ID, including one missing inside an include.
 */
package com.belvetec.ang.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvetec.ang.AppResources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * A binding class not named in this array is not covered by the inflation test.
     */
    private static final Class<?>[] BINDINGS = {
        ActivityAboutBinding.class, ActivityConnectedBinding.class, ActivityMainStyleDeltaBinding.class,
        ActivityPrivacyBinding.class, ActivityRoutingEditBinding.class, ActivityRoutingSettingBinding.class,
        ActivityRoutingSettingsBinding.class, ActivityServerHysteria2Binding.class,
        ActivityServerWireguardBinding.class, ActivityUserAssetUrlBinding.class, ActivityWelcomBinding.class,
        DashboardBinding.class, FragmentLoginBinding.class, FragmentRoutingSettingsBinding.class,
        HomeBinding.class, LayoutTransportBinding.class, MorePlansBinding.class, MyToolbarBinding.class,
        NavToolbarBinding.class, PremiumBinding.class, PremiumFirstBinding.class, RewardBinding.class,
        SponsorBinding.class,
    };

    /**
     * Inflation goes through a ContextThemeWrapper carrying AppTheme, so theme attributes in the
     * layouts resolve against that theme rather than the bare application.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), AppResources.style.AppTheme));

    @Test
    public void everyBindingInflatesItsLayoutAndBindsEveryField() throws Exception {
        for (Class<?> type : BINDINGS) {
            // The static inflate(LayoutInflater) is looked up by name and invoked with a null
            // receiver. Its result has no parent, so no outer view is passed.
            assertBound(type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater), null);

            FrameLayout parent = new FrameLayout(inflater.getContext());
            Object attached = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, true);
            // With attach true, the root must become a direct child of parent; the class name
            // serves as the failure message.
            assertSame(type.getSimpleName(), parent, root(attached).getParent());
        }
    }

    /** Every field is set and lies in the binding's tree; an included layout's binding in turn. */
    private static void assertBound(Object binding, View outer) throws Exception {
        View root = root(binding);
        if (outer != null) {
            assertTrue(isIn(root, outer));
        }
        // getFields returns only public fields, including inherited ones. Each value is named
        // Class.field in the failure message, so a null field points to itself.
        for (Field field : binding.getClass().getFields()) {
            Object value = field.get(binding);
            assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), value);
            // Any value that is not a View recurses as a binding. Reflection then fails on getRoot
            // if the object has no such method.
            if (value instanceof View) {
                assertTrue(field.getName(), isIn((View) value, root));
            } else {
                assertBound(value, root);
            }
        }
    }

    private static View root(Object binding) throws Exception {
        return (View) binding.getClass().getMethod("getRoot").invoke(binding);
    }

    /**
     * Walks up from view while each parent is itself a View, so view == root counts as inside.
     * Example: a TextView in a LinearLayout under root matches at the second step. A view from
     * another tree runs out of View parents and returns false.
     */
    private static boolean isIn(View view, View root) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // An empty ConstraintLayout holds none of the layout's views, so bind fails at its first
        // lookup, which must be btnSee.
        assertMissing("btnSee", () -> SponsorBinding.bind(new ConstraintLayout(inflater.getContext())));

        // every lookup before txtTitle passes
        ActivityConnectedBinding connected = ActivityConnectedBinding.inflate(inflater);
        ((ViewGroup) connected.txtTitle.getParent()).removeView(connected.txtTitle);
        // Removing txtTitle from its parent takes it out of the root's tree, so bind can no longer
        // find it.
        assertMissing("txtTitle", () -> ActivityConnectedBinding.bind(connected.getRoot()));

        // a view missing inside an included layout fails through the include's own binding
        ActivityMainStyleDeltaBinding main = ActivityMainStyleDeltaBinding.inflate(inflater);
        // The expected message names toolbarShare, not the include, so the failure comes from the
        // nested binding.
        main.include.getRoot().removeView(main.include.toolbarShare);
        assertMissing("toolbarShare", () -> ActivityMainStyleDeltaBinding.bind(main.getRoot()));
    }

    /**
     * Passes only on a NullPointerException whose message matches exactly, with the full resource
     * name under com.belvetec.ang. A normal return fails through fail, whose AssertionError is not
     * caught here. Any other exception type escapes and fails the test.
     */
    private static void assertMissing(String id, Runnable bind) {
        try {
            bind.run();
            fail("bound without " + id);
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.belvetec.ang:id/" + id, e.getMessage());
        }
    }
}
