package shared;

/** A user asset (a routing data file) shown in the asset list. */
public class AssetItem {
}
