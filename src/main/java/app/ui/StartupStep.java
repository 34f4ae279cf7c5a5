/*
 * Startup stages: loading startup data and fetching Firebase Remote Config.
 */
package app.ui;

public enum StartupStep {
   LOAD_STARTUP_DATA,
   FIREBASE_REMOTE_CONFIG;
}
