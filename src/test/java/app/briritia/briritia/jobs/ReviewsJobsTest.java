/*
 * Opens a product page through ProductPageJobsTest.open and works its customer reviews screen: the
 * list, signing in before writing, the form's checks and the new review appearing in the list.
 * reviews reads the author and whole stars from the rows laid out, and rate touches the rating bar
 * the way a finger does.
 */
package app.briritia.briritia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.briritia.briritia.AppDriver;
import app.briritia.briritia.AppTestRunner;
import app.ui.AddReviewFragment;
import app.ui.CustomerReviewsFragment;
import app.ui.SignInUpTabsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** J29: a product's reviews with their scores, and writing one (signed in). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReviewsJobsTest {

  @Test
  public void customerSignsInWritesAReviewAndFindsItListed() throws Exception {
    // Product 1001 starts with three reviews, and its count title also opens the reviews screen.
    AppDriver app = ProductPageJobsTest.open("YOUR_SHOP_ID", 1001);
    assertEquals("3 reviews", CheckoutJobsTest.text(app, "customer_reviews_title"));
    app.scrollTo("3 reviews").tap("customer_reviews_title");
    assertEquals(CustomerReviewsFragment.class, app.screen().getClass());
    assertEquals(Arrays.asList("Eva 4", "Lotte 4", "Sanne 5"), reviews(app));

    app.tap("add_review");
    // Adding a review while signed out goes to the sign-in tabs first, and logging in continues to
    // the review form.
    assertEquals(SignInUpTabsFragment.class, app.screen().getClass());
    app.type("email", "anna@example.com");
    app.type("password", "summer2025");
    app.tap("login");
    assertEquals(AddReviewFragment.class, app.screen().getClass());

    rate(app, 3);
    app.type("name", "Kim");
    app.type("review", "Fits well, the linen is soft.");
    app.tap("send_review");
    assertTrue(app.shows("Thank you for your review"));

    // Back is pressed until the reviews screen is in front again, however many screens the form
    // flow left on top. The new review is then listed first.
    while (!(app.screen() instanceof CustomerReviewsFragment)) {
      app.back();
    }
    assertEquals(Arrays.asList("Kim 3", "Eva 4", "Lotte 4", "Sanne 5"), reviews(app));
    assertTrue(app.shows("Fits well, the linen is soft."));
  }

  @Test
  public void reviewWithoutNameOrTextIsNotSent() throws Exception {
    AppDriver app = ProductPageJobsTest.open("YOUR_SHOP_ID", 1004);
    app.scrollTo("2 reviews").tap("customer_reviews_title");
    app.tap("add_review");
    app.type("email", "ben@example.com");
    app.type("password", "winter2025");
    app.tap("login");
    // Sending an empty form sets the required-field error on both the name and review fields and
    // sends nothing, so the list still holds only the two earlier reviews.
    app.tap("send_review");
    assertEquals("This field is required", ((TextView) app.view("name")).getError().toString());
    assertEquals("This field is required", ((TextView) app.view("review")).getError().toString());

    app.back();
    while (!(app.screen() instanceof CustomerReviewsFragment)) {
      app.back();
    }
    assertEquals(Arrays.asList("Mila 3", "Tom 5"), reviews(app));
    // Signed in now, the form opens at once.
    app.tap("add_review");
    assertEquals(AddReviewFragment.class, app.screen().getClass());
  }

  /** The listed reviews: author and stars. */
  private static List<String> reviews(AppDriver app) {
    RecyclerView list = (RecyclerView) app.view("reviews_recyclerview");
    List<String> shown = new ArrayList<>();
    // Only attached rows are read, and each rating is cut to an int for the star count.
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      shown.add(((TextView) row.findViewById(app.id("author_title"))).getText() + " "
          + (int) ((RatingBar) row.findViewById(app.id("rating_bar"))).getRating());
    }
    return shown;
  }

  /** Touches the rating bar on the given star, as the user does. */
  private static void rate(AppDriver app, int stars) {
    RatingBar bar = (RatingBar) app.view("rating_bar");
    int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
    // The touch lands 0.3 of a star short of the chosen star's right edge. Example: with 250 px of
    // track, 5 stars and 3 chosen, x = left padding + 250 × 2.7 / 5 = left padding + 135, inside
    // the third star; the assert then checks that the bar took that rating.
    float x = bar.getPaddingLeft() + width * (stars - 0.3f) / bar.getNumStars();
    long now = SystemClock.uptimeMillis();
    // A down and an up 50 ms apart at half height make a tap.
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    app.settle();
    assertEquals(stars, (int) bar.getRating());
  }
}
