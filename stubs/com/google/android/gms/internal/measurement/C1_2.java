// Stand-in for the observed value of DispatchTask kind 1 (only its type is used).
package com.google.android.gms.internal.measurement;

public class C1_2 {
}
