package app.briritia.briritia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.briritia.briritia.app.activity.MainActivity;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import playservices.CloudMessagingService;
import shopserver.ShopServer;

/**
 * Runs the app in its host, Robolectric, the way a user would: the shop stand-in server, the
 * launcher (or a deep-link) intent to MainActivity, taps and typing on views by id, and what the
 * screen shows. Used by the start command (AppStart) and by the tests of the jobs.
 */
public final class AppDriver {

  private static ShopServer server;
  /** How the device reaches the network while it is on. */
  private static final ProxySelector NETWORK = ProxySelector.getDefault();

  public ActivityController<MainActivity> controller;
  public MainActivity activity;
  /** The activity the app started for a result (openStarted), in front of MainActivity until it finishes. */
  public ActivityController<? extends Activity> started;
  /**
   * The browser's page (the last web page the app asked Android to open, then the one its form led
   * to), or the page of the app's own web view while it shows one, and its fields filled in.
   */
  private String page;
  private String html;
  private final Map<String, String> fields = new LinkedHashMap<>();
  /** The page the browser's form led to, until writeScreen shows it; the toasts and the clipboard it has shown. */
  private String answer;
  private int toasts;
  private String clip;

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

  /**
   * The shown view with the id, searched in the activity's window and open dialogs: the first one
   * on screen (a ViewPager's page behind the one in front is not), else the first shown one.
   */
  public View view(String idName) {
    List<View> found = views(idName);
    for (View view : found) {
      if (onScreen(view)) {
        return view;
      }
    }
    if (found.isEmpty()) {
      throw new AssertionError("No shown view " + idName + "; the screen shows:\n" + texts());
    }
    return found.get(0);
  }

  /**
   * True when a finger at the view's centre reaches it: the centre is within its window's visible
   * area and no clickable view over it there (a bottom bar, a page in front) takes the touch.
   */
  private static boolean onScreen(View view) {
    Rect visible = new Rect();
    int[] at = new int[2];
    view.getLocationInWindow(at);
    int x = at[0] + view.getWidth() / 2;
    int y = at[1] + view.getHeight() / 2;
    View taker = under(view.getRootView(), x, y);
    return view.getGlobalVisibleRect(visible) && visible.contains(x, y)
        && (taker == null || within(view, taker) || within(taker, view));
  }

  /** The clickable view that a touch at the window's point goes to, the one drawn on top first, as Android dispatches it. */
  private static View under(View view, int x, int y) {
    Rect visible = new Rect();
    if (!view.isShown() || !view.getGlobalVisibleRect(visible) || !visible.contains(x, y)) {
      return null;
    }
    if (view instanceof ViewGroup) {
      List<View> children = children((ViewGroup) view);
      children.sort(Comparator.comparing(View::getZ));
      for (int i = children.size() - 1; i >= 0; i--) {
        View found = under(children.get(i), x, y);
        if (found != null) {
          return found;
        }
      }
    }
    return view.isClickable() || view.isLongClickable() ? view : null;
  }

