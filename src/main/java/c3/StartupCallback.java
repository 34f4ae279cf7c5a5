package c3;

/**
 * The host of the splash screen (SplashFragment); MainActivity.
 */
public interface StartupCallback {
}
