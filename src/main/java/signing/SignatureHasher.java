/*
 * Hashes a signing certificate's bytes with SHA-256 and writes the 32-byte digest as 64 lowercase
 * hex characters, where %02x keeps a leading zero for each byte.
 */
package signing;

import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hex SHA-256 of an app signing certificate. */
public final class SignatureHasher {
    private SignatureHasher() {
    }

    public static String hash(Signature signature) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
