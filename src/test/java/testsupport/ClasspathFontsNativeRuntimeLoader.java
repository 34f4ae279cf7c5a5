package testsupport;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;

import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;

/**
 * Robolectric's native runtime copies the system fonts from the first "fonts/" directory on the
 * class path. The app has a Java package named fonts, whose class folder comes first there, so the
 * runtime would copy class files instead of fonts and fail to build its font map. While the
 * runtime loads, this loader answers "fonts/..." from the jars only (Robolectric's own fonts).
 */
public final class ClasspathFontsNativeRuntimeLoader extends DefaultNativeRuntimeLoader {

    @Override
    public synchronized void ensureLoaded() {
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        ClassLoader parent = previous != null ? previous : getClass().getClassLoader();
        thread.setContextClassLoader(new ClassLoader(parent) {
            @Override
            public URL getResource(String name) {
                if (name.startsWith("fonts/")) {
                    try {
                        for (URL url : Collections.list(parent.getResources(name))) {
                            if ("jar".equals(url.getProtocol())) {
                                return url;
                            }
                        }
                    } catch (IOException e) {
                        // Falls back to the usual lookup below.
                    }
                }
                return super.getResource(name);
            }
        });
        try {
            super.ensureLoaded();
        } finally {
            thread.setContextClassLoader(previous);
        }
    }
}