  /** True when the view is the group or inside it. */
  private static boolean within(View view, View group) {
    for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
      if (at == group) {
        return true;
      }
    }
    return false;
  }

  /** The shown views with the id, the open dialog's before the page behind it. */
  private List<View> views(String idName) {
    int id = id(idName);
    List<View> found = new ArrayList<>();
    for (View root : roots()) {
      find(root, id, found);
    }
    return found;
  }

  /**
   * The shown view whose text is the given one, spaces around it aside (a button, a menu or list
   * entry), else one whose text begins with it up to a line break or space (a picker's row, "Ink
   * blue" before its stock line); one on screen (as view() takes it) before one that is not (another
   * tab's row, a pager's page aside).
   */
  public View viewWithText(String text) {
    List<View> roots = roots();
    if (activity.menuController != null && activity.menuController.isDrawerOpen()) {
      // The open drawer is in front of the page behind it.
      roots.add(Math.max(0, roots.indexOf(activity.getWindow().getDecorView())), activity.menuController.getRecycler(true));
    }
    for (boolean whole : new boolean[] {true, false}) {
      for (boolean anywhere : new boolean[] {false, true}) {
        for (View root : roots) {
          View found = findText(root, text, whole, anywhere);
          if (found != null) {
            return found;
          }
        }
      }
    }
    throw new AssertionError("No shown text " + text + "; the screen shows:\n" + texts());
  }

  public AppDriver tap(String idName) {
    click(view(idName));
    return settle();
  }

  /** Taps the n-th (from 1) shown view with the id, where several show (a home block that shows only an image). */
  public AppDriver tap(String idName, int n) {
    List<View> found = views(idName);
    if (found.size() < n) {
      throw new AssertionError("No shown view " + idName + " #" + n + "; the screen shows:\n" + texts());
    }
    click(found.get(n - 1));
    return settle();
  }

  /** Taps the view with the id inside the list row or card that shows the text (the second cart line's delete button). */
  public AppDriver tapIn(String idName, String text) {
    int id = id(idName);
    for (View row = viewWithText(text); row.getParent() instanceof View; row = (View) row.getParent()) {
      List<View> found = new ArrayList<>();
      find(row, id, found);
      if (!found.isEmpty()) {
        click(found.get(0));
        return settle();
      }
    }
    throw new AssertionError("No shown view " + idName + " with " + text + "; the screen shows:\n" + texts());
  }

  public AppDriver tapText(String text) {
    click(viewWithText(text));
    return settle();
  }

  /** Taps the text inside the given part of the screen (a list, a drawer), where the same text shows elsewhere too. */
  public AppDriver tapText(View within, String text) {
    View found = findText(within, text, true, true);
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

  /**
   * The back key: while a dialog (or a popup) shows over the activity in front, Android gives the
   * key to that window, which closes it; else it calls the front activity's onBackPressed
   * (MainActivity's own handling).
   */
  public AppDriver back() {
    View top = roots().get(0);
    if (top != front().getWindow().getDecorView()) {
      long t = SystemClock.uptimeMillis();
      top.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
      top.dispatchKeyEvent(new KeyEvent(t, t + 30, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    } else {
      front().onBackPressed();
    }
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

  /**
   * Swipes the shown lists up, as a user scrolls down, until the text shows on screen; where they
   * end first, swipes them back down (the text above) until it shows (or they are at their top).
   */
  public AppDriver scrollTo(String text) {
    for (int i = 0, down = 1; i < 100 && !onScreen(roots(), text); i++) {
      List<View> lists = new ArrayList<>();
      for (View root : roots()) {
        scrollables(root, lists, down);
      }
      if (lists.isEmpty() && down == 1) {
        down = -1;
        continue;
      }
      if (lists.isEmpty()) {
        break;
      }
      for (View list : lists) {
        swipe(list, 0, down);
      }
      settle();
    }
    return this;
  }

  /**
   * A finger swiped left or right across the horizontal list, carousel or pager that shows the text
   * (the nearest one around it that scrolls sideways), as swipe() draws it.
   */
  public AppDriver swipe(String text, String direction) {
    int left = direction.equals("left") ? 1 : direction.equals("right") ? -1 : 0;
    if (left == 0) {
      throw new IllegalArgumentException("Swipe left or right, not " + direction);
    }
    for (View list = viewWithText(text); list.getParent() instanceof View; list = (View) list.getParent()) {
      if (!(list instanceof TextView) && (list.canScrollHorizontally(1) || list.canScrollHorizontally(-1))) {
        swipe(list, left, 0);
        return settle();
      }
    }
    throw new AssertionError("No sideways list shows " + text + "; the screen shows:\n" + texts());
  }

  /**
   * A finger drawn up (down = 1) or down (-1) from the middle of the list's shown part by half its
   * height, or left (left = 1) or right (-1) across three quarters of its width, from the middle of
   * one end to the other (a pager turns past half a page), held still and lifted (no fling); where
   * the list shows nothing, on its nearest shown parent (a page's header that scrolls away first).
   */
  private static void swipe(View list, int left, int down) {
    Rect shown = new Rect();
    View on = list;
    while (!on.getGlobalVisibleRect(shown) && on.getParent() instanceof View) {
      on = (View) on.getParent();
    }
    float x = shown.exactCenterX() + left * shown.width() * 3 / 8f;
    float y = shown.exactCenterY();
    float dx = left * shown.width() * 3 / 4f;
    float dy = down * shown.height() / 2f;
    long t = SystemClock.uptimeMillis();
    touch(list, MotionEvent.ACTION_DOWN, t, t, x, y);
    for (int step = 1; step <= 10; step++) {
      touch(list, MotionEvent.ACTION_MOVE, t, t + step * 16L, x - dx * step / 10, y - dy * step / 10);
    }
    touch(list, MotionEvent.ACTION_MOVE, t, t + 400, x - dx, y - dy);
    touch(list, MotionEvent.ACTION_UP, t, t + 400, x - dx, y - dy);
  }

  /** True when a shown text view that holds the text is on screen in one of the windows. */
  private static boolean onScreen(List<View> roots, String text) {
    for (View root : roots) {
      if (first(root, view -> view instanceof TextView && ((TextView) view).getText().toString().contains(text) && onScreen(view)) != null) {
        return true;
      }
    }
    return false;
  }

  private static List<View> children(ViewGroup group) {
    List<View> children = new ArrayList<>();
    for (int i = 0; i < group.getChildCount(); i++) {
      children.add(group.getChildAt(i));
    }
    return children;
  }

  private static void scrollables(View view, List<View> out, int down) {
    if (!view.isShown()) {
      return;
    }
    if (!(view instanceof TextView) && (view.canScrollVertically(down) || down == 1 && pushedDown(view))) {
      out.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        scrollables(((ViewGroup) view).getChildAt(i), out, down);
      }
    }
  }

  /** A scroll view whose lower part the page hides (its content short, below a header that scrolls away first). */
  private static boolean pushedDown(View view) {
    Rect shown = new Rect();
    int[] at = new int[2];
    view.getLocationInWindow(at);
    return view instanceof NestedScrollView && (!view.getGlobalVisibleRect(shown) || shown.bottom < at[1] + view.getHeight());
  }

  /** Presses the keyboard's search (enter) key in the field. */
  public AppDriver submit(String idName) {
    ((TextView) view(idName)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    return settle();
  }

  /**
   * A double tap (or a long press) on the view, as its gesture detector sees them; then waits, at
   * most 5 s, for the toast that tells what it did off the main thread (Firebase's work).
   */
  public AppDriver gesture(String idName, boolean longPress) {
    View view = view(idName);
    int shown = ShadowToast.shownToastCount();
    long t = SystemClock.uptimeMillis();
    touch(view, MotionEvent.ACTION_DOWN, t, t);
    if (longPress) {
      advance(Duration.ofSeconds(1));
    }
    touch(view, MotionEvent.ACTION_UP, t, longPress ? SystemClock.uptimeMillis() : t + 30);
    if (!longPress) {
      touch(view, MotionEvent.ACTION_DOWN, t + 100, t + 100);
      touch(view, MotionEvent.ACTION_UP, t + 100, t + 130);
    }
    for (int i = 0; i < 50 && ShadowToast.shownToastCount() == shown; i++) {
      sleep(100);
      settle();
    }
    return settle();
  }

  /**
   * A finger put down on the view at <from> percent of its width (at half its height), drawn across
   * to <to> and lifted there (one point when both are equal): a rating bar's stars, a range bar's thumb.
   */
  public AppDriver drag(String idName, float from, float to) {
    View view = view(idName);
    long t = SystemClock.uptimeMillis();
    touch(view, MotionEvent.ACTION_DOWN, t, t, from / 100);
    for (int step = 1; step < 10 && from != to; step++) {
      touch(view, MotionEvent.ACTION_MOVE, t, t + step * 16L, (from + (to - from) * step / 10) / 100);
    }
    touch(view, MotionEvent.ACTION_UP, t, t + 160, to / 100);
    return settle();
  }

  private static void touch(View view, int action, long down, long time) {
    touch(view, action, down, time, 0.5f);
  }

  /** A touch event at the point of the view (a share of its width, at half its height), dispatched through its window as Android does. */
  private static void touch(View view, int action, long down, long time, float across) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    touch(view, action, down, time, at[0] + view.getWidth() * across, at[1] + view.getHeight() / 2f);
  }

  /** A touch event at the window's point, dispatched through the view's window as Android does. */
  private static void touch(View view, int action, long down, long time, float x, float y) {
    MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
    view.getRootView().dispatchTouchEvent(event);
    event.recycle();
  }

  /**
   * The device's network goes off (no active network, no server reachable: every connection, to
   * whichever shop's address, goes to a closed port) or comes back.
   */
  public AppDriver network(boolean on) {
    shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    ProxySelector.setDefault(on ? NETWORK : ProxySelector.of(new InetSocketAddress("127.0.0.1", 9)));
    return settle();
  }

  /** The device's setting for the app's notifications: off, the app can post none. */
  public AppDriver notifications(boolean on) {
    shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(on);
    return settle();
  }

  /** Fills a field of the browser's (or the web view's) page, or picks a radio button's value, as the payer does there. */
  public AppDriver fill(String name, String value) {
    fields.put(name, value);
    return this;
  }

  /**
   * Sends the form of the browser's page that holds the button (whose text starts with the given
   * one), with its fields as they stand and those filled; the answer is the browser's page then.
   * While the app shows a web page in its own web view, that page's form is sent, and its answer
   * is the web view's next page.
   */
  public AppDriver press(String button) throws IOException {
    WebView web = shownWebPage();
    String shown = web != null ? web.getUrl() : page;
    if (html == null || !shown.equals(page)) {
      load(shown, null);
    }
    for (String form : html.split("<form|</form>")) {
      Matcher pressed = Pattern.compile("<button([^>]*)>\\s*" + Pattern.quote(button)).matcher(form);
      if (pressed.find()) {
        Map<String, String> values = new LinkedHashMap<>();
        Matcher input = Pattern.compile("<input([^>]*)>").matcher(form);
        while (input.find()) {
          if (!input.group(1).contains("radio") || input.group(1).contains("checked")) {
            values.put(attribute(input.group(1), "name"), attribute(input.group(1), "value"));
          }
        }
        values.put(attribute(pressed.group(1), "name"), attribute(pressed.group(1), "value"));
        values.putAll(fields);
        fields.clear();
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : values.entrySet()) {
          if (field.getKey() != null) {
            body.append(body.length() > 0 ? "&" : "").append(field.getKey()).append('=')
                .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), StandardCharsets.UTF_8));
          }
        }
        String sent = new URL(new URL(page), attribute(form, "action")).toString();
        answer = load(sent, body.toString());
        if (web != null) {
          handOn(web, sent);
        }
        return settle();
      }
    }
    throw new AssertionError("No button " + button + " in the browser's page " + page + ":\n" + html);
  }

  /** The app's web view in front, while the app is in front and it shows a web page (not the app's own HTML). */
  private WebView shownWebPage() {
    WebView web = webView();
    return web != null && String.valueOf(web.getUrl()).startsWith("http")
        && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) ? web : null;
  }

  /**
   * Hands the page that the web view's form led to over to the web view as its next page, as on a
   * device: its client is asked about a redirect's address first (and may take it over), then sees
   * the page start and finish. An error's page shows at the address sent.
   */
  private void handOn(WebView web, String sent) {
    String at = html == answer ? page : sent;
    if (at.equals(sent) || !overridden(web, at, true)) {
      shadowOf(web).performSuccessfulPageLoadClientCallbacks();
      web.loadDataWithBaseURL(at, answer, "text/html", "utf-8", at);
    }
    answer = null;
  }

  /**
   * A tap on the link to the address: in a shown text with links, its link span's onClick; else in
   * the web view in front, whose client is asked first, and where the client leaves it to the web
   * view, the web view loads the page.
   */
  public AppDriver followLink(String url) {
    for (View root : roots()) {
      View text = first(root, view -> view instanceof TextView && span((TextView) view, url) != null);
      if (text != null) {
        span((TextView) text, url).onClick(text);
        return settle();
      }
    }
    WebView web = webView();
    if (web == null) {
      throw new AssertionError("No shown link " + url + "; the screen shows:\n" + texts());
    }
    if (!overridden(web, url, false)) {
      shadowOf(web).performSuccessfulPageLoadClientCallbacks();
      web.loadUrl(url);
    }
    return settle();
  }

  private static URLSpan span(TextView view, String url) {
    if (view.getText() instanceof Spanned) {
      Spanned text = (Spanned) view.getText();
      for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
        if (span.getURL().equals(url)) {
          return span;
        }
      }
    }
    return null;
  }

  /** Asks the web view's client whether it takes over the page's move to the address (a link tapped, or a redirect). */
  private static boolean overridden(WebView web, String url, boolean redirect) {
    WebViewClient client = shadowOf(web).getWebViewClient();
    return client != null && client.shouldOverrideUrlLoading(web, new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return redirect; }
      @Override public boolean hasGesture() { return !redirect; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    });
  }

  /** The web view in front, or null. */
  private WebView webView() {
    for (View root : roots()) {
      View web = first(root, view -> view instanceof WebView);
      if (web != null) {
        return (WebView) web;
      }
    }
    return null;
  }

  private static String attribute(String tag, String name) {
    Matcher value = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
    return value.find() ? value.group(1).replace("&amp;", "&") : null;
  }

  /**
   * GETs the page (or POSTs the form to it), following redirects, and answers the page; where it
   * ends is the browser's page then, unless it is an error's (the payer goes back from it).
   */
  private String load(String url, String form) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    if (form != null) {
      connection.setDoOutput(true);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(form.getBytes(StandardCharsets.UTF_8));
      }
    }
    boolean ok = connection.getResponseCode() < 400;
    try (InputStream in = ok ? connection.getInputStream() : connection.getErrorStream()) {
      String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      if (ok) {
        page = connection.getURL().toString();
        html = answer;
      }
      return answer;
    }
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

  /**
   * Writes the screen's texts (and a PNG picture where the graphics allow it) under the folder,
   * with what showed since the last one outside the app's views: the toast, the intents the app
   * asked Android to start, what it copied to the clipboard, and the browser's page sent.
   */
  public void writeScreen(File folder, String name) throws IOException {
    StringBuilder out = new StringBuilder(texts());
    if (ShadowToast.shownToastCount() > toasts) {
      toasts = ShadowToast.shownToastCount();
      out.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
    }
    for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
      Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
      out.append("[started] ").append(Intent.ACTION_VIEW.equals(intent.getAction()) ? "view " : "").append(Uri.decode(intent.toUri(0)))
          .append(inner == null ? "" : " of " + Uri.decode(inner.toUri(0))).append('\n');
      if (Intent.ACTION_VIEW.equals(intent.getAction()) && String.valueOf(intent.getDataString()).startsWith("http")) {
        page = intent.getDataString();
        html = null;
      }
    }
    ClipData copied = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
    String text = copied == null ? null : String.valueOf(copied.getItemAt(0).getText());
    if (text != null && !text.equals(clip)) {
      out.append("[clipboard] ").append(clip = text).append('\n');
    }
    if (answer != null) {
      out.append("[browser] ").append(page).append(answer.replaceAll("(?s)^.*<body>|<[^>]*>", " ").replaceAll("\\s+", " ")).append('\n');
      answer = null;
    }
    folder.mkdirs();
    Files.write(new File(folder, name + ".txt").toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
    View root = front().getWindow().getDecorView();
    if (root.getWidth() > 0 && root.getHeight() > 0) {
      Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(picture);
      // The activity in front, then the windows over it (a dialog, a popup) where they show, with the dim behind a dialog.
      List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
      for (View window : windows.subList(Math.max(0, windows.indexOf(root)), windows.size())) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        if (window.isShown() || window == root) {
          if (window != root && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
          }
          Rect at = new Rect();
          Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), params.x, params.y, at);
          canvas.save();
          canvas.translate(at.left, at.top);
          window.draw(canvas);
          canvas.restore();
        }
      }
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

  /** A finger's tap: down and up at the view's centre, so the view under the finger gets it. */
  private static void click(View view) {
    long t = SystemClock.uptimeMillis();
    touch(view, MotionEvent.ACTION_DOWN, t, t);
    touch(view, MotionEvent.ACTION_UP, t, t + 30);
  }

  private static void find(View view, int id, List<View> out) {
    if (!view.isShown()) {
      return;
    }
    if (view.getId() == id) {
      out.add(view);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        find(group.getChildAt(i), id, out);
      }
    }
  }

  /** The first shown view (the view itself or one inside it) that passes the test. */
  private static View first(View view, Predicate<View> test) {
    if (!view.isShown()) {
      return null;
    }
    if (test.test(view)) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = first(((ViewGroup) view).getChildAt(i), test);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * The first shown text view (the view or one inside it) whose text is the given one, or (whole
   * false) begins with it up to a line break or space; on screen unless anywhere.
   */
  private static View findText(View view, String text, boolean whole, boolean anywhere) {
    return first(view, v -> {
      String shown = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
      return (whole ? text.equals(shown) : shown.startsWith(text) && shown.length() > text.length() && Character.isWhitespace(shown.charAt(text.length())))
          && (anywhere || onScreen(v));
    });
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
      CharSequence error = ((TextView) view).getError();
      String state = view instanceof CompoundButton ? ((CompoundButton) view).isChecked() ? "(on)" : "(off)" : null;
      if (text.length() > 0 || error != null || state != null) {
        String name = view.getId() > 0 ? nameOf(view.getId()) : null;
        out.append(name != null ? "[" + name + "] " : "").append(text.toString().replace('\n', ' '))
            .append(state == null ? "" : text.length() > 0 ? " " + state : state)
            .append(error != null ? " (error: " + error + ")" : "").append('\n');
      }
    }
    if (view instanceof WebView) {
      String url = ((WebView) view).getUrl();
      out.append("[webview] ").append(url != null ? url : "about:blank").append('\n');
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
