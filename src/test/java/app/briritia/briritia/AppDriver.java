package app.briritia.briritia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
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
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import playservices.CloudMessagingService;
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
  /** The activity the app started for a result (openStarted), in front of MainActivity until it finishes. */
  public ActivityController<? extends Activity> started;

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

  /**
   * Starts MainActivity with the intent, as Android does, then lets it settle; the host has Play
   * services' messaging registration (its stand-in), as a phone has.
   */
  public AppDriver launch(Intent intent) throws IOException {
    server();
    CloudMessagingService.install(RuntimeEnvironment.getApplication());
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
      boolean busy = server.isBusy(250) || backgroundWorkRunning();
      quiet = busy ? 0 : quiet + 1;
      sleep(busy ? 20 : 60);
    }
    shadowOf(Looper.getMainLooper()).idle();
    runFrames();
    if (started != null && started.get().isFinishing()) {
      // As Android does: the finished activity goes away and its result goes back to MainActivity.
      ShadowActivity done = shadowOf(started.get());
      Intent request = started.getIntent();
      started.pause().stop().destroy();
      started = null;
      shadowOf(activity).receiveResult(request, done.getResultCode(), done.getResultIntent());
      return settle();
    }
    return this;
  }

  /**
   * Starts the activity that the app last asked Android to start for a result, as Android does;
   * it is in front until it finishes, then settle() hands its result back to MainActivity.
   */
  public AppDriver openStarted() throws ClassNotFoundException {
    ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
    if (next == null) {
      throw new AssertionError("The app started no activity; the screen shows:\n" + texts());
    }
    Class<? extends Activity> type = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
    started = Robolectric.buildActivity(type, next.intent).setup();
    return settle();
  }

  /** Answers the app's last permission request as the user does in the system dialog. */
  public AppDriver answerPermissions(boolean allow) {
    ShadowActivity.IntentForResult dialog = shadowOf(activity).peekNextStartedActivityForResult();
    if (dialog != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(dialog.intent.getAction())) {
      shadowOf(activity).getNextStartedActivityForResult();
    }
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    if (allow) {
      shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
    }
    int[] results = new int[request.requestedPermissions.length];
    Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    return settle();
  }

  /**
   * Runs display frames until nothing moves: what moves on as a frame is drawn or animated (a
   * drawer sliding open or shut, a scroller, a sliding pane) comes to rest, as on a device.
   */
  private void runFrames() {
    // An ease-out moves the last pixel slowly (a drawer's last 1 px takes over 150 ms): at rest
    // means unmoved for 12 frames.
    long before = frame(activity.getWindow().getDecorView());
    for (int i = 0, still = 0; i < 90 && still < 12; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      long now = frame(activity.getWindow().getDecorView());
      still = now == before ? still + 1 : 0;
      before = now;
    }
  }

  /** Lets each shown view move on as in a drawn frame (computeScroll); answers where they all are. */
  private static long frame(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return 0;
    }
    view.computeScroll();
    long at = view.getLeft() * 31L + view.getTop() * 37L + view.getScrollX() * 41L + view.getScrollY()
        + Float.floatToIntBits(view.getTranslationX()) * 43L + Float.floatToIntBits(view.getTranslationY());
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        at = at * 43 + frame(group.getChildAt(i));
      }
    }
    return at;
  }

  /** Advances the app's clock (timers, pollers, delayed work), then settles. */
  public AppDriver advance(Duration time) {
    shadowOf(Looper.getMainLooper()).idleFor(time);
    return settle();
  }

  /** The activity in front (MainActivity, or one it started and Robolectric created). */
  public Activity front() {
    return started != null ? started.get() : activity;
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

  /** The shown view whose text is the given one (a button, a menu or list entry), spaces around it aside. */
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

  /** Taps the text inside the given part of the screen (a list, a drawer), where the same text shows elsewhere too. */
  public AppDriver tapText(View within, String text) {
    View found = findText(within, text);
    if (found == null) {
      throw new AssertionError("No shown text " + text + " there; the screen shows:\n" + texts());
    }
    click(found);
    return settle();
  }

  public AppDriver type(String idName, String text) {
    ((EditText) view(idName)).setText(text);
    return settle();
  }

  /** The back key: Android calls the front activity's onBackPressed (MainActivity's own handling). */
  public AppDriver back() {
    front().onBackPressed();
    return settle();
  }

  /** The user leaves the app for another one (a browser, a bank app): Android pauses and stops MainActivity. */
  public AppDriver leave() {
    controller.pause().stop();
    return settle();
  }

  /** The user comes back to the app left with leave(): Android restarts and resumes MainActivity. */
  public AppDriver comeBack() {
    controller.restart().resume();
    return settle();
  }

  /** Swipes the shown lists up, as a user scrolls down, until the text shows (or they end). */
  public AppDriver scrollTo(String text) {
    for (int i = 0; i < 100 && !shows(text); i++) {
      List<View> lists = new ArrayList<>();
      for (View root : roots()) {
        scrollables(root, lists);
      }
      if (lists.isEmpty()) {
        break;
      }
      for (View list : lists) {
        list.scrollBy(0, list.getHeight() / 2);
      }
      settle();
    }
    return this;
  }

  private static void scrollables(View view, List<View> out) {
    if (!view.isShown()) {
      return;
    }
    if (view.canScrollVertically(1)) {
      out.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        scrollables(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  /** Presses the keyboard's search (enter) key in the field. */
  public AppDriver submit(String idName) {
    ((TextView) view(idName)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    return settle();
  }

  /** A finger drawn from the screen's start edge across it, as one opens a drawer by hand. */
  public AppDriver swipeFromEdge() {
    View root = activity.getWindow().getDecorView();
    float y = root.getHeight() / 2f;
    long down = SystemClock.uptimeMillis();
    for (int step = 0; step <= 10; step++) {
      int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      MotionEvent event = MotionEvent.obtain(down, down + step * 16L, action, 2 + step * root.getWidth() / 12f, y, 0);
      activity.dispatchTouchEvent(event);
      event.recycle();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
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
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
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

  /**
   * True while the app works in the background on something the screen waits for, which the
   * server's quiet alone doesn't show: an OkHttp call on its way (OkHttp 3 names its thread
   * "OkHttp <url>" while it runs one) or a font request on the splash's "fonts" threads.
   */
  private static boolean backgroundWorkRunning() {
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      Thread.State state = thread.getState();
      if (thread.getName().startsWith("OkHttp http") || thread.getName().equals("fonts")
          && state != Thread.State.WAITING && state != Thread.State.TIMED_WAITING) {
        return true;
      }
    }
    return false;
  }

  private static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
