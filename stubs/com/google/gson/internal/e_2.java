// Stands in for a measurement library helper that the upload services name.
package com.google.gson.internal;

public final class e_2 {
}
