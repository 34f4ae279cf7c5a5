// Stands in for an ML Kit telemetry record (a logging proto message) that the R8 build renamed to
// app.core.Record103; app/http/CommonModule.java registers it with its encoder. No field of it is read.
package app.core;

public final class Record103 {
}
