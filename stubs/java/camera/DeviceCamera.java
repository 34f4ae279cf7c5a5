// Stands in for the device camera, which this machine does not have: a picture "taken" is the
// image file that the setting names, so that the scanner sees what a camera would have seen. The
// setting is the system property camera.image (a file path); without it, the file camera.png in
// the app's files folder is used. No file, no picture.
package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class DeviceCamera {
    public static final String IMAGE_PROPERTY = "camera.image";

    private final File imageFile;

    private DeviceCamera(File imageFile) {
        this.imageFile = imageFile;
    }

    public static DeviceCamera open(Context context) {
        String configured = System.getProperty(IMAGE_PROPERTY);
        return new DeviceCamera(configured != null && !configured.isEmpty() ? new File(configured) : new File(context.getFilesDir(), "camera.png"));
    }

    /** The current picture, or null when the camera sees nothing (no image file). */
    public Bitmap takePicture() {
        if (!imageFile.isFile()) {
            return null;
        }
        try {
            byte[] picture = Files.readAllBytes(imageFile.toPath());
            return BitmapFactory.decodeByteArray(picture, 0, picture.length);
        } catch (IOException e) {
            return null;
        }
    }
}
