/*
 * Static helpers grouped in one class: Android permission and app-op checks, byte-stream utilities
 * (exact reads, little-endian integers, deflate and inflate), system-bar colouring, colour
 * arithmetic, array growth and binary search, constraint-widget grouping, and recursive searches
 * over a `Category` tree that feed product filtering and `CategoryFilter` lists. Most methods are
 * independent and hold no state. The cached `mButtonDrawable` reflection lookup is the one piece
 * of shared mutable state. Some helpers are chained: `copyResourceToFile` calls
 * `copyStreamToFile`, and both close through `closeQuietly`. `readLittleEndianLong` builds on
 * `readFully`, `findCategory` on `findCategoriesByIds`, and `flattenSearchCategories` on
 * `containsAnyId`.
 */
package ab;

import app.ui.PageType;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;

import api.ErrorResponse;

import app.briritia.briritia.R;
import app.briritia.briritia.app.model.CategoryFilter;
import app.briritia.briritia.app.model.FilterType;

import b3.h0_2;

import c1.s_2;

import catalog.Category;
import catalog.Product;
import catalog.ProductFilter;
import catalog.ProductFilterValue;

import cf.g0_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import shop.api.ShopConfig;

import app.data.AppUtils;

import e4.m_2;

import f6.ec_2;
import f6.UrlUtils;
import f6.o2_2;
import f6.vc_2;

import g1.l2_2;
import g1.m2_2;
import g1.n2;

import gg.l_2;
import gg.p0_2;

import re.e0_2;
import re.i1_2;

import app.typeface.o_2;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import p0.n_2;

import pc.l1_2;

public abstract class CompatUtils {

    public static volatile l1_2 cachedInstance;
    /**
     * Reflected `CompoundButton.mButtonDrawable` field used below API 23. It stays null if the
     * lookup failed, and it is cleared again if a later read throws `IllegalAccessException`.
     */
    public static Field buttonDrawableField;
    /**
     * Set after the first lookup attempt, whether it succeeded or not, so the reflective lookup is
     * never repeated.
     */
    public static boolean buttonDrawableFieldResolved;

    /**
     * Returns 0 when granted, -1 when the runtime permission check fails or no package can be
     * found for the uid, and -2 when an app-op check returns a non-zero mode. The runtime check
     * always runs first, so -2 only appears for permissions the process already holds.
     */
    public static int checkAppPermission(Context context, String permission) {
        String op;
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // -1 here is the value `checkPermission` returns for a denied permission; the function
        // echoes it straight back.
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 23 `op` stays null, so every permission that passed the runtime check is
        // reported as granted.
        if (sdkInt >= 23) {
            op = v0.h_2.d(permission);
        } else {
            op = null;
        }
        // Permissions without an app op are granted once the runtime check passed
        if (op == null) {
            return 0;
        }
        // Without a package name from the context, the first package registered for this uid is
        // used, and an empty or null list means denial.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int currentUid = android.os.Process.myUid();
        String currentPackageName = context.getPackageName();
        // When the current uid and package do not match the resolved pair, the op is checked
        // through `v0.h_2` against the resolved package only, skipping the two-step check below.
        if (!(currentUid == myUid && f1.b_2.a(currentPackageName, packageName))) {
            if (sdkInt >= 23) {
                return v0.h_2.c(v0.h_2.a(context, AppOpsManager.class), op, packageName) != 0 ? -2 : 0;
            }
            return 0;
        }
        // On API 29 and later the op is first checked for `Binder.getCallingUid()`. Only if that
        // mode is 0 is it checked again for this process's uid with the package from `v0.i_2.b`.
        // Either non-zero mode yields -2.
        if (sdkInt >= 29) {
            AppOpsManager appOpsManager = v0.i_2.c(context);
            int mode = v0.i_2.a(appOpsManager, op, Binder.getCallingUid(), packageName);
            return (mode == 0 ? v0.i_2.a(appOpsManager, op, myUid, v0.i_2.b(context)) : mode) != 0 ? -2 : 0;
        } else if (sdkInt < 23) {
            return 0;
        } else {
            return v0.h_2.c(v0.h_2.a(context, AppOpsManager.class), op, packageName) != 0 ? -2 : 0;
        }
    }

