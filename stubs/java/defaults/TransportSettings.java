// Stands in for the options of ML Kit's Firelog telemetry logger (renamed
// defaults.TransportSettings), which the logger keeps.
package defaults;

public interface TransportSettings {
}
