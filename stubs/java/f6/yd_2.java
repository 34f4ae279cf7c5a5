// Stands in for f6.yd_2, into which the R8 build merged an ML Kit telemetry record (registered by
// app/core/AppServices.java, no field read) and Compose UI's Illuminant.D50 white point (b).
package f6;

public final class yd_2 {
    public static final z.r_2 b = new z.r_2(0.34567f, 0.35850f);
}
