// Stand-in for Play Integrity's IntegrityManagerFactory.
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    public static IntegrityManager create(Context context) {
        return new IntegrityManager(context.getPackageName());
    }
}
