package account;

/** The signed-in user; the REST helper looks at it on a 401 reply. */
public final class UserManager {
    public static final UserManagerCompanion Companion = new UserManagerCompanion();
}
