/*
 * Declares the single "app_set_id" feature at value 1 and an array holding only it.
 */
package app.identity;

import app.feature.Feature;

public abstract class AppSetIdFeatures {
    public static final Feature appSetIdFeature;
    public static final Feature[] features;

    static {
        Feature feature = new Feature("app_set_id", 1L);
        appSetIdFeature = feature;
        features = new Feature[]{feature};
    }
}
