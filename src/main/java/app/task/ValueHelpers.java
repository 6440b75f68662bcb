/*
 * Static helpers: string assembly through StringBuilder, boxed map entries, bundle timestamps,
 * color validation, merging of two option configs with a field-wise rule for the selector option,
 * integer-to-name tables, and thin readers that fetch typed values from a holder's config or from
 * use-case options with fixed defaults. Every method is stateless.
 */
package app.task;

import cameraconfig.ConfigHolder;
import cameraconfig.InputOptions;
import cameraconfig.MutableOptions;
import cameraconfig.OptionConfig;
import cameraconfig.OptionKey;
import cameraconfig.OptionPriority;
import cameraconfig.OptionsSnapshot;
import cameraconfig.OutputOptions;
import cameraconfig.SessionSpec;
import cameraconfig.UseCaseOptions;

import android.graphics.Color;
import android.os.Bundle;

import java.util.Objects;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public abstract class ValueHelpers
{
    /**
     * Returns the builder's whole content, including anything already in it; a builder holding "a"
     * with "b" and "c" gives "abc".
     */
    public static String appendTwo(StringBuilder stringBuilder, String str1, String str2)
    {
        stringBuilder.append(str1);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }
    /**
     * The first int is stored under key1 and value2 under key2, both boxed.
     */
    public static void putIntValues(int value1,HashMap map, String key1, int value2, String key2)
    {
        map.put(key1, kotlin.coroutines.jvm.internal.Boxing.boxInt(value1));
        map.put(key2, kotlin.coroutines.jvm.internal.Boxing.boxInt(value2));
    }
    /**
     * Stores the wall-clock time in milliseconds under key.
     */
    public static void putCurrentTime(clock.Clock instance, Bundle bundle, String key)
    {
        bundle.putLong(key, System.currentTimeMillis());
    }
    // Throws when given a non-null value.
    public static void requireNull(Object obj)
    {
        if (obj != null)
        {
            throw new ClassCastException();
        }
    }
    /**
     * Each parseColor call throws IllegalArgumentException for an unparseable color, so the first
     * bad argument stops the check; the parsed values are discarded.
     */
    public static void validateColors(String color1,String color2,String color3,String color4,String color5)
    {
        Color.parseColor(color1);
        Color.parseColor(color2);
        Color.parseColor(color3);
        Color.parseColor(color4);
        Color.parseColor(color5);
    }
    /**
     * Values from first win. The merge starts from a copy of second (or from an empty set), then
     * writes each key of first over it. If both are null, the shared empty snapshot is returned.
     */
    public static OptionsSnapshot mergeConstraints(OptionConfig first, OptionConfig second)
    {
        if (first == null && second == null)
        {
            return OptionsSnapshot.EMPTY;
        }
        MutableOptions merged;
        if (second != null)
        {
            merged = MutableOptions.copyOf(second);
        } else {
            merged = MutableOptions.create();
        }

        if (first != null)
        {
            Set<OptionKey> allKeys = first.listOptions();

            for (OptionKey key : allKeys)
            {
                mergeEntry(merged, second, first, key);
            }
        }

        return OptionsSnapshot.from(merged);
    }

    public static void mergeEntry(MutableOptions merged, OptionConfig second, OptionConfig first, OptionKey key)
    {
        // Non-selector keys take first's value and first's priority.
        if (!Objects.equals(key, OutputOptions.SELECTOR))
        {
            merged.insert(key, first.priorityOf(key), first.retrieve(key));
        } else
        {
            selector.SelectorSpec firstVal = (selector.SelectorSpec) first.retrieveOr(key, null);
            selector.SelectorSpec secondVal = second == null ? null : (selector.SelectorSpec) second.retrieveOr(key, null);
            // The priority comes from first even when the value ends up coming from second.
            OptionPriority mergedTarget = first.priorityOf(key);
            selector.SelectorSpec result;
            if (firstVal == null)
            {
                result = secondVal;
            } else if (secondVal == null)
            {
                result = firstVal;
            } else
            {
                workdata.DualSlot builder = new workdata.DualSlot(24, false);
                builder.first = secondVal.aspectRule;
                builder.second = secondVal.sizeRule;
                selector.AspectRule mainVal = firstVal.aspectRule;
                if (mainVal != null)
                {
                    builder.first = mainVal;
                }
                selector.SizeRule secondaryVal = firstVal.sizeRule;
                if (secondaryVal != null)
                {
                    builder.second = secondaryVal;
                }
                result = new selector.SelectorSpec((selector.AspectRule) builder.first, (selector.SizeRule) builder.second, null);
            }
            merged.insert(key, mergedTarget, result);
        }
    }

    /**
     * Maps 1 to 6 to names; any other value, 0 included, gives the string "null", not a null
     * reference.
     */
    public static String networkTypeName(int type)
    {
        switch (type)
        {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    /**
     * Maps 1 to 10 to token names; other values give the string "null".
     */
    public static String jsonTokenName(int token)
    {
        switch (token)
        {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Each reader below calls getConfig again on every call, so it sees whatever config the holder
     * returns at that moment.
     */
    public static boolean hasOption(ConfigHolder holder, OptionKey key)
    {
        return holder.getConfig().containsOption(key);
    }

    public static void findOptions(ConfigHolder holder, callbacks.CallbackTask task)
    {
        holder.getConfig().findOptions(task);
    }

    public static SessionSpec getDefaultSessionSpec(UseCaseOptions options)
    {
        return (SessionSpec) options.retrieve(UseCaseOptions.DEFAULT_SESSION_SPEC);
    }

    public static cameracore.RangeSpec getInputRange(UseCaseOptions options)
    {
        // Falls back to RangeSpec.UNSPECIFIED when the option is absent.
        cameracore.RangeSpec range = (cameracore.RangeSpec) options.retrieveOr(InputOptions.INPUT_RANGE, cameracore.RangeSpec.UNSPECIFIED);
        return range;
    }

    public static OptionPriority getOptionPriority(ConfigHolder holder, OptionKey key)
    {
        return holder.getConfig().priorityOf(key);
    }

    public static int getCaptureKind(UseCaseOptions options)
    {
        // Defaults to 0 when absent; the boxed value is unboxed on return.
        return (Integer) options.retrieveOr(UseCaseOptions.CAPTURE_KIND, 0);
    }

    public static Set getPriorities(ConfigHolder holder, OptionKey key)
    {
        return holder.getConfig().prioritiesOf(key);
    }

    public static int getSurfacePriority(UseCaseOptions options)
    {
        return (Integer) options.retrieveOr(UseCaseOptions.SURFACE_PRIORITY, 0);
    }

    /**
     * Uses retrieve with no fallback, unlike getTargetNameOr below.
     */
    public static String getTargetName(UseCaseOptions options)
    {
        return (String) options.retrieve(camerakit.TargetConfig.TARGET_NAME);
    }

    public static String getTargetNameOr(UseCaseOptions options, String fallback)
    {
        return (String) options.retrieveOr(camerakit.TargetConfig.TARGET_NAME, fallback);
    }

    public static int getStabilizationMode(UseCaseOptions options)
    {
        return (Integer) options.retrieveOr(UseCaseOptions.STABILIZATION_MODE, 0);
    }

    public static boolean isHighResolutionDisabled(UseCaseOptions options)
    {
        // Defaults to false when absent.
        return (Boolean) options.retrieveOr(UseCaseOptions.HIGH_RESOLUTION_DISABLED, Boolean.FALSE);
    }

    public static boolean isZslDisabled(UseCaseOptions options)
    {
        return (Boolean) options.retrieveOr(UseCaseOptions.ZSL_DISABLED, Boolean.FALSE);
    }

    public static Set listOptions(ConfigHolder holder)
    {
        return holder.getConfig().listOptions();
    }

    public static Object retrieveOption(ConfigHolder holder, OptionKey key)
    {
        return holder.getConfig().retrieve(key);
    }

    public static Object retrieveOptionOr(ConfigHolder holder, OptionKey key, Object fallback)
    {
        return holder.getConfig().retrieveOr(key, fallback);
    }

    public static Object retrieveOptionAt(ConfigHolder holder, OptionKey key, OptionPriority priority)
    {
        return holder.getConfig().retrieveAt(key, priority);
    }

    /**
     * Maps 1 to 4 onto 0 to 3 and 5 to 11 onto 7 to 13, skipping 4 to 6; for example 5 gives 7.
     * Any other input reaches throw null, which raises NullPointerException.
     */
    public static int ordinalToCode(int ordinal)
    {
        switch (ordinal)
        {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 7;
            case 6:
                return 8;
            case 7:
                return 9;
            case 8:
                return 10;
            case 9:
                return 11;
            case 10:
                return 12;
            case 11:
                return 13;
            default:
                throw null;
        }
    }

    /**
     * Returns 1 to 4 unchanged, for example 3 gives 3; every other value throws
     * NullPointerException through throw null.
     */
    public static int checkedOrdinal(int ordinal)
    {
        int result = 1;
        if (ordinal != 1)
        {
            result = 2;
            if (ordinal != 2)
            {
                result = 3;
                if (ordinal != 3)
                {
                    if (ordinal != 4)
                    {
                        throw null;
                    }
                    return 4;
                }
            }
        }
        return result;
    }

    /**
     * Builds a property reference from the name and signature and resolves it through the bridge.
     */
    public static kreflectapi.PropertyView propertyReference(String name, String signature, kreflect.ReflectionBridge bridge)
    {
        return bridge.property(new kreflect.PropertyRef(name, signature));
    }

    /**
     * Consumes one element, which throws NoSuchElementException if none is left, and returns a new
     * ClassCastException without throwing it.
     */
    public static ClassCastException nextCastFailure(Iterator iterator)
    {
        iterator.next();
        return new ClassCastException();
    }

    public static String concatTwo(String str1, String str2)
    {
        return str1 + str2;
    }

    public static String concatThree(String str1, String str2, String str3)
    {
        return str1 + str2 + str3;
    }

    /**
     * Puts prefix before the builder's current content and leaves the builder itself unchanged.
     */
    public static String prefixBuilder(String prefix, StringBuilder stringBuilder)
    {
        return new StringBuilder(prefix).append((Object) stringBuilder).toString();
    }

    /**
     * Appends the int's decimal text and then the string, and returns the full builder content.
     */
    public static String appendIntThenString(StringBuilder stringBuilder, int value, String str)
    {
        stringBuilder.append(value);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    /**
     * Appends the string and then the single char, and returns the full builder content.
     */
    public static String appendStringThenChar(StringBuilder stringBuilder, String str, char ch)
    {
        stringBuilder.append(str);
        stringBuilder.append(ch);
        return stringBuilder.toString();
    }
}
