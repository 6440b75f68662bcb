/*
 * Maps each consent category to the consent settings it covers: STORAGE to the two storage
 * settings, DMA to user data.
 */
package app.upload;

public enum ConsentType {
    STORAGE(new ConsentSetting[]{ConsentSetting.AD_STORAGE, ConsentSetting.ANALYTICS_STORAGE}),
    DMA(new ConsentSetting[]{ConsentSetting.AD_USER_DATA});
    
    public final ConsentSetting[] storageTypes;

    ConsentType(ConsentSetting... types) {
        this.storageTypes = types;
    }
}
