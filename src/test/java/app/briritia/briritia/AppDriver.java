package app.briritia.briritia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.briritia.briritia.app.activity.MainActivity;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

/**
 * Runs the app in its host, Robolectric, the way a user would: the shop stand-in server, the
 * launcher (or a deep-link) intent to MainActivity, taps and typing on views by id, and what the
 * screen shows. Used by the start command (AppStart) and by the tests of the jobs.
 */
public final class AppDriver {

  private static ShopServer server;

  public ActivityController<MainActivity> controller;
  public MainActivity activity;

  /** Starts the stand-in server once per test JVM and points the app at it. */
  public static synchronized ShopServer server() throws IOException {
    if (server == null) {
      server = new ShopServer();
      System.setProperty("shop.baseUrl", server.start(0));
    }
    return server;
  }

  /** The launcher intent, as Android starts the app. */
  public static Intent launcherIntent() {
    return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
  }

  /** A link intent: an app URI such as "app.briritia.briritia://open?product_id=12". */
  public static Intent linkIntent(String uri) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
  }

  /** Starts MainActivity with the intent, as Android does, then lets it settle. */
  public AppDriver launch(Intent intent) throws IOException {
    server();
    controller = Robolectric.buildActivity(MainActivity.class, intent);
    activity = controller.setup().get();
    return settle();
  }

  /**
   * Lets the app run until it is quiet: the main looper has nothing due and the server has
   * answered nothing for a while (responses come back on OkHttp's and Glide's threads).
   */
  public AppDriver settle() {
    long end = System.currentTimeMillis() + 30_000;
    int quiet = 0;
    while (quiet < 3 && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      boolean busy = server.isBusy(250);
      quiet = busy ? 0 : quiet + 1;
      sleep(busy ? 20 : 60);
    }
    shadowOf(Looper.getMainLooper()).idle();
    return this;
  }

  /** Advances the app's clock (timers, pollers, delayed work), then settles. */
  public AppDriver advance(Duration time) {
    shadowOf(Looper.getMainLooper()).idleFor(time);
    return settle();
  }

  /** The activity in front (MainActivity, or one it started and Robolectric created). */
  public Activity front() {
    return activity;
  }

  /** The fragment shown in MainActivity's container. */
  public Fragment screen() {
    return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
  }

  public int id(String name) {
    int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    if (id == 0) {
      throw new IllegalArgumentException("No view id " + name);
    }
    return id;
  }

  /** The first shown view with the id, searched in the activity's window and open dialogs. */
  public View view(String idName) {
    int id = id(idName);
    for (View root : roots()) {
      View found = find(root, id);
      if (found != null) {
        return found;
      }
    }
    throw new AssertionError("No shown view " + idName + "; the screen shows:\n" + texts());
  }

  /** The shown view whose text is the given one (a button, a menu or list entry). */
  public View viewWithText(String text) {
    for (View root : roots()) {
      View found = findText(root, text);
      if (found != null) {
        return found;
      }
    }
    throw new AssertionError("No shown text " + text + "; the screen shows:\n" + texts());
  }

  public AppDriver tap(String idName) {
    click(view(idName));
    return settle();
  }

  public AppDriver tapText(String text) {
    click(viewWithText(text));
    return settle();
  }

  public AppDriver type(String idName, String text) {
    ((EditText) view(idName)).setText(text);
    return settle();
  }

  public AppDriver back() {
    activity.getOnBackPressedDispatcher().onBackPressed();
    return settle();
  }

  /** The texts shown, one line each, with the view's id name where it has one. */
  public String texts() {
    StringBuilder out = new StringBuilder();
    for (View root : roots()) {
      collect(root, out);
    }
    return out.toString();
  }

  public boolean shows(String text) {
    return texts().contains(text);
  }

  /** Writes the screen's texts (and a PNG picture where the graphics allow it) under the folder. */
  public void writeScreen(File folder, String name) throws IOException {
    folder.mkdirs();
    Files.write(new File(folder, name + ".txt").toPath(), texts().getBytes(StandardCharsets.UTF_8));
    View root = activity.getWindow().getDecorView();
    if (root.getWidth() > 0 && root.getHeight() > 0) {
      Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(picture));
      try (FileOutputStream png = new FileOutputStream(new File(folder, name + ".png"))) {
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
      }
    }
  }

  private List<View> roots() {
    List<View> roots = new ArrayList<>();
    for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
      if (root.isShown()) {
        roots.add(0, root);
      }
    }
    if (roots.isEmpty()) {
      roots.add(activity.getWindow().getDecorView());
    }
    return roots;
  }

  private static void click(View view) {
    View target = view;
    while (!target.isClickable() && target.getParent() instanceof View) {
      target = (View) target.getParent();
    }
    if (!target.performClick()) {
      view.performClick();
    }
  }

  private static View find(View view, int id) {
    if (!view.isShown()) {
      return null;
    }
    if (view.getId() == id) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static View findText(View view, String text) {
    if (!view.isShown()) {
      return null;
    }
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private void collect(View view, StringBuilder out) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text.length() == 0 && view instanceof EditText) {
        CharSequence hint = ((EditText) view).getHint();
        text = hint == null ? "" : "(" + hint + ")";
      }
      if (text.length() > 0) {
        String name = view.getId() > 0 ? nameOf(view.getId()) : null;
        out.append(name != null ? "[" + name + "] " : "").append(text.toString().replace('\n', ' ')).append('\n');
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), out);
      }
    }
  }

  private String nameOf(int id) {
    try {
      return activity.getResources().getResourceEntryName(id);
    } catch (RuntimeException e) {
      return null;
    }
  }

  private static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
