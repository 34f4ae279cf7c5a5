/*
 * Adds no members to NavigationCallbacks, only another type name.
 */
package app.ui;

import app.callbacks.NavigationCallbacks;

public interface SplashScreenContract extends NavigationCallbacks {
}
