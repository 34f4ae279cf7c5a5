// Stands in for an ML Kit telemetry record (a logging proto message) that the R8 build renamed to
// f6.ga_2; app/core/AppServices.java registers it with its encoder f6.f5_2. No field of it is read.
// (The URL helper that the R8 build also merged into it, ga_2.d, is the app's
// f6.UrlUtils.parseUri; its callers name that.)
package f6;

public final class ga_2 {
}
