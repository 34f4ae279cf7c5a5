package app.briritia.briritia;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric, starting the app's process as Android does: the content providers of the
 * manifest (Firebase's init provider) are installed before Application.onCreate runs.
 */
public class AppTestRunner extends RobolectricTestRunner {

  private static final List<String> APP_CLASSES = appClasses();

  public AppTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
    Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
    environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
    newProcess(sandbox.getRobolectricClassLoader());
    // The device's clock shows the time of day when the app starts.
    sandbox.getRobolectricClassLoader().loadClass("android.os.SystemClock").getMethod("setCurrentTimeMillis", long.class)
        .invoke(null, System.currentTimeMillis());
    super.beforeTest(sandbox, method, bootstrappedMethod);
  }

  /**
   * The app's own classes (those of src/main/java) read the wall clock (System.currentTimeMillis)
   * from Robolectric's clock, as Robolectric does for the classes it instruments: time that passes
   * for the app (AppDriver.advance) passes for the clock its code reads, as on a device.
   */
  @Override
  protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
    InstrumentationConfiguration.Builder config = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
    APP_CLASSES.forEach(config::addInstrumentedPackage);
    return config.build();
  }

  /** The names of the app's classes (a name also stands for its inner classes): its source files under src/main/java. */
  private static List<String> appClasses() {
    Path sources = Paths.get("src/main/java");
    try (Stream<Path> files = Files.walk(sources)) {
      return files.filter(Files::isRegularFile).map(file -> sources.relativize(file).toString().replaceFirst("\\.(java|kt)$", "")
          .replace(File.separatorChar, '.')).collect(Collectors.toList());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Android runs each test's app in a new process, but Robolectric keeps the app's classes, and
   * so their static singletons, for all tests of a class. Drops the singletons that would hold
   * the previous test's preferences and cache database, and the shop id read from them.
   */
  private static void newProcess(ClassLoader app) throws Exception {
    app.loadClass("app.checkout.GuestCheckoutStore").getField("instance").set(null, null);
    app.loadClass("app.cachehelper.CacheHelper").getField("instance").set(null, null);
    if (System.getProperty("shop.baseUrl") != null) {
      app.loadClass("shop.api.ShopConfig").getMethod("setShopId", String.class).invoke(null, "YOUR_SHOP_ID");
    }
  }
}
