// Stand-in for the telemetry reporting interval setting; compile only.
package config;

import java.time.Duration;

public final class DurationConfig {
    public static Duration getDuration() { return Duration.ofMinutes(30); }
}
