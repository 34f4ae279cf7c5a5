// Stands in for an ML Kit telemetry record (a logging proto message) that the R8 build renamed to
// f6.ta_2; app/core/AppServices.java registers it with its encoder f6.t5_2. No field of it is read.
package f6;

public final class ta_2 {
}
