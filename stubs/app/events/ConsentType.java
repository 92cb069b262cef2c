// Stand-in for Google Analytics' consent type enum (AD_STORAGE, ANALYTICS_STORAGE ...).
package app.events;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
