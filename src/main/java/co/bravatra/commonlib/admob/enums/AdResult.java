/*
 * Four result constants: shown, dismissed, failed and rewarded.
 */
package co.bravatra.commonlib.admob.enums;

public enum AdResult {
    SHOWN,
    DISMISSED,
    FAILED,
    REWARDED
}
