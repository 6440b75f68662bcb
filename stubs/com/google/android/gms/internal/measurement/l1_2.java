// Stands in for the measurement library's event extras.
package com.google.android.gms.internal.measurement;

public final class l1_2 {
}
