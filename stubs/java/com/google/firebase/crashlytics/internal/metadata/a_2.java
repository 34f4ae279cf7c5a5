// Stands in for a lambda class that the R8 build merged into this Crashlytics package
// (com.google.firebase.crashlytics.internal.metadata.a_2). Kind 4 is Remote Config's
// setConfigSettingsAsync step: it stores the settings in the client, run on the client's executor.
package com.google.firebase.crashlytics.internal.metadata;

import androidx.emoji2.text.b0_2;

import java.util.concurrent.Callable;

import remote.RemoteConfigClient;

public final class a_2 implements Callable<Object> {
    public final RemoteConfigClient client;
    public final int kind;
    public final b0_2 settings;

    public a_2(RemoteConfigClient client, int kind, b0_2 settings) {
        this.client = client;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        client.setConfigSettings(settings);
        return null;
    }
}
