// Stands in for a play-services-cloud-messaging class that the R8 build renamed (l5.b_2);
// app/core/AppServices.java only reads its static h, which loads the class.
package l5;

public final class b_2 {
    public static int h;

    private b_2() {
    }
}
