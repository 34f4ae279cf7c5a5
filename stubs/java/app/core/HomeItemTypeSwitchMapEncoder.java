// Stands in for the ML Kit telemetry encoder that the R8 build renamed to app.core.HomeItemTypeSwitchMapEncoder: the
// shared instance that app/http/CommonModule.java registers for app.core.HomeItemTypeSwitchMap. The stand-in record
// has no fields, so nothing is written.
package app.core;

public final class HomeItemTypeSwitchMapEncoder implements u8.d_2 {
    public static final HomeItemTypeSwitchMapEncoder instance = new HomeItemTypeSwitchMapEncoder();

    @Override
    public void encode(Object value, Object context) {
    }
}
