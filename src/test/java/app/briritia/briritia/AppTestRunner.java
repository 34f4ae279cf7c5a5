package app.briritia.briritia;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric, starting the app's process as Android does: the content providers of the
 * manifest (Firebase's init provider) are installed before Application.onCreate runs.
 */
public class AppTestRunner extends RobolectricTestRunner {

  public AppTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
    Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
    environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
    newProcess(sandbox.getRobolectricClassLoader());
    super.beforeTest(sandbox, method, bootstrappedMethod);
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
