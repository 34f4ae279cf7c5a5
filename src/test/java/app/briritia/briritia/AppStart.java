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
 * mvn -B test -Dtest=AppStart [-Dstart.link=URI] [-Dstart.extras=key=value,...] [-Dstart.steps="tap:id;type:id=text;text:Label;back;wait:ms"]
 * </pre>
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    String link = System.getProperty("start.link", "");
    Intent intent = link.isEmpty() ? AppDriver.launcherIntent() : AppDriver.linkIntent(link);
    for (String extra : System.getProperty("start.extras", "").split(",")) {
      int eq = extra.indexOf('=');
      if (eq > 0) {
        intent.putExtra(extra.substring(0, eq).trim(), extra.substring(eq + 1).trim());
      }
    }
    File out = new File("target/start");
    AppDriver app = new AppDriver().launch(intent);
    app.writeScreen(out, "screen-0");
    int n = 0;
    for (String step : System.getProperty("start.steps", "").split(";")) {
      step = step.trim();
      if (step.isEmpty()) {
        continue;
      }
      if (step.equals("back")) {
        app.back();
      } else if (step.startsWith("tap:")) {
        app.tap(step.substring(4));
      } else if (step.startsWith("text:")) {
        app.tapText(step.substring(5));
      } else if (step.startsWith("type:")) {
        int eq = step.indexOf('=');
        app.type(step.substring(5, eq), step.substring(eq + 1));
      } else if (step.startsWith("wait:")) {
        app.advance(Duration.ofMillis(Long.parseLong(step.substring(5))));
      } else {
        throw new IllegalArgumentException("Unknown step " + step);
      }
      app.writeScreen(out, "screen-" + ++n);
    }
    System.out.println("The screen (target/start/screen-" + n + ".txt):\n" + app.texts());
  }
}
