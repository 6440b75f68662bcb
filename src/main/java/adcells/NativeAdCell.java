package adcells;

/**
 * The list cell a native ad is shown in; screens that bind an ad alone leave it null.
 */
public class NativeAdCell {
}
