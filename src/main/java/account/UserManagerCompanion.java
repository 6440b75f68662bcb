package account;

/** UserManager's companion (its statics). */
public final class UserManagerCompanion {
}
