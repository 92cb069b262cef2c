/*
 * Empty marker interface that AnalyticsImpl implements.
 */
package app.analytics;

public interface AnalyticsComponent {
}
