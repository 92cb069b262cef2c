/*
 * Lists three SDK kinds, with ordinals zero through two.
 */
package app.session;

public enum SdkType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
