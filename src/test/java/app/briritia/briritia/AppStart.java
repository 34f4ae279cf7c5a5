package app.briritia.briritia;

import android.content.Intent;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app from its launcher intent (or the link or push-tap extras given) against
 * the stand-in server, performs the given steps, and writes what the screen shows after each one
 * to target/start/screen-N.txt and .png. In the README:
 *
 * <pre>
 * mvn -B test -Dtest=AppStart [-Dstart.link=URI] [-Dstart.extras=key=value,...] [-Dstart.steps="tap:id;type:id=text;text:Label;back;wait:ms;..."]
 * </pre>
 *
 * The steps are listed in the README; each is a call of AppDriver.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    String link = System.getProperty("start.link", "");
    Intent intent = extras(link.isEmpty() ? AppDriver.launcherIntent() : AppDriver.linkIntent(link), System.getProperty("start.extras", ""));
    File out = new File("target/start");
    for (File old : out.exists() ? out.listFiles() : new File[0]) {
      old.delete(); // the screens of an earlier start
    }
    AppDriver app = new AppDriver().launch(intent);
    app.writeScreen(out, "screen-0");
    int n = 0;
    for (String step : System.getProperty("start.steps", "").split(";")) {
      step = step.trim();
      int colon = step.indexOf(':');
      String arg = step.substring(colon + 1);
      int eq = arg.indexOf('=');
      switch (colon < 0 ? step : step.substring(0, colon)) {
        case "": continue;
        case "back": app.back(); break;
        case "tap": tap(app, arg); break;
        case "text": app.tapText(arg); break;
        case "type": app.type(arg.substring(0, eq), arg.substring(eq + 1)); break;
        case "wait": app.advance(Duration.ofMillis(Long.parseLong(arg))); break;
        case "scroll": app.scrollTo(arg); break;
        case "swipe": app.swipe(arg.substring(0, eq), arg.substring(eq + 1)); break;
        case "submit": app.submit(arg); break;
        case "drag": app.drag(arg.substring(0, eq), Float.parseFloat(arg.substring(eq + 1).split(",")[0]), Float.parseFloat(arg.substring(eq + 1).split(",")[1])); break;
        case "drawer": app.swipeFromEdge(); break;
        case "open": app.openStarted(); break;
        case "allow": case "deny": app.answerPermissions(step.equals("allow")); break;
        case "leave": app.leave(); break;
        case "return": app.comeBack(); break;
        case "browser": if (eq > 0) app.fill(arg.substring(0, eq), arg.substring(eq + 1)); else app.press(arg); break;
        case "weblink": app.followLink(arg); break;
        case "restart": app.controller.pause().stop().destroy(); app.launch(AppDriver.launcherIntent()); break;
        case "link": app.controller.newIntent(AppDriver.linkIntent(arg)); app.settle(); break;
        case "extras": app.controller.newIntent(extras(AppDriver.launcherIntent(), arg)); app.settle(); break;
        case "doubletap": case "longpress": app.gesture(arg, step.startsWith("long")); break;
        case "offline": case "online": app.network(step.equals("online")); break;
        case "notifications": app.notifications(arg.equals("on")); break;
        default: throw new IllegalArgumentException("Unknown step " + step);
      }
      app.writeScreen(out, "screen-" + ++n);
    }
    System.out.println("The screen (target/start/screen-" + n + ".txt):\n" + app.texts());
  }

  /** tap:<view id>, tap:<view id>@<text> (in the row or card that shows the text) or tap:<view id>#<n> (the n-th shown). */
  private static void tap(AppDriver app, String arg) {
    int at = arg.indexOf('@');
    int hash = arg.indexOf('#');
    if (at > 0) {
      app.tapIn(arg.substring(0, at), arg.substring(at + 1));
    } else if (hash > 0) {
      app.tap(arg.substring(0, hash), Integer.parseInt(arg.substring(hash + 1)));
    } else {
      app.tap(arg);
    }
  }

  /** The intent with the extras "key=value,...", as a notification tap brings them. */
  private static Intent extras(Intent intent, String extras) {
    for (String extra : extras.split(",")) {
      int eq = extra.indexOf('=');
      if (eq > 0) {
        intent.putExtra(extra.substring(0, eq).trim(), extra.substring(eq + 1).trim());
      }
    }
    return intent;
  }
}
