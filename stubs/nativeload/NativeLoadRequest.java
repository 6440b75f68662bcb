// Stand-in for the Google Mobile Ads SDK's AdRequest, under the name the native loads use.
package nativeload;

public class NativeLoadRequest extends n3.e_2 {
}
