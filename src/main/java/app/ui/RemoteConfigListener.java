package app.ui;

import completion.DynamicLinkCallback;

import tasks.PendingTask;

/**
 * Told when the splash page's remote config fetch (kind 0) has finished, successfully or not:
 * that startup step is done, and the app starts once every step is.
 */
public final class RemoteConfigListener implements DynamicLinkCallback {

    public final int kind;
    public final SplashFragment fragment;

    public RemoteConfigListener(int kind, SplashFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(PendingTask task) {
        fragment.startupTaskStatus.put(StartupStep.FIREBASE_REMOTE_CONFIG, true);
        fragment.checkStartupComplete();
    }
}
