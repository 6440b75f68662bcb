// Stand-in for the UMP SDK's ConsentDebugSettings.
package com.google.android.gms.internal.ads;

public class Fe {
}
