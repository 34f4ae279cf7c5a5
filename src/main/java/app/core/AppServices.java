/*
 * Collects many unrelated callback implementations in one class, which declares only static
 * fields, so its methods keep no instance state between calls. Tab indicator geometry runs through
 * calculateIndicatorBounds, which setIndicatorBounds calls for a start view and an end view before
 * resizing a drawable horizontally. Other members register encoder pairs on a builder, write a
 * GIF's buffer to a file, compare two version numbers for an id, and describe saved-state bundles
 * with TooLargeTool. ensureSharedInstance fills sharedInstance lazily, while nine final instances
 * are built when the class loads.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.gu.toolargetool.TooLargeTool;

import f6.ac_2;
import f6.ad_2;
import f6.ae_2;
import f6.bc_2;
import f6.bd_2;
import f6.be_2;
import f6.cc_2;
import f6.cd_2;
import f6.ce_2;
import f6.dc_2;
import f6.dd_2;
import f6.de_2;
import f6.ec_2;
import f6.ed_2;
import f6.ee_2;
import f6.fb_2;
import f6.fc_2;
import f6.fd_2;
import f6.fe_2;
import f6.gb_2;
import f6.gc_2;
import f6.gd_2;
import f6.ge_2;
import f6.hb_2;
import f6.hc_2;
import f6.hd_2;
import f6.he_2;
import f6.ib_2;
import f6.ic_2;
import f6.id_2;
import f6.ie_2;
import f6.jb_2;
import f6.jc_2;
import f6.jd_2;
import f6.je_2;
import f6.kb_2;
import f6.kc_2;
import f6.kd_2;
import f6.ke_2;
import f6.lb_2;
import f6.lc_2;
import f6.ld_2;
import f6.le_2;
import f6.mc_2;
import f6.md_2;
import f6.nc_2;
import f6.nd_2;
import f6.ne_2;
import f6.ob_2;
import f6.oc_2;
import f6.od_2;
import f6.oe_2;
import f6.pd_2;
import f6.pe_2;
import f6.qc_2;
import f6.qe_2;
import f6.rb_2;
import f6.rc_2;
import f6.rd_2;
import f6.sb_2;
import f6.sc_2;
import f6.sd_2;
import f6.se_2;
import f6.tb_2;
import f6.tc_2;
import f6.td_2;
import f6.te_2;
import f6.ub_2;
import f6.uc_2;
import f6.ud_2;
import f6.vb_2;
import f6.vc_2;
import f6.vd_2;
import f6.wb_2;
import f6.wc_2;
import f6.xb_2;
import f6.xc_2;
import f6.xd_2;
import f6.yb_2;
import f6.yc_2;
import f6.yd_2;
import f6.zb_2;
import f6.zc_2;
import f6.zd_2;

import java.io.File;
import java.io.IOException;
import java.util.List;

/* One class implementing many small single-purpose callbacks. */
public class AppServices implements v4.a_2, i4.z_2, l4.p_2, c4.o_2, com.bumptech.glide.manager.m_2, z5.b_2, n8.f_2, w4.e_2, v8.a_2, gg.l_2, i0.d_2, j6.l3_2, o6.f_2, ob.b_2, zd.g_2 {

    /**
     * ensureSharedInstance assigns this lazily, and only while it is null.
     */
    public static AppServices sharedInstance;
    public static AppServices instance;
    public static AppServices otherInstance;
    /**
     * Built eagerly, in declaration order, when the class initializes; AppServices has no instance
     * fields, so these nine objects differ only by identity.
     */
    public static final AppServices firstInstance = new AppServices();
    public static final AppServices secondInstance = new AppServices();
    public static final AppServices thirdInstance = new AppServices();
    public static final AppServices fourthInstance = new AppServices();
    public static final AppServices fifthInstance = new AppServices();
    public static final AppServices sixthInstance = new AppServices();
    public static final AppServices seventhInstance = new AppServices();
    public static final AppServices eighthInstance = new AppServices();
    public static final AppServices ninthInstance = new AppServices();

    public AppServices() {
    }

