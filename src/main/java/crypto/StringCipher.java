package crypto;

import java.security.GeneralSecurityException;

/**
 * The cipher of the app's hidden addresses. It is not part of this build: every decrypt fails,
 * and callers fall back to the text as stored (a plain URL works).
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(String data, String key) throws GeneralSecurityException {
        throw new GeneralSecurityException("hidden strings are not decoded");
    }
}
