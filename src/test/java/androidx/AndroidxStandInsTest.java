package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.a_2;
import androidx.fragment.app.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import k2.h0_2;
import k2.i1_2;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;

/**
 * The renamed Fragment and RecyclerView bases hand the real AndroidX callbacks on to the renamed
 * methods the app's fragments and adapters override.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidxStandInsTest {

  /** An activity of the renamed AppCompatActivity type, with an AppCompat theme. */
  public static class HostActivity extends e.BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
      super.onCreate(savedInstanceState);
      FrameLayout root = new FrameLayout(this);
      root.setId(android.R.id.custom);
      setContentView(root);
    }
  }

  /** A fragment written the way the app's fragments are: renamed lifecycle methods. */
  public static class RecordingFragment extends u_2 {
    final List<String> calls = new ArrayList<>();
    String argument;
    Context attachedTo;

    @Override
    public void T(Context context) {
      super.T(context);
      attachedTo = context;
      calls.add("T");
    }

    @Override
    public void U(Bundle savedInstanceState) {
      super.U(savedInstanceState);
      argument = x.getString("key");
      calls.add("U");
    }

    @Override
    public View V(LayoutInflater inflater, ViewGroup container) {
      calls.add("V");
      TextView view = new TextView(inflater.getContext());
      view.setText(argument);
      return view;
    }

    @Override
    public void f0(Bundle savedInstanceState) {
      calls.add("f0");
    }

    @Override
    public void b0() {
      U = true;
      calls.add("b0");
    }

    @Override
    public void a0() {
      U = true;
      calls.add("a0");
    }

    @Override
    public void c0(Bundle outState) {
      outState.putString("saved", argument);
      calls.add("c0");
    }

    @Override
    public void X() {
      U = true;
      calls.add("X");
    }

    @Override
    public void Y() {
      U = true;
      calls.add("Y");
    }
  }

  @Test
  public void fragmentRunsItsRenamedLifecycleThroughTheRealFragmentManager() {
    ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
    HostActivity activity = controller.get();

    RecordingFragment fragment = new RecordingFragment();
    Bundle args = new Bundle();
    args.putString("key", "hello");
    fragment.o0(args);

    a_2 transaction = new a_2(activity.i());
    transaction.f(android.R.id.custom, fragment, "recording", 2);
    transaction.e(false);
    activity.getSupportFragmentManager().executePendingTransactions();

    assertEquals(List.of("T", "U", "V", "f0", "b0"), fragment.calls);
    assertSame(activity, fragment.E());
    assertSame(activity, fragment.attachedTo);
    assertTrue(fragment.R());
    assertEquals("hello", ((TextView) fragment.getView()).getText().toString());
    assertSame(fragment, activity.i().D("recording"));
    assertNotNull(fragment.f0_3);

    controller.pause().stop();
    Bundle outState = new Bundle();
    controller.saveInstanceState(outState);
    controller.destroy();

    assertEquals(List.of("T", "U", "V", "f0", "b0", "a0", "c0", "X", "Y"), fragment.calls);
  }

  static final class TextHolder extends BaseViewHolder {
    final TextView text;

    TextHolder(TextView view) {
      super(view);
      text = view;
    }
  }

  /** An adapter written like the app's renamed ones (k2.h0_2). */
  static final class RenamedAdapter extends h0_2 {
    final List<String> items;

    RenamedAdapter(List<String> items) {
      this.items = items;
    }

    @Override
    public int a() {
      return items.size();
    }

    @Override
    public int c(int position) {
      return position == 0 ? 1 : 2;
    }

    @Override
    public i1_2 k(RecyclerView parent, int viewType) {
      return new TextHolder(new TextView(parent.getContext()));
    }

    @Override
    public void i(i1_2 holder, int position) {
      ((TextHolder) holder).text.setText(items.get(position) + "/" + c(position));
    }
  }

  /** An adapter written like the app's other ones (recycler.BaseAdapter, real member names). */
  static final class NamedAdapter extends BaseAdapter {
    final List<String> items;

    NamedAdapter(List<String> items) {
      this.items = items;
    }

    @Override
    public int getItemCount() {
      return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
      return new TextHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
      ((TextHolder) holder).text.setText(items.get(position));
    }
  }

  private static List<String> shownTexts(RecyclerView recyclerView) {
    recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    recyclerView.layout(0, 0, 480, 800);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < recyclerView.getChildCount(); i++) {
      texts.add(((TextView) recyclerView.getChildAt(i)).getText().toString());
    }
    return texts;
  }

  @Test
  public void renamedAdaptersBindThroughTheRealRecyclerView() {
    HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

    RecyclerView renamed = new RecyclerView(activity);
    renamed.setLayoutManager(new LinearLayoutManager(activity));
    RenamedAdapter renamedAdapter = new RenamedAdapter(new ArrayList<>(List.of("a", "b", "c")));
    renamed.setAdapter(renamedAdapter);
    assertEquals(List.of("a/1", "b/2", "c/2"), shownTexts(renamed));

    renamedAdapter.items.add("d");
    renamedAdapter.d();
    assertEquals(List.of("a/1", "b/2", "c/2", "d/2"), shownTexts(renamed));
    TextHolder first = (TextHolder) renamed.findViewHolderForAdapterPosition(0);
    assertEquals(0, first.c());
    assertSame(first.itemView, first.a);

    RecyclerView named = new RecyclerView(activity);
    named.setLayoutManager(new LinearLayoutManager(activity));
    NamedAdapter namedAdapter = new NamedAdapter(new ArrayList<>(List.of("x", "y")));
    named.setAdapter(namedAdapter);
    assertEquals(List.of("x", "y"), shownTexts(named));
    assertEquals(2, namedAdapter.a());
  }

  @Test
  public void skeletonsMaskAViewAndSwapAListAdapter() {
    HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    x3.b_2 config = e6.LoaderSettingsFactory.fromContext(activity);

    TextView title = new TextView(activity);
    x3.c_2 skeleton = new x3.c_2(activity, title, null, config);
    assertSame(skeleton, title.getParent());
    skeleton.show();
    assertTrue(skeleton.shown && skeleton.running && skeleton.showing && skeleton.isShowing);
    skeleton.stop();
    assertTrue(!skeleton.shown && !skeleton.active && !skeleton.loading);

    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    NamedAdapter adapter = new NamedAdapter(new ArrayList<>(List.of("x")));
    list.setAdapter(adapter);
    z3.a_2 listSkeleton = new z3.a_2(list, 0, 3, config);
    listSkeleton.show();
    assertTrue(listSkeleton.isShown());
    assertEquals(3, list.getAdapter().getItemCount());
    listSkeleton.hide();
    assertSame(adapter, list.getAdapter());
  }
}