    /* Content bounds of a tab view, at least 24dp wide; any other view uses its full bounds. */
    public static RectF calculateIndicatorBounds(TabLayout layout, View view) {
        // A null view yields an empty RectF with every edge 0, so setIndicatorBounds can still
        // compute edges when one of its views is null.
        if (view == null) {
            return new RectF();
        }
        // With a full-width indicator, tab views also fall through to their full bounds.
        if (!layout.isTabIndicatorFullWidth() && view instanceof t7.h_2) {
            t7.h_2 tabView = (t7.h_2) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            // The floor comes from f6.wa_2.e given the tab's context and 24, and its result is
            // truncated to int.
            int minWidth = (int) f6.wa_2.e(tabView.getContext(), 24);
            // Narrow content is widened to the floor: contentWidth 40 with minWidth 63 gives width
            // 63, while contentWidth 80 keeps 80.
            int width = contentWidth < minWidth ? minWidth : contentWidth;
            int left = tabView.getLeft();
            // Centers use integer division of the tab's parent-relative edges, so left 100 and
            // right 301 give centerX 200, dropping the half pixel.
            int centerX = (tabView.getRight() + left) / 2;
            int top = tabView.getTop();
            int centerY = (tabView.getBottom() + top) / 2;
            int halfWidth = width / 2;
            // Each half height is truncated separately, so an odd height shrinks by one:
            // contentHeight 21 around centerY 50 gives 40 to 60, which is 20 tall.
            int contentTop = centerY - contentHeight / 2;
            int contentBottom = contentHeight / 2 + centerY;
            // Continuing the example, halfWidth 63 / 2 = 31 gives left 169 and right 231, a
            // 62-wide box centered on the tab's midpoint.
            return new RectF(centerX - halfWidth, contentTop, halfWidth + centerX, contentBottom);
        }
        // Fallback for full-width indicators and non-tab views: the view's own left, top, right
        // and bottom as its layout reports them.
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * Hands owner to lc.h_2.g under the label "owner", then returns a new l2.e_2 wrapping it;
     * nothing is cached, so each call gives a distinct object.
     */
    public static l2.e_2 create(l2.f_2 owner) {
        lc.h_2.g(owner, "owner");
        return new l2.e_2(owner);
    }

    /**
     * Synchronizing on the class makes the null check and the assignment atomic, so racing first
     * callers create only one instance. It uses the (int, Object) constructor with 0 and null,
     * which initWithValue receives unchanged.
     */
    public static synchronized void ensureSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AppServices(0, null);
        }
    }

    /**
     * Returns 1 whatever the options hold.
     */
    @Override
    public int F(com.bumptech.glide.load.Options options) {
        return 1;
    }

    /**
     * Returns the Long from com.google.android.gms.internal.measurement.c8_2.a.a(), unboxed and
     * reboxed as Object; a non-Long value throws ClassCastException and a null one throws
     * NullPointerException on unboxing.
     */
    @Override
    public Object a() {
        List list = j6.v_2.a;
        // The result of get() is discarded; the call runs before the read below.
        com.google.android.gms.internal.measurement.a8_2.t.get();
        return ((Long) com.google.android.gms.internal.measurement.c8_2.a.a()).longValue();
    }

    /**
     * Only a cast: the same array object is returned, null passes through, and any input that is
     * not a byte[] throws ClassCastException.
     */
    @Override
    public Object apply(Object object) {
        return (byte[]) object;
    }

    /**
     * Builds a new com.bumptech.glide.p_2 from the four arguments on every call, in the order
     * received; no instance is reused here.
     */
    @Override
    public com.bumptech.glide.p_2 b(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        return new com.bumptech.glide.p_2(glide, lifecycle, treeNode, context);
    }

    /**
     * Returns a fresh e4.d0_2 on each call, so callers never share one.
     */
    @Override
    public Object c() {
        return new e4.d0_2();
    }

    /**
     * Registers each f6 type with the static a of a partner f6 class through builder.a, one call
     * per pair; adding a type means adding one more line of the same shape.
     */
    @Override
    public void configure(v8.b_2 builder) {
        builder.a(f6.eb_2.class, f6.c6_2.a);
        builder.a(xd_2.class, f6.w8_2.a);
        builder.a(fb_2.class, f6.d6_2.a);
        builder.a(ib_2.class, f6.f6_2.a);
        builder.a(gb_2.class, f6.e6_2.a);
        builder.a(hb_2.class, f6.g6_2.a);
        builder.a(f6.ba_2.class, f6.z4_2.a);
        builder.a(f6.aa_2.class, f6.y4_2.a);
        builder.a(f6.qa_2.class, f6.q5_2.a);
        builder.a(pd_2.class, f6.m8_2.a);
        builder.a(f6.z9_2.class, f6.x4_2.a);
        builder.a(f6.y9_2.class, f6.w4_2.a);
        builder.a(fc_2.class, f6.c7_2.a);
        builder.a(te_2.class, f6.j5_2.a);
        builder.a(f6.ma_2.class, f6.m5_2.a);
        builder.a(f6.ja_2.class, f6.i5_2.a);
        builder.a(gc_2.class, f6.d7_2.a);
        builder.a(md_2.class, f6.j8_2.a);
        builder.a(nd_2.class, f6.k8_2.a);
        builder.a(ld_2.class, f6.i8_2.a);
        builder.a(ob_2.class, f6.m6_2.a);
        builder.a(se_2.class, f6.f4_2.a);
        builder.a(rb_2.class, f6.n6_2.a);
        builder.a(oc_2.class, f6.l7_2.a);
        builder.a(sc_2.class, f6.o7_2.a);
        builder.a(rc_2.class, f6.n7_2.a);
        builder.a(qc_2.class, f6.m7_2.a);
        builder.a(bd_2.class, f6.y7_2.a);
        builder.a(cd_2.class, f6.z7_2.a);
        builder.a(ed_2.class, f6.b8_2.a);
        builder.a(dd_2.class, f6.a8_2.a);
        builder.a(lb_2.class, f6.l6_2.a);
        builder.a(fd_2.class, f6.c8_2.a);
        builder.a(gd_2.class, f6.d8_2.a);
        builder.a(hd_2.class, f6.e8_2.a);
        builder.a(id_2.class, f6.f8_2.a);
        builder.a(kd_2.class, f6.g8_2.a);
        builder.a(jd_2.class, f6.h8_2.a);
        builder.a(ad_2.class, f6.t7_2.a);
        builder.a(f6.va_2.class, f6.w5_2.a);
        builder.a(yc_2.class, f6.v7_2.a);
        builder.a(xc_2.class, f6.u7_2.a);
        builder.a(zc_2.class, f6.x7_2.a);
        builder.a(od_2.class, f6.l8_2.a);
        builder.a(de_2.class, f6.d9_2.a);
        builder.a(f6.m9_2.class, f6.k4_2.a);
        builder.a(f6.k9_2.class, f6.i4_2.a);
        builder.a(f6.j9_2.class, f6.h4_2.a);
        builder.a(f6.l9_2.class, f6.j4_2.a);
        builder.a(f6.o9_2.class, f6.m4_2.a);
        builder.a(f6.n9_2.class, f6.l4_2.a);
        builder.a(f6.p9_2.class, f6.n4_2.a);
        builder.a(f6.q9_2.class, f6.o4_2.a);
        builder.a(f6.r9_2.class, f6.p4_2.a);
        builder.a(f6.s9_2.class, f6.q4_2.a);
        builder.a(f6.t9_2.class, f6.r4_2.a);
        builder.a(f6.q2_2.class, f6.b4_2.a);
        builder.a(f6.s2_2.class, f6.d4_2.a);
        builder.a(f6.r2_2.class, f6.c4_2.a);
        builder.a(f6.ta_2.class, f6.t5_2.a);
        builder.a(f6.ca_2.class, f6.a5_2.a);
        builder.a(f6.l1_2.class, f6.u2_2.a);
        builder.a(f6.k1_2.class, f6.v2_2.a);
        builder.a(f6.ha_2.class, f6.g5_2.a);
        builder.a(f6.n1_2.class, f6.w2_2.a);
        builder.a(f6.m1_2.class, f6.x2_2.a);
        builder.a(f6.z1_2.class, f6.i3_2.a);
        builder.a(f6.y1_2.class, f6.j3_2.a);
        builder.a(f6.p1_2.class, f6.y2_2.a);
        builder.a(f6.o1_2.class, f6.z2_2.a);
        builder.a(f6.f2_2.class, f6.o3_2.a);
        builder.a(f6.e2_2.class, f6.p3_2.a);
        builder.a(f6.j2_2.class, f6.t3_2.a);
        builder.a(f6.i2_2.class, f6.u3_2.a);
        builder.a(f6.p2_2.class, f6.z3_2.a);
        builder.a(f6.o2_2.class, f6.a4_2.a);
        builder.a(f6.l2_2.class, f6.v3_2.a);
        builder.a(f6.k2_2.class, f6.w3_2.a);
        builder.a(f6.n2.class, f6.x3_2.a);
        builder.a(f6.m2_2.class, f6.y3_2.a);
        builder.a(le_2.class, f6.p8_2.a);
        builder.a(ee_2.class, f6.b5_2.a);
        builder.a(ie_2.class, f6.k6_2.a);
        builder.a(he_2.class, f6.j6_2.a);
        builder.a(fe_2.class, f6.k5_2.a);
        builder.a(ke_2.class, f6.o8_2.a);
        builder.a(je_2.class, f6.n8_2.a);
        builder.a(ne_2.class, f6.q8_2.a);
        builder.a(ge_2.class, f6.r5_2.a);
        builder.a(qe_2.class, f6.f9_2.a);
        builder.a(pe_2.class, f6.g9_2.a);
        builder.a(oe_2.class, f6.e9_2.a);
        builder.a(rd_2.class, f6.r8_2.a);
        builder.a(f6.ra_2.class, f6.s5_2.a);
        builder.a(f6.wa_2.class, f6.x5_2.a);
        builder.a(f6.i9_2.class, f6.g4_2.a);
        builder.a(f6.na_2.class, f6.n5_2.a);
        builder.a(f6.ua_2.class, f6.v5_2.a);
        builder.a(f6.ia_2.class, f6.h5_2.a);
        builder.a(f6.ea_2.class, f6.d5_2.a);
        builder.a(f6.fa_2.class, f6.e5_2.a);
        builder.a(f6.da_2.class, f6.c5_2.a);
        builder.a(f6.ga_2.class, f6.f5_2.a);
        builder.a(kb_2.class, f6.i6_2.a);
        builder.a(jb_2.class, f6.h6_2.a);
        builder.a(f6.j1_2.class, f6.t2_2.a);
        builder.a(ae_2.class, f6.a9_2.a);
        builder.a(ce_2.class, f6.c9_2.a);
        builder.a(be_2.class, f6.b9_2.a);
        builder.a(f6.h9_2.class, f6.e4_2.a);
        builder.a(f6.w9_2.class, f6.v4_2.a);
        builder.a(f6.v9_2.class, f6.u4_2.a);
        builder.a(f6.u9_2.class, f6.s4_2.a);
        builder.a(cc_2.class, f6.z6_2.a);
        builder.a(ec_2.class, f6.b7_2.a);
        builder.a(dc_2.class, f6.a7_2.a);
        builder.a(f6.x1_2.class, f6.g3_2.a);
        builder.a(f6.w1_2.class, f6.h3_2.a);
        builder.a(hc_2.class, f6.e7_2.a);
        builder.a(kc_2.class, f6.h7_2.a);
        builder.a(ic_2.class, f6.f7_2.a);
        builder.a(jc_2.class, f6.g7_2.a);
        builder.a(f6.b2_2.class, f6.k3_2.a);
        builder.a(f6.a2_2.class, f6.l3_2.a);
        builder.a(vd_2.class, f6.v8_2.a);
        builder.a(ud_2.class, f6.u8_2.a);
        builder.a(yd_2.class, f6.y8_2.a);
        builder.a(zd_2.class, f6.z8_2.a);
        builder.a(tc_2.class, f6.p7_2.a);
        builder.a(wc_2.class, f6.s7_2.a);
        builder.a(uc_2.class, f6.q7_2.a);
        builder.a(vc_2.class, f6.r7_2.a);
        builder.a(f6.pa_2.class, f6.p5_2.a);
        builder.a(f6.h2_2.class, f6.q3_2.a);
        builder.a(f6.g2_2.class, f6.r3_2.a);
        builder.a(f6.oa_2.class, f6.o5_2.a);
        builder.a(f6.ka_2.class, f6.l5_2.a);
        builder.a(lc_2.class, f6.i7_2.a);
        builder.a(nc_2.class, f6.k7_2.a);
        builder.a(mc_2.class, f6.j7_2.a);
        builder.a(f6.d2_2.class, f6.m3_2.a);
        builder.a(f6.c2_2.class, f6.n3_2.a);
        builder.a(vb_2.class, f6.r6_2.a);
        builder.a(wb_2.class, f6.s6_2.a);
        builder.a(xb_2.class, f6.t6_2.a);
        builder.a(f6.t1_2.class, f6.c3_2.a);
        builder.a(f6.s1_2.class, f6.d3_2.a);
        builder.a(sb_2.class, f6.o6_2.a);
        builder.a(tb_2.class, f6.p6_2.a);
        builder.a(ub_2.class, f6.q6_2.a);
        builder.a(f6.r1_2.class, f6.a3_2.a);
        builder.a(f6.q1_2.class, f6.b3_2.a);
        builder.a(yb_2.class, f6.u6_2.a);
        builder.a(zb_2.class, f6.w6_2.a);
        builder.a(ac_2.class, f6.x6_2.a);
        builder.a(bc_2.class, f6.y6_2.a);
        builder.a(f6.v1_2.class, f6.e3_2.a);
        builder.a(f6.u1_2.class, f6.f3_2.a);
        builder.a(td_2.class, f6.s8_2.a);
        builder.a(sd_2.class, f6.t8_2.a);
        builder.a(f6.xa_2.class, f6.y5_2.a);
        builder.a(f6.za_2.class, f6.a6_2.a);
        builder.a(f6.ya_2.class, f6.z5_2.a);
        builder.a(f6.ab_2.class, f6.b6_2.a);
    }

    /**
     * Leaves both the bitmap and the pool untouched.
     */
    @Override
    public void d(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
    }

    /**
     * Unwraps obj as a Glide Resource holding a GifDrawable and copies that drawable's buffer into
     * file with ByteBufferUtil.toFile, returning true once the write finishes; any other resource
     * type throws ClassCastException.
     */
    @Override
    public boolean f(Object obj, File file, com.bumptech.glide.load.Options options) {
        com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable = (com.bumptech.glide.load.resource.gif.GifDrawable) ((com.bumptech.glide.load.engine.Resource) obj).get();
        // Stays false and is returned on both IOException paths, so callers see failure whether or
        // not a warning is logged.
        boolean encoded = false;
        try {
            com.bumptech.glide.util.ByteBufferUtil.toFile(gifDrawable.getBuffer(), file);
            return true;
        } catch (IOException e) {
            // Level 5 is Log.WARN, so the warning with its exception is written only when the
            // GifEncoder tag allows warnings; exceptions other than IOException are not caught and
            // propagate.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                return encoded;
            }
            return encoded;
        }
    }

    /**
     * Returns a new i4.e_2 on each call, built from 0 and an eb.b_2 that holds 21 and this object.
     */
    @Override
    public i4.y_2 g(com.bumptech.glide.load.model.MultiModelLoaderFactory factory) {
        return new i4.e_2(0, new eb.b_2(21, this));
    }

    /**
     * Only a cast: returns obj unchanged when it is a cf.m0_2 or null, and throws
     * ClassCastException otherwise.
     */
    @Override
    public Object h(Object obj) {
        return (cf.m0_2) obj;
    }

    /**
     * Queries versions for id twice, n first and then C with true, stores both results in a and b,
     * and derives c from them.
     */
    @Override
    public g4.h_2 i(Context context, String id, z5.a_2 versions) {
        g4.h_2 result = new g4.h_2();
        int primary = versions.n(context, id);
        result.a = primary;
        int secondary = versions.C(context, id, true);
        result.b = secondary;
        // c is 0 when both are 0, -1 when the first is at least the second, and 1 otherwise: (0,0)
        // gives 0, (3,2) and (2,2) give -1, and (0,4) gives 1.
        result.c = primary == 0 && secondary == 0 ? 0 : primary >= secondary ? -1 : 1;
        return result;
    }

    /**
     * Asks container for its eb.a_2 instance through container.a, casts it, and wraps it with 0 in
     * a new eb.b_2.
     */
    @Override
    public Object j(androidx.appcompat.widget.n4_2 container) {
        return new eb.b_2(0, (eb.a_2) container.a(eb.a_2.class));
    }

    /**
     * No-op; any call returns at once.
     */
    @Override
    public void k() {
    }

    /**
     * Produces one line such as "MainActivity.onSaveInstanceState wrote: " followed by
     * TooLargeTool.bundleBreakdown of bundle; activity is first passed to lc.h_2.g with the label
     * "activity".
     */
    public String describeActivityState(Activity activity, Bundle bundle) {
        lc.h_2.g(activity, "activity");
        return activity.getClass().getSimpleName() + ".onSaveInstanceState wrote: " + TooLargeTool.bundleBreakdown(bundle);
    }

    /**
     * Builds the same first line as describeActivityState from the fragment's class name, after
     * fragmentManager and fragment each pass through lc.h_2.g with their labels.
     */
    public String describeFragmentState(androidx.fragment.app.r0_2 fragmentManager, androidx.fragment.app.u_2 fragment, Bundle bundle) {
        lc.h_2.g(fragmentManager, "fragmentManager");
        lc.h_2.g(fragment, "fragment");
        String description = fragment.getClass().getSimpleName() + ".onSaveInstanceState wrote: " + TooLargeTool.bundleBreakdown(bundle);
        Bundle arguments = fragment.x;
        // When fragment.x holds a Bundle, its breakdown is appended on a new line after "*
        // fragment arguments = "; when it is null, only the first line is returned.
        return arguments != null ? description + "\n* fragment arguments = " + TooLargeTool.bundleBreakdown(arguments) : description;
    }

    /**
     * Computes indicator bounds for view and view2, then sets only the drawable's horizontal
     * edges: each comes from q6.a_2.b with the start edge, fraction and end edge, while top and
     * bottom are copied from the drawable's current bounds. RectF edges are truncated to int
     * before the call, and a null view contributes edges of 0.
     */
    public void setIndicatorBounds(TabLayout tabLayout, View view, View view2, float fraction, Drawable drawable) {
        RectF startBounds = calculateIndicatorBounds(tabLayout, view);
        RectF endBounds = calculateIndicatorBounds(tabLayout, view2);
        drawable.setBounds(q6.a_2.b((int) startBounds.left, fraction, (int) endBounds.left), drawable.getBounds().top, q6.a_2.b((int) startBounds.right, fraction, (int) endBounds.right), drawable.getBounds().bottom);
    }

    /**
     * Casts object to Bundle and calls f6.i9_2.g with it unless it contains the key
     * "google.messenger", in which case g receives null; a null bundle also reaches g as null,
     * through the first branch.
     */
    @Override
    public tasks.PendingTask then(Object object) {
        Bundle bundle = (Bundle) object;
        int ignored = l5.b_2.h;
        return (bundle == null || !bundle.containsKey("google.messenger")) ? f6.i9_2.g(bundle) : f6.i9_2.g(null);
    }

    /**
     * Runs no initialization, unlike the (int, int) and (int, Object) constructors.
     */
    public AppServices(int code) {
    }

    /**
     * Routes code through initByCode, which maps it before initWithValue sees it.
     */
    public AppServices(int code, int extra) {
        initByCode(code, extra);
    }

    /**
     * Passes code and argument straight to initWithValue, skipping the mapping that initByCode
     * applies.
     */
    public AppServices(int code, Object argument) {
        initWithValue(code, argument);
    }

    /**
     * Reads i0.f_2.a and i0.f_2.b and constructs i0.h_2, db.c_2 and u.a_2 objects, the last one
     * given this; none of them is assigned to a field.
     */
    public AppServices(com.google.android.gms.internal.measurement.q0_2 source, i0.a_2 callback) {
        cb.a_2 typefaceRequestCache = i0.f_2.a;
        new i0.h_2(i0.f_2.b);
        new db.c_2(2);
        lc.h_2.g(typefaceRequestCache, "typefaceRequestCache");
        new u.a_2(3, this);
    }

    /**
     * Maps code to the value initWithValue receives: 2, 3, 4, 5, 6, 8, 11 to 15 and 29 pass
     * through unchanged, and every other code, such as 0, 7 or 10, becomes 1; the second argument
     * is always null.
     */
    private void initByCode(int code, int extra) {
        if (code == 2) {
            initWithValue(2, null);
            return;
        }
        if (code != 3) {
            if (code != 4) {
                if (code != 5) {
                    if (code != 6) {
                        if (code != 8) {
                            if (code != 29) {
                                // Codes 11 to 15 are the only ones reaching this switch that keep
                                // their value; any other code falls into default and becomes 1.
                                switch (code) {
                                    case 11:
                                        initWithValue(11, null);
                                        return;
                                    case 12:
                                        initWithValue(12, null);
                                        return;
                                    case 13:
                                        initWithValue(13, null);
                                        return;
                                    case 14:
                                        initWithValue(14, null);
                                        return;
                                    case 15:
                                        initWithValue(15, null);
                                        return;
                                    default:
                                        initWithValue(1, null);
                                        return;
                                }
                            }
                            initWithValue(29, null);
                            return;
                        }
                        initWithValue(8, null);
                        return;
                    }
                    initWithValue(6, null);
                    return;
                }
                initWithValue(5, null);
                return;
            }
            initWithValue(4, null);
            return;
        }
        initWithValue(3, null);
    }

    private void initWithValue(int code, Object argument) {
    }
}
