// Stands in for an ML Kit telemetry record (a logging proto message) that the R8 build renamed to
// f6.m1_2; app/core/AppServices.java registers it with its encoder f6.x2_2. No field of it is read.
package f6;

public final class m1_2 {
}
