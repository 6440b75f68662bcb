package integrity;

/** The integrity-token request's log tag. */
public final class IntegrityChecker {
    public static final String TAG = "IntegrityChecker";
}
