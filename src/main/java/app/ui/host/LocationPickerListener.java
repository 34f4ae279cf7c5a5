package app.ui.host;

import app.briritia.briritia.app.model.gson.startup.Region;

/**
 * Told which region (province, state) was picked in a region picker.
 */
public interface LocationPickerListener {

    void onRegionSelected(Region region);
}
