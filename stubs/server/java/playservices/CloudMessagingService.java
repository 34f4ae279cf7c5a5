// Stands in for Google Play services' cloud-messaging registration service, which the app's host
// (Robolectric) doesn't have: the served Firebase Messaging library binds to it for the device's
// messaging token. Installed into the host as the package com.google.android.gms; it answers each
// registration request with a token for that Firebase installation and sender, made once and kept.
package playservices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class CloudMessagingService extends Handler {

  private static final String PACKAGE = "com.google.android.gms";
  private static final String REGISTER = "com.google.android.c2dm.intent.REGISTER";

  private final Map<String, String> tokens = new HashMap<>();
  private final SecureRandom random = new SecureRandom();

  private CloudMessagingService() {
    super(Looper.getMainLooper());
  }

  /** Installs Play services into the host with this service bound for registration requests. */
  public static void install(Application application) {
    PackageInfo info = new PackageInfo();
    info.packageName = PACKAGE;
    info.setLongVersionCode(240_000_000L);
    shadowOf(application.getPackageManager()).installPackage(info);
    shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
        new Intent(REGISTER).setPackage(PACKAGE),
        new ComponentName(PACKAGE, PACKAGE + ".gcm.RegistrationService"),
        new Messenger(new CloudMessagingService()).getBinder());
  }

  /** A request carries its id in arg1 and its fields under "data"; the answer goes to replyTo. */
  @Override
  public void handleMessage(Message request) {
    Bundle fields = request.getData().getBundle("data");
    Bundle answer = new Bundle();
    String appId = fields == null ? null : fields.getString("appid");
    if (appId == null) {
      answer.putString("error", "INVALID_PARAMETERS");
    } else {
      String key = appId + "/" + fields.getString("sender");
      answer.putString("registration_id", tokens.computeIfAbsent(key, k -> appId + ":" + newSecret()));
    }
    Bundle data = new Bundle();
    data.putBundle("data", answer);
    Message reply = Message.obtain();
    reply.arg1 = request.arg1;
    reply.setData(data);
    try {
      request.replyTo.send(reply);
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

  private String newSecret() {
    byte[] bytes = new byte[96];
    random.nextBytes(bytes);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }
}
