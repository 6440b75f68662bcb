package listeners;

/**
 * The screens' rewarded listener; the rewarded manager reports to it as a callbacks.AdShowListener.
 */
public interface RewardListener extends callbacks.AdShowListener {
}
