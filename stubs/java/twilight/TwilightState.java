// Stands in for TwilightManager.TwilightState (appcompat 1.3.1) under a renamed name: whether it is
// night, and the sun times around now.
package twilight;

public final class TwilightState {
    public boolean isNight;
    public long yesterdaySunset;
    public long todaySunrise;
    public long todaySunset;
    public long tomorrowSunrise;
    public long nextUpdate;
}