    /**
     * Null is ignored and an `IOException` from `close` is swallowed, which lets the copy helpers
     * call it unconditionally from their finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A null list returns null before `pageType` is read. Ordinal 0 gives a `CATEGORY` entry,
     * ordinal 1 a `SEARCH_CATEGORY` entry, and any other ordinal gives null. Both entries use the
     * same id of -1001 and the localized "category" label.
     */
    public static CategoryFilter createCategoryEntry(PageType pageType, ArrayList arrayList) {
        if (arrayList == null) {
            return null;
        }
        int ordinal = pageType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return null;
            }
            return new CategoryFilter(FilterType.SEARCH_CATEGORY, -1001L,
                    com.bumptech.glide.e_2.f(R.string.category), arrayList, 0);
        }
        return new CategoryFilter(FilterType.CATEGORY, -1001L, com.bumptech.glide.e_2.f(R.string.category), arrayList, 0);
    }

    public static final String getSimpleClassName(Object obj) {
        lc.h_2.g(obj, "<this>");
        // Uses the runtime class, so a subclass instance reports the subclass name rather than the
        // declared type.
        return obj.getClass().getSimpleName();
    }

    /**
     * Returns a new list holding the children in index order. Later adds or removes on the group
     * do not change the returned list.
     */
    public static final ArrayList getChildViews(ViewGroup viewGroup) {
        lc.h_2.g(viewGroup, "<this>");
        me.a_2 range = ec_2.j(0, viewGroup.getChildCount());
        ArrayList arrayList = new ArrayList(pe.e_2.l(range));
        Iterator it = range.iterator();
        while (((me.b_2) it).u) {
            arrayList.add(viewGroup.getChildAt(((me.b_2) it).b()));
        }
        return arrayList;
    }

    /**
     * `&&` binds tighter than `||`, so each side reads as mode 1, mode 2, or mode 4 with its value
     * not equal to 2. For example, first=2, firstMode=4 and secondMode=0 gives false, while
     * changing secondMode to 1 gives true.
     */
    public static boolean isEitherValueAllowed(int first, int second, int firstMode, int secondMode) {
        return (firstMode == 1 || firstMode == 2 || firstMode == 4 && first != 2)
                || (secondMode == 1 || secondMode == 2 || secondMode == 4 && second != 2);
    }

    /**
     * Places a widget into a group for one orientation. It reads the widget's stored group id
     * (`n0` for orientation 0, `o0_3` otherwise), merges or reuses groups in `groups`, and on
     * first membership spreads the group through the widget's anchor fields. It returns the group
     * the widget ended up in, which may differ from the one passed in.
     */
    public static n_2 getOrCreateWidgetGroup(o0.e_2 widget, int orientation, ArrayList groups, n_2 group) {
        int groupId;
        if (orientation == 0) {
            groupId = widget.n0;
        } else {
            groupId = widget.o0_3;
        }
        // The widget already belongs to a different group than the one passed. If that group is
        // found in the list, the passed group is handed to `candidate.c` and removed from
        // `groups`, so only the widget's existing group survives.
        if (groupId != -1 && (group == null || groupId != group.b)) {
            for (int index = 0; index < groups.size(); index++) {
                n_2 candidate = (n_2) groups.get(index);
                if (candidate.b == groupId) {
                    if (group != null) {
                        group.c(orientation, candidate);
                        groups.remove(group);
                    }
                    group = candidate;
                    break;
                }
            }
        } else if (groupId != -1) {
            // The widget is already in the passed group, so nothing needs updating.
            return group;
        }
        // Reached when the widget has no group yet, or its recorded id is not present in `groups`.
        if (group == null) {
            // A helper widget adopts the group of its first child (in `q0` order, up to `r0`) that
            // already has an id for this orientation, so helper and children share one group.
            if (widget instanceof o0.k_2) {
                o0.k_2 helper = (o0.k_2) widget;
                int helperGroupId = -1;
                for (int index = 0; index < helper.r0; index++) {
                    o0.e_2 child = helper.q0[index];
                    if (orientation == 0 && child.n0 != -1) {
                        helperGroupId = child.n0;
                        break;
                    }
                    if (orientation == 1 && child.o0_3 != -1) {
                        helperGroupId = child.o0_3;
                        break;
                    }
                }
                if (helperGroupId != -1) {
                    for (int index = 0; index < groups.size(); index++) {
                        n_2 candidate = (n_2) groups.get(index);
                        if (candidate.b == helperGroupId) {
                            group = candidate;
                            break;
                        }
                    }
                }
            }
            // No existing group applies, so a fresh group for this orientation is created.
            // Whichever group was chosen in this branch is appended to `groups`, even if it was
            // already in the list.
            if (group == null) {
                group = new n_2(orientation);
            }
            groups.add(group);
        }
        ArrayList members = group.a;
        boolean added;
        // Membership is checked before adding, so the id and anchor propagation below run only
        // once per widget per group.
        if (!members.contains(widget)) {
            members.add(widget);
            added = true;
        } else {
            added = false;
        }
        if (added) {
            // A guideline also pushes the group through `t0`, passing orientation 1 when `u0` is 0
            // and 0 otherwise.
            if (widget instanceof o0.i_2) {
                o0.i_2 guideline = (o0.i_2) widget;
                guideline.t0.c(guideline.u0 == 0 ? 1 : 0, group, groups);
            }
            // The widget records the group's id so later calls hit the early-return path.
            // Orientation 0 propagates through anchors `I` and `K`, the other orientation through
            // `J`, `M` and `L`, and `P` is propagated in both.
            int id = group.b;
            if (orientation == 0) {
                widget.n0 = id;
                widget.I.c(orientation, group, groups);
                widget.K.c(orientation, group, groups);
            } else {
                widget.o0_3 = id;
                widget.J.c(orientation, group, groups);
                widget.M.c(orientation, group, groups);
                widget.L.c(orientation, group, groups);
            }
            widget.P.c(orientation, group, groups);
        }
        return group;
    }

    /**
     * Writes the low `byteCount` bytes of `value`, least significant first. For example, 0x0102
     * with byteCount 2 writes 0x02 then 0x01. Java masks long shift distances to six bits, so
     * counts above 8 repeat the low bytes.
     */
    public static void writeLittleEndian(ByteArrayOutputStream out, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            bytes[index] = (byte) ((value >> (index * 8)) & 255);
        }
        out.write(bytes);
    }

    /**
     * Only the low 16 bits of the int are written; higher bits are dropped.
     */
    public static void writeLittleEndianShort(ByteArrayOutputStream out, int paramShort) throws IOException {
        writeLittleEndian(out, paramShort, 2);
    }

    /**
     * Level 1 favours speed over ratio, and the output is zlib-wrapped because the default
     * `Deflater` is not in nowrap mode.
     */
    public static byte[] compress(byte[] bArr) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Closing the stream finishes the deflate data before `toByteArray` is read. A `Deflater`
        // supplied by the caller is not ended by `close`, hence the explicit `end` in finally to
        // release its native memory.
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(bArr);
        } finally {
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Builds an `r1.a_2` for `name` and `serializer`, using `u.g_2.u` and a coroutine scope made
     * from dispatcher `e0_2.b` combined with a fresh `i1_2` job.
     */
    public static r1.a_2 createDataStore(String name, q1.a_2 serializer) {
        u.g_2 migrations = u.g_2.u;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = e0_2.b;
        i1_2 job = new i1_2(null);
        // Dereferences the dispatcher so a null value fails here with `NullPointerException`,
        // before the scope is built.
        dispatcher.getClass();
        kotlinx.coroutines.CoroutineScope scope = uc.a_2.a(o2_2.e(dispatcher, job));
        lc.h_2.g(name, "name");
        return new r1.a_2(name, serializer, migrations, scope);
    }

    /**
     * `InputStream.read` may return fewer bytes than asked, so it loops until exactly `paramInt`
     * bytes are filled. It throws `IllegalStateException` if the stream ends first, and a count of
     * 0 returns an empty array without reading.
     */
    public static byte[] readFully(InputStream in, int paramInt) throws IOException {
        byte[] arrayOfByte = new byte[paramInt];

        int j;
        for(int i = 0; i < paramInt; i += j) {
            j = in.read(arrayOfByte, i, paramInt - i);
            if (j < 0) {
                throw new IllegalStateException(m_2.k("Not enough bytes to read: ", paramInt));
            }
        }

        return arrayOfByte;
    }


    /**
     * Inflates zlib data of known sizes from the stream. Input is read in chunks of up to 2048
     * bytes, and each chunk is given to the inflater, which writes into one output array of
     * `uncompressedSize` bytes at the running offset `bytesProcessed`.
     */
    public static byte[] inflateStream(FileInputStream fileInputStream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater;
        inflater = new Inflater();
        try {
            byte[] buffer1 = new byte[uncompressedSize];
            byte[] buffer2 = new byte[2048];
            int totalBytesRead = 0;
            int bytesProcessed = 0;
            
            // The loop stops once the inflater reports the end of the stream, asks for a preset
            // dictionary, or `compressedSize` input bytes have been counted.
            while ( ! inflater.finished() && ! inflater.needsDictionary() && totalBytesRead < compressedSize) {
                int bytesRead = fileInputStream.read(buffer2);
                if (bytesRead < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + compressedSize + " bytes");
                }

                inflater.setInput(buffer2, 0, bytesRead);

                try {
                    int inflatedBytes = inflater.inflate(buffer1, bytesProcessed, uncompressedSize - bytesProcessed);
                    bytesProcessed += inflatedBytes;
                    totalBytesRead += bytesRead;
                }
                catch (DataFormatException ex) {
                    // Format errors in the compressed data are rethrown unchecked, with the
                    // inflater's message.
                    throw new IllegalStateException(ex.getMessage());
                }
            }

            // Both checks must pass: the byte count read must equal `compressedSize` exactly, and
            // the inflater must have reached the end of the deflate stream. Otherwise an
            // `IllegalStateException` is thrown.
            if (totalBytesRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalBytesRead);
            }
            if ( ! inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }

            return buffer1;

        }
        finally {
            // Always ends the inflater, on success or failure, to free its native memory.
            inflater.end();
        }
    }
    /**
     * Reads `paramInt` bytes with `readFully` and assembles them least significant first. For
     * example, bytes 0x34 then 0x12 give 0x1234. The `& 0xFF` mask keeps bytes of 0x80 and above
     * from sign-extending into the higher bits.
     */
    public static long readLittleEndianLong(InputStream in, int paramInt) throws IOException {
        long value = 0L;

        byte[] arrayOfByte = readFully(in, paramInt);
        for (int j = 0; j < paramInt; j++)
            value += (long) (arrayOfByte[j] & 0xFF) << j * 8;
        return value;
    }

    /**
     * The two bytes are masked before combining, so the result is always in 0 to 65535.
     */
    public static int readLittleEndianUnsignedShort(InputStream in) throws IOException {
        return (int)readLittleEndianLong(in, 2);
    }

    /**
     * Sets a black navigation bar. It then builds a controller on the decor view for the running
     * API level (30+, 26+, 23+, or older) and calls `o(false)`. The navigation-bar methods call
     * `o` and the status-bar methods call `p`, so the chosen class must provide both.
     */
    public static void makeNavigationBarDark(Window window) {
        window.setNavigationBarColor(Color.BLACK);
        View decorView = window.getDecorView();
        db.c_2 keyboardController = new db.c_2(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 30 ? new g1.o2_2(window, keyboardController)
                : sdkInt >= 26 ? new n2(window, keyboardController)
                : sdkInt >= 23 ? new m2_2(window, keyboardController)
                : new l2_2(window, keyboardController)).o(false);
    }

    /**
     * Same API-level selection as the navigation-bar helpers, but it colours the status bar black
     * and calls `p(false)`.
     */
    public static void makeStatusBarDark(Window window) {
        window.setStatusBarColor(Color.BLACK);
        View decorView = window.getDecorView();
        db.c_2 keyboardController = new db.c_2(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 30 ? new g1.o2_2(window, keyboardController)
                : sdkInt >= 26 ? new n2(window, keyboardController)
                : sdkInt >= 23 ? new m2_2(window, keyboardController)
                : new l2_2(window, keyboardController)).p(false);
    }

    /**
     * Returns a read-only mapping of the whole content at `uri`, or null when no descriptor is
     * returned or an `IOException` occurs. Closing the descriptor and stream in try-with-resources
     * does not invalidate the returned buffer, because a `MappedByteBuffer` stays valid after its
     * channel is closed.
     */
    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {

        try {
            ContentResolver contentResolver = context.getContentResolver();
            ParcelFileDescriptor descriptor = o_2.a(contentResolver, uri, "r", null);
            if (descriptor == null) {
                return null;
            }
            try (ParcelFileDescriptor openDescriptor = descriptor;
                 FileInputStream fileInputStream = new FileInputStream(openDescriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException ignored) {
            return null;
        }
    }

    /**
     * Unlike `makeNavigationBarDark`, this applies any caller-supplied colour and always passes
     * true to `o`, whatever the colour is.
     */
    public static void applyNavigationBarColor(Window window, int color) {
        window.setNavigationBarColor(color);
        View decorView = window.getDecorView();
        db.c_2 keyboardController = new db.c_2(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 30 ? new g1.o2_2(window, keyboardController)
                : sdkInt >= 26 ? new n2(window, keyboardController)
                : sdkInt >= 23 ? new m2_2(window, keyboardController)
                : new l2_2(window, keyboardController)).o(true);
    }

    /**
     * Counterpart of `makeStatusBarDark`: white status bar, with `p(true)`.
     */
    public static void makeStatusBarLight(Window window) {
        window.setStatusBarColor(Color.WHITE);
        View decorView = window.getDecorView();
        db.c_2 keyboardController = new db.c_2(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 30 ? new g1.o2_2(window, keyboardController)
                : sdkInt >= 26 ? new n2(window, keyboardController)
                : sdkInt >= 23 ? new m2_2(window, keyboardController)
                : new l2_2(window, keyboardController)).p(true);
    }

    /**
     * Maps a single power-of-two flag from 1 to 256 to its bit position; for example, 16 gives 4.
     * Zero, values above 256, and combined flags such as 3 throw `IllegalArgumentException`.
     */
    public static int flagToIndex(int flag) {
        switch(flag) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            default:
                throw new IllegalArgumentException(m_2.k("type needs to be >= FIRST and <= LAST, type=", flag));
        }
    }

    /**
     * If `openRawResource` throws, `is` stays null and the exception propagates, which
     * `closeQuietly` tolerates. The opened stream is always closed here, not by
     * `copyStreamToFile`.
     */
    public static boolean copyResourceToFile(File destFile, Resources resources, int resId) {
        InputStream is = null;
        try {
            is = resources.openRawResource(resId);
            return copyStreamToFile(is, destFile);
        } finally {
            closeQuietly(is);
        }
    }

    /**
     * Overwrites `file` (append is false) with everything left in `inputStream`, copying in 1 KiB
     * chunks. It returns false on an `IOException` and may leave a partly written file. The input
     * stream is not closed here; the caller owns it.
     */
    public static boolean copyStreamToFile(InputStream inputStream, File file) {
        // The thread's StrictMode policy is relaxed for the disk write and restored in finally, so
        // the caller's policy comes back even after a failure.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;
        boolean succeeded = false;
        try {
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            while ((readLen = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            succeeded = true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
        } finally {
            closeQuietly(os);
            StrictMode.setThreadPolicy(oldPolicy);
        }
        return succeeded;
    }

    /**
     * Scales each RGB channel by `factor`, rounds it, and caps it at 255, leaving alpha unchanged.
     * For example, factor 0.8 turns red 200 into 160. A factor above 1 brightens until the cap.
     */
    public static int darkenColor(float factor, int color) {
        return Color.argb(Color.alpha(color),
                Math.min(Math.round(Color.red(color) * factor), 255),
                Math.min(Math.round(Color.green(color) * factor), 255),
                Math.min(Math.round(Color.blue(color) * factor), 255));
    }

    /**
     * Grows `oldCapacity` to one and a half times plus one. If that is still below `minCapacity`,
     * it jumps to the smallest power of two at or above `minCapacity`. For example, old 10 and min
     * 12 gives 16; old 4 and min 20 gives 7, which is too small, so `highestOneBit(19) << 1` gives
     * 32.
     */
    public static int newCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity >= 0) {
            int newCapacity = (oldCapacity + (oldCapacity >> 1)) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            // Growth past the int range wraps to a negative value and is capped at
            // `Integer.MAX_VALUE`.
            if (newCapacity < 0) {
                return Integer.MAX_VALUE;
            }
            return newCapacity;
        }
        // A negative `minCapacity` means the required count itself overflowed.
        throw new AssertionError("cannot store more than MAX_VALUE elements");
    }

    /**
     * Binary search over an array that must be sorted ascending. It returns the index of `key`, or
     * `-(insertionPoint + 1)` when absent. With duplicates, any matching index may be returned.
     */
    public static final int findIndexOrInsertion(int[] array, int key) {
        int low = 0;
        int high = array.length - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if `low + high` overflows.
            int mid = (low + high) >>> 1;
            int midVal = array[mid];
            if (key > midVal) {
                low = mid + 1;
            } else if (key >= midVal) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // For example, [1, 3, 5] with key 4 ends with low = 2 and returns -3. Key 0 returns -1, so
        // a negative result always means not found.
        return -(low + 1);
    }

    /**
     * Starts from the products of `categoryId`, or from every product key when the id is null. It
     * then applies value filters and an inclusive price range. Both maps on `f_2.i()` are read by
     * id: `productIdsById` serves category ids and filter-value ids alike, and `productsById` is
     * keyed by product id.
     */
    public static LinkedHashSet filterProductIds(Long categoryId, Long[] filterValueIds, Double[] priceRange) {
        LinkedHashSet availableProductIds = new LinkedHashSet();
        if (categoryId != null) {
            LinkedHashSet categoryProducts = (LinkedHashSet) com.bumptech.glide.f_2.i().productIdsById.get(categoryId);
            if (categoryProducts == null || categoryProducts.isEmpty()) {
                return new LinkedHashSet();
            }
            availableProductIds.addAll(categoryProducts);
        } else {
            LinkedHashSet allIds = new LinkedHashSet<>(com.bumptech.glide.f_2.i().productsById.keySet());
            if (allIds.isEmpty()) {
                return new LinkedHashSet();
            }
            availableProductIds.addAll(allIds);
        }

        // Selected values are ORed inside one filter and ANDed across filters. For example, Color
        // selections red {1, 2} and blue {3} give {1, 2, 3}; a Size selection of L {2, 3} then
        // narrows the result to {2, 3}.
        if (filterValueIds != null && filterValueIds.length != 0) {
            ArrayList filterProductSets = new ArrayList();
            for (ProductFilter productFilter : (ArrayList<ProductFilter>) com.bumptech.glide.f_2.n()) {
                LinkedHashSet matchingProducts = new LinkedHashSet();
                Iterator it = productFilter.getProductFilterValues().iterator();
                while (it.hasNext()) {
                    ProductFilterValue filterValue = (ProductFilterValue) it.next();
                    // A value counts as selected when `vc_2.a(0, id, filterValueIds)` is not -1. A
                    // selected value with no entry in `productIdsById` makes the whole result
                    // empty immediately.
                    if (vc_2.a(0, Long.valueOf(filterValue.getId()), filterValueIds) != -1) {
                        LinkedHashSet productsWithValue =
                                (LinkedHashSet) com.bumptech.glide.f_2.i().productIdsById.get(filterValue.getId());
                        if (productsWithValue != null) {
                            matchingProducts.addAll(productsWithValue);
                        } else {
                            return new LinkedHashSet();
                        }
                    }
                }
                // A filter with none of its values selected produces an empty set and is skipped,
                // so it does not restrict the result.
                if (!matchingProducts.isEmpty()) {
                    filterProductSets.add(matchingProducts);
                }
            }
            for (int index = 0; index < filterProductSets.size(); index++) {
                availableProductIds.retainAll((Collection) filterProductSets.get(index));
            }
        }

        // `priceRange` must hold at least two entries, and both bounds are inclusive. Removal goes
        // through the iterator so the set can be changed while it is walked.
        if (priceRange != null) {
            Iterator iterator = availableProductIds.iterator();
            while (iterator.hasNext()) {
                Long productId = (Long) iterator.next();
                Product product = (Product) com.bumptech.glide.f_2.i().productsById.get(productId);
                if (product.getPrice() < priceRange[0] || product.getPrice() > priceRange[1]) {
                    iterator.remove();
                }
            }
        }

        return availableProductIds;
    }

    /**
     * Makes sure the gap between the bounds ends up about 1.01 whenever it was 1 or less. For
     * example, a gap of 0 adds 1.01, a gap of exactly 1 adds about 0.01, and a gap of 0.4 adds 0.6
     * plus about 0.01. Gaps above 1 return the upper bound unchanged, and a negative gap is also
     * lifted to about 1.01.
     */
    public static double nudgeUpperBound(double lowerBound, double upperBound) {
        double diff = upperBound - lowerBound;
        if (Double.compare(diff, 0.0d) == 0) {
            upperBound += 1.01d;
        } else if (Double.compare(diff, 1.0d) == 0) {
            upperBound += 0.010000000000000009d;
        } else if (Double.compare(diff, 1.0d) < 0) {
            upperBound += (1.0d - diff) + 0.010000000000000009d;
        }
        return upperBound;
    }

    /**
     * API 23 and later delegates to `k1.d_2.a`. Older versions read the private field by
     * reflection, resolved once and cached in the static fields, and return null whenever the
     * field is unavailable.
     */
    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        if (Build.VERSION.SDK_INT >= 23) {
            return k1.d_2.a(compoundButton);
        }
        if (!buttonDrawableFieldResolved) {
            try {
                Field mButtonDrawable = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField = mButtonDrawable;
                mButtonDrawable.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
            }
            buttonDrawableFieldResolved = true;
        }
        Field field = buttonDrawableField;
        if (field != null) {
            try {
                return (Drawable) field.get(compoundButton);
            } catch (IllegalAccessException e) {
                Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e);
                // Dropping the field after an access failure makes every later call return null at
                // once instead of retrying reflection.
                buttonDrawableField = null;
                return null;
            }
        }
        return null;
    }

    /**
     * Depth-first pre-order: each category comes before its subcategories, with `depth` rising by
     * one per level. For example, the tree A{B{C}}, D at depth 0 gives A0, B1, C2, D0.
     */
    public static ArrayList flattenCategories(int depth, ArrayList categories) {
        ArrayList result = new ArrayList();
        Iterator it = categories.iterator();
        while (it.hasNext()) {
            Category category = (Category) it.next();
            result.add(new CategoryFilter(FilterType.CATEGORY, category.getId(), category.getName(), depth));
            if (category.getSubCategories() != null) {
                result.addAll(flattenCategories(depth + 1, category.getSubCategories()));
            }
        }
        return result;
    }

    /**
     * Like `flattenCategories`, but it keeps only categories whose own id or a descendant's id is
     * in `categoryIds`. A pruned category's whole subtree is skipped, and an empty id array yields
     * an empty list.
     */
    public static ArrayList flattenSearchCategories(int depth, ArrayList categories, long[] categoryIds) {
        ArrayList result = new ArrayList();
        Iterator it = categories.iterator();
        while (it.hasNext()) {
            Category category = (Category) it.next();
            if (containsAnyId(category, categoryIds)) {
                result.add(new CategoryFilter(FilterType.SEARCH_CATEGORY, category.getId(), category.getName(), depth));
                if (category.getSubCategories() != null) {
                    result.addAll(flattenSearchCategories(depth + 1, category.getSubCategories(), categoryIds));
                }
            }
        }
        return result;
    }

    /**
     * Returns the first match in depth-first pre-order. The resulting entry always has depth 0,
     * however deeply the category was nested.
     */
    public static CategoryFilter findCategoryById(long id, ArrayList categories) {
        Iterator it = categories.iterator();
        while (it.hasNext()) {
            Category category = (Category) it.next();
            if (id == category.getId()) {
                return new CategoryFilter(FilterType.CATEGORY, category.getId(), category.getName(), 0);
            }
            if (category.getSubCategories() != null) {
                CategoryFilter result = findCategoryById(id, category.getSubCategories());
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Returns the chain from a top-level category down to the one with `id`, or an empty list if
     * it is absent. The loop does not stop at a match, so an id found in several branches appends
     * each chain in order.
     */
    public static ArrayList findCategoryPath(long id, ArrayList categories) {
        ArrayList path = new ArrayList();
        Iterator it = categories.iterator();
        while (it.hasNext()) {
            Category category = (Category) it.next();
            if (id == category.getId()) {
                path.add(category);
            } else if (category.getSubCategories() != null) {
                ArrayList subPath = findCategoryPath(id, category.getSubCategories());
                if (!subPath.isEmpty()) {
                    path.add(category);
                    path.addAll(subPath);
                }
            }
        }
        return path;
    }

    /**
     * Takes the first match in pre-order from `findCategoriesByIds`, which still walks the whole
     * tree before returning.
     */
    public static Category findCategory(long id, ArrayList categories) {
        ArrayList found = findCategoriesByIds(new long[] { id }, categories);
        return found.isEmpty() ? null : (Category) found.get(0);
    }

    /**
     * Collects every category in the tree whose id is in `ids`, in pre-order. The `break` adds
     * each category at most once even if `ids` repeats a value, and matched categories are still
     * searched for matching descendants.
     */
    public static ArrayList findCategoriesByIds(long[] ids, ArrayList categories) {
        ArrayList result = new ArrayList();
        Iterator it = categories.iterator();
        while (it.hasNext()) {
            Category category = (Category) it.next();
            for (long id : ids) {
                if (id == category.getId()) {
                    result.add(category);
                    break;
                }
            }
            if (category.getSubCategories() != null) {
                result.addAll(findCategoriesByIds(ids, category.getSubCategories()));
            }
        }
        return result;
    }

    /**
     * Compares parsed URIs rather than raw strings, parsing the target once. Categories whose URL
     * parses to null never match, and neither does anything when `url` itself parses to null.
     */
    public static Category findCategoryByUrl(String url, ArrayList categories) {
        Uri targetUri = UrlUtils.parseUri(url);
        Iterator it = categories.iterator();
        while (it.hasNext()) {
            Category category = (Category) it.next();
            Uri categoryUri = UrlUtils.parseUri(category.getUrl());
            if (categoryUri != null && categoryUri.equals(targetUri)) {
                return category;
            }
            if (category.getSubCategories() != null) {
                Category result = findCategoryByUrl(url, category.getSubCategories());
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Turns a failed response body into an `ErrorResponse`. It builds `retrofit` on the first URL
     * in `ShopConfig.apiUrls`, read only after `ShopConfig.loadShopId()` has run, with a
     * Gson-backed converter factory and the client from `AppUtils.buildHttpClientBuilder(0,
     * false)`. It then asks it for an `ErrorResponse` converter for `apiResponse.c`.
     */
    public static ErrorResponse loadConfig(p0_2 apiResponse, String defaultUrl) {
        ShopConfig.loadShopId();
        String baseUrl = ShopConfig.apiUrls[0];

        h0_2 retrofit = new h0_2();
        retrofit.b(baseUrl);

        com.google.gson.Gson gson = new com.google.gson.Gson();
        hg.a_2 converterFactory = new hg.a_2(gson);
        ((List) retrofit.w).add(converterFactory);

        g0_2 okHttpClient = AppUtils.buildHttpClientBuilder(0, false);
        retrofit.u = new cf.h0_2(okHttpClient);

        l_2 converter = retrofit.c().g(ErrorResponse.class, new Annotation[0]);
        try {
            ErrorResponse result = (ErrorResponse) converter.h(apiResponse.c);
            // A null conversion result falls through to the final fallback built from
            // `defaultUrl`.
            if (result != null) {
                return result;
            }
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();

            // When conversion throws, the raw body text from `apiResponse.c.i()` becomes the
            // single message. If that read fails as well, the code falls back to `defaultUrl`.
            // Each failure is sent to Crashlytics.
            try {
                return new ErrorResponse(new String[] { apiResponse.c.i() });
            } catch (IOException e2) {
                FirebaseCrashlytics.getInstance().recordException(e2);
                e2.printStackTrace();
            } catch (NullPointerException e3) {
                FirebaseCrashlytics.getInstance().recordException(e3);
                e3.printStackTrace();
            }

            return new ErrorResponse(new String[] { defaultUrl });
        }

        return new ErrorResponse(new String[] { defaultUrl });
    }

    // The same for a plain Retrofit response (the callbacks written against retrofit2.Callback).
    public static ErrorResponse loadConfig(retrofit2.Response apiResponse, String defaultUrl) {
        // Wrapping in `p0_2` lets both response kinds share the same conversion and fallback
        // rules.
        return loadConfig(new p0_2(apiResponse), defaultUrl);
    }

    /**
     * True if the category or any descendant has one of `ids`. An empty array returns false
     * without visiting subcategories. The subtree is scanned again for each id that does not match
     * the category itself.
     */
    public static boolean containsAnyId(Category category, long[] ids) {
        for (long id : ids) {
            if (category.getId() == id) {
                return true;
            }
            if (category.getSubCategories() != null) {
                Iterator it = category.getSubCategories().iterator();
                while (it.hasNext()) {
                    if (containsAnyId((Category) it.next(), ids)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isDeviceProtectedStorage(Context context) {
        // Below API 24 this always returns true without consulting the context.
        if (Build.VERSION.SDK_INT >= 24) {
            return s_2.a(context);
        }
        return true;
    }

    /**
     * Blends each RGB channel toward 255 by `amount`, as channel × (1 − amount) + 255 × amount,
     * truncated to an int. For example, amount 0.5 and red 100 give 177. Amount 1 gives white, and
     * alpha is kept.
     */
    public static int lightenColor(float amount, int color) {
        return Color.argb(Color.alpha(color),
                (int) (((Color.red(color) * (1.0f - amount)) / 255.0f + amount) * 255.0f),
                (int) (((Color.green(color) * (1.0f - amount)) / 255.0f + amount) * 255.0f),
                (int) (((Color.blue(color) * (1.0f - amount)) / 255.0f + amount) * 255.0f));
    }

    /**
     * Creates an empty uniquely named file in the cache directory, named ".font", process id, "-",
     * thread id, "-", index; for example ".font1234-1240-0". It returns null if there is no cache
     * dir or all 100 indices fail, and the caller must delete the file when finished.
     */
    public static File createTempFontFile(Context context) {
        File cacheFontDir = context.getCacheDir();
        if (cacheFontDir == null) {
            return null;
        }
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int index = 0; index < 100; index++) {
            File tempFile = new File(cacheFontDir, prefix + index);
            try {
                // `createNewFile` is atomic and returns false when the name already exists, so
                // concurrent callers never receive the same file.
                if (tempFile.createNewFile()) {
                    return tempFile;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }
}
