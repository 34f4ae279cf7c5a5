/*
 * Matches product options against variants and sets each FilterOption's active state and stock
 * message, does column-major 3x3 float matrix math for white-point adaptation, wraps drawable
 * calls with reflection fallbacks below API 23, launches settings, store, URL and custom-tab
 * intents, wraps views, computes scroll metrics, packs constraints and builds the ShopApi proxy.
 * The option helpers call each other: hasSingleValueOption gates the two collectors, and
 * applyStockStatus does the work for both update functions. Mutable top-level vars cache the
 * reflective Drawable methods and the device-feature checks after their first use.
 */
@file:JvmName("AppUtils")

package app.data

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import app.checkout.CustomTabCallback
import app.core.AppConfigHelper as AppHelper
import app.briritia.briritia.app.model.gson.startup.CartStock as CartStockLayout
import app.briritia.briritia.app.model.gson.startup.ProductStock as ProductStockLayout
import catalog.OptionValue
import catalog.ProductOption
import catalog.ProductVariant
import app.briritia.briritia.ApptonizeApplication
import app.briritia.briritia.R
import app.briritia.briritia.app.model.FilterOption
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.io.Serializable
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import shop.api.AuthInterceptor
import shop.api.MaxAgeInterceptor
import shop.api.RequestHeaderInterceptor
import shop.api.ShopApi
import shop.api.ShopConfig

/**
 * Types that isPlainData accepts through isInstance, so a value that is an instance of any one of
 * them passes.
 */
val SUPPORTED_TYPES: Array<Class<*>> = arrayOf(
    Serializable::class.java,
    Parcelable::class.java,
    String::class.java,
    SparseArray::class.java,
    Binder::class.java,
    Size::class.java,
    SizeF::class.java
)

/**
 * Reflective handle for setLayoutDirection, used only below API 23; it is cleared after a failed
 * invoke, so every later call returns false without trying again.
 */
var setLayoutDirectionMethod: Method? = null

/**
 * Set after the first lookup attempt whether or not it found the method, so the lookup runs at
 * most once per process.
 */
var setLayoutDirectionChecked: Boolean = false

/**
 * Reflective handle for getLayoutDirection, also cleared after a failed invoke; from then on the
 * getter returns 0.
 */
var getLayoutDirectionMethod: Method? = null

/**
 * Marks the getter lookup as done, even when it failed.
 */
var getLayoutDirectionChecked: Boolean = false

/**
 * Watch-feature result; it stays null until isWearable first runs.
 */
var isWatchDevice: Boolean? = null

/**
 * Result of the "cn.google" feature check, filled in lazily by isWearable.
 */
var isCnDevice: Boolean? = null

var cachedFlag4: Boolean? = null

var cachedFlag3: Boolean? = null

/**
 * True only when both lists are non-empty and at least one option has exactly one value; only the
 * emptiness of the variant list is checked. Both collectors below return an empty list when this
 * is false.
 */
fun hasSingleValueOption(
    options: ArrayList<ProductOption>?,
    variants: ArrayList<*>?
): Boolean {
    if (options.isNullOrEmpty() || variants.isNullOrEmpty()) return false
    return options.any { it.values.size == 1 }
}

fun isPlainData(value: Any?): Boolean {
    // A u.i_2 value is cast to q.k_2 and passes only when its s is, by reference, one of the three
    // a instances listed and its a() is null or passes in turn, so nested values are checked
    // recursively.
    if (value is u.i_2<*>) {
        val state = value as q.k_2<*>
        val policy = state.s
        return (policy === q.f_2.a || policy === q.m_2.a || policy === q.i_2.a) &&
            state.a().let { it == null || isPlainData(it) }
    }
    // This falls through to SUPPORTED_TYPES unless the value is both a Function and Serializable; a
    // value that is both returns false.
    if (value !is Function<*> || value !is Serializable) {
        // Any instance of a listed type passes here, for example a String or an ArrayList, which
        // is Serializable.
        return SUPPORTED_TYPES.any { it.isInstance(value) }
    }
    return false
}

/**
 * Compares ids exactly and case-sensitively through a set intersection, unlike the ignoreCase
 * match in findMatchingValue. Example: values with ids [a, b] and filterIds [b, c] intersect in
 * {b}, so the result is true. A null or empty filter list returns false.
 */
fun hasAnyOptionIn(option: ProductOption, filterIds: ArrayList<String>?): Boolean {
    if (filterIds.isNullOrEmpty()) return false
    val ids = option.values.map { it.id }
    return ids.intersect(filterIds.toSet()).size >= 1
}

/**
 * Returns the options that have more than one value, but only when hasSingleValueOption holds.
 * Example: value counts [1, 3, 2] return the options with 3 and 2 values; counts [2, 3] return an
 * empty list because no option has a single value.
 */
fun collectMultiOptionVariants(
    options: ArrayList<ProductOption>?,
    variants: ArrayList<*>?
): ArrayList<ProductOption> {
    if (options == null || !hasSingleValueOption(options, variants)) return arrayListOf()
    return options.filter { it.values.size > 1 }.toCollection(ArrayList())
}

/**
 * Collects, in option order, the only value id of each single-valued option, under the same gate
 * as collectMultiOptionVariants.
 */
fun collectSingleOptionIds(
    options: ArrayList<ProductOption>?,
    variants: ArrayList<*>?
): ArrayList<String> {
    if (options == null || !hasSingleValueOption(options, variants)) return arrayListOf()
    val result = ArrayList<String>()
    for (option in options) {
        if (option.values.size == 1) {
            result.add(option.values[0].id)
        }
    }
    return result
}

/**
 * The outer loop runs over the option's values, so when several values match, the first value
 * wins, whatever the order of selectedIds. A null or empty selection returns null.
 */
fun findMatchingValue(option: ProductOption, selectedIds: ArrayList<String>?): OptionValue? {
    if (!selectedIds.isNullOrEmpty()) {
        for (value in option.values) {
            for (id in selectedIds) {
                if (value.id.equals(id, ignoreCase = true)) return value
            }
        }
    }
    return null
}

/**
 * Options with no match are skipped, so the result can be shorter than options and its indexes
 * need not line up with them.
 */
fun findMatchingValues(
    options: ArrayList<ProductOption>,
    selectedIds: ArrayList<String>?
): ArrayList<OptionValue> {
    val result = ArrayList<OptionValue>()
    for (option in options) {
        val match = findMatchingValue(option, selectedIds)
        if (match != null) result.add(match)
    }
    return result
}

/**
 * Value names come out in the same order as findMatchingValues returns the values.
 */
fun findMatchingNames(
    options: ArrayList<ProductOption>,
    selectedIds: ArrayList<String>?
): ArrayList<String> {
    val result = ArrayList<String>()
    for (value in findMatchingValues(options, selectedIds)) {
        result.add(value.name)
    }
    return result
}

/**
 * Lists the names of options that have no value in selectedIds. With a null or empty selection,
 * hasAnyOptionIn is false for each option, so every option name is listed.
 */
fun findUnmatchedNames(
    options: ArrayList<ProductOption>,
    selectedIds: ArrayList<String>?
): ArrayList<String> {
    val result = ArrayList<String>()
    for (option in options) {
        if (!hasAnyOptionIn(option, selectedIds)) {
            result.add(option.name)
        }
    }
    return result
}

/**
 * A null or empty list counts as all out of stock.
 */
fun allOutOfStock(variants: ArrayList<ProductVariant>?, checkBackorder: Boolean): Boolean {
    if (!variants.isNullOrEmpty()) {
        for (variant in variants) {
            // && binds tighter than ||, so one variant with positive stock, or a backordered
            // variant when checkBackorder is set, makes the result false.
            if (variant.inStock > 0 || checkBackorder && variant.isBackorder) return false
        }
    }
    return true
}

/**
 * An empty options list returns true; a null or empty selection with any option present returns
 * false.
 */
fun allOptionsMatch(options: ArrayList<ProductOption>, selectedIds: ArrayList<String>?): Boolean {
    for (option in options) {
        if (!hasAnyOptionIn(option, selectedIds)) return false
    }
    return true
}

/**
 * Options with zero values also pass, so only an option with two or more values makes the result
 * false once both lists are non-empty.
 */
fun allValuesSingle(options: ArrayList<ProductOption>?, variants: ArrayList<*>?): Boolean {
    if (options.isNullOrEmpty() || variants.isNullOrEmpty()) return false
    return options.all { it.values.size <= 1 }
}

/**
 * Inverts by the adjugate over the determinant; a, b and c are the first row, read from indices 0,
 * 3 and 6 of the column-major input. Example: the diagonal matrix 2, 4, 5 gives det 40 and entries
 * 20/40 = 0.5, 10/40 = 0.25 and 8/40 = 0.2. A zero determinant gives Infinity or NaN entries under
 * float division rather than an exception. Only the first nine entries of the output array are
 * written.
 */
fun invert3x3(source: FloatArray): FloatArray {
    val a = source[0]
    val b = source[3]
    val c = source[6]
    val d = source[1]
    val e = source[4]
    val f = source[7]
    val g = source[2]
    val h = source[5]
    val i = source[8]
    val detA = e * i - f * h
    val detB = f * g - d * i
    val detC = d * h - e * g
    val det = a * detA + b * detB + c * detC
    return FloatArray(source.size).also {
        it[0] = detA / det
        it[1] = detB / det
        it[2] = detC / det
        it[3] = (c * h - b * i) / det
        it[4] = (a * i - c * g) / det
        it[5] = (b * g - a * h) / det
        it[6] = (b * f - c * e) / det
        it[7] = (c * d - a * f) / det
        it[8] = (a * e - b * d) / det
        it
    }
}

/**
 * Column-major product left × right; applied to a vector, right acts first and left second, so
 * swapping the arguments changes the result.
 */
fun multiplyMatrix3x3(left: FloatArray, right: FloatArray): FloatArray {
    return FloatArray(9).also {
        it[0] = left[0] * right[0] + left[3] * right[1] + left[6] * right[2]
        it[1] = left[1] * right[0] + left[4] * right[1] + left[7] * right[2]
        it[2] = left[2] * right[0] + left[5] * right[1] + left[8] * right[2]
        it[3] = left[0] * right[3] + left[3] * right[4] + left[6] * right[5]
        it[4] = left[1] * right[3] + left[4] * right[4] + left[7] * right[5]
        it[5] = left[2] * right[3] + left[5] * right[4] + left[8] * right[5]
        it[6] = left[0] * right[6] + left[3] * right[7] + left[6] * right[8]
        it[7] = left[1] * right[6] + left[4] * right[7] + left[7] * right[8]
        it[8] = left[2] * right[6] + left[5] * right[7] + left[8] * right[8]
        it
    }
}

/**
 * Computes diag(a) × b: row r of b is scaled by a[r]. Only a[0..2] are read.
 */
fun multiplyComponentwise(a: FloatArray, b: FloatArray): FloatArray {
    return FloatArray(9).also {
        it[0] = a[0] * b[0]
        it[1] = a[1] * b[1]
        it[2] = a[2] * b[2]
        it[3] = a[0] * b[3]
        it[4] = a[1] * b[4]
        it[5] = a[2] * b[5]
        it[6] = a[0] * b[6]
        it[7] = a[1] * b[7]
        it[8] = a[2] * b[8]
        it
    }
}

/**
 * Overwrites the first three entries of vectors with matrix × vector. x, y and z are copied first
 * because each output row needs the original values, and the caller's array is changed.
 */
fun transformVectorInPlace(matrix: FloatArray, vectors: FloatArray) {
    val x = vectors[0]
    val y = vectors[1]
    val z = vectors[2]
    vectors[0] = matrix[0] * x + matrix[3] * y + matrix[6] * z
    vectors[1] = matrix[1] * x + matrix[4] * y + matrix[7] * z
    vectors[2] = matrix[2] * x + matrix[5] * y + matrix[8] * z
}

/**
 * Rows 0, 1 and 2 of matrix × (x, y, z) without allocating; transformPointY and transformPointZ
 * use the same column-major layout.
 */
fun transformPointX(matrix: FloatArray, x: Float, y: Float, z: Float): Float {
    return matrix[0] * x + matrix[3] * y + matrix[6] * z
}

fun transformPointY(matrix: FloatArray, x: Float, y: Float, z: Float): Float {
    return matrix[1] * x + matrix[4] * y + matrix[7] * z
}

fun transformPointZ(matrix: FloatArray, x: Float, y: Float, z: Float): Float {
    return matrix[2] * x + matrix[5] * y + matrix[8] * z
}

fun Context.areNotificationsEnabled(): Boolean {
    // From API 26 the app-level switch must be on and no channel may have IMPORTANCE_NONE; with no
    // channels, all() is true. Below 26 the answer comes from v0.m0_2(this).a().
    if (Build.VERSION.SDK_INT >= 26) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!manager.areNotificationsEnabled()) return false
        return manager.notificationChannels.all {
            it.importance != NotificationManager.IMPORTANCE_NONE
        }
    } else {
        return v0.m0_2(this).a()
    }
}

/**
 * Tries the app's notification settings screen; from API 26 it uses the platform action and
 * package extra, and below that the string action with "app_package" and "app_uid" extras.
 * FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context start it. Only ActivityNotFoundException is
 * caught; other exceptions propagate.
 */
fun Context.openNotificationSettings() {
    try {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 26) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
        try {
            // Falls back to the app details screen for this package; if that also fails, the error
            // is only recorded and printed.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            )
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setData(Uri.fromParts("package", packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e2: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e2)
            e2.printStackTrace()
        }
    }
}

/**
 * The parameter shadows Context.packageName, so the page opened is for the given package, not this
 * app.
 */
fun Context.openPlayStoreApp(packageName: String) {
    try {
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$packageName")
        ).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(it)
        }
    } catch (e: ActivityNotFoundException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
        // With no handler for the market scheme, the https store page is tried through openUrl,
        // and its Boolean result is dropped.
        openUrl("https://play.google.com/store/apps/details?id=$packageName")
    }
}

fun Context.openUrl(url: String): Boolean {
    // A URL that f6.UrlUtils.parseUri cannot turn into a Uri returns false without starting anything.
    val uri = f6.UrlUtils.parseUri(url) ?: return false
    // Returns true only when startActivity returns without ActivityNotFoundException.
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
        false
    }
}

fun Activity.openCustomTab(url: String) {
    try {
        // A one-element array gives CustomTabCallback a mutable flag that starts at true.
        val state = booleanArrayOf(true)
        m.e_2().apply {
            // Sets the title visibility and URL bar hiding extras on the builder's intent a before
            // a() builds the result passed to f6.df_2.N, together with the parsed Uri, which may
            // be null.
            a.putExtra(
                "android.support.customtabs.extra.TITLE_VISIBILITY",
                1
            )
            // Toolbar colour is forced fully opaque
            b.a = AppHelper.getTopBarColor(this@openCustomTab) or 0xff000000.toInt()
            a.putExtra(
                "android.support.customtabs.extra.ENABLE_URLBAR_HIDING",
                true
            )
            f6.df_2.N(
                this@openCustomTab,
                a(),
                f6.UrlUtils.parseUri(url),
                CustomTabCallback(state, this@openCustomTab, url, 0)
            )
        }
    } catch (e: ActivityNotFoundException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
    }
}

/**
 * Only ACTION_SEND takes effect, because it replaces ACTION_MAIN; the component and package pin
 * the intent to the app in that package. If it is not installed, its store page opens instead.
 */
fun Context.openWhatsAppChat(phoneNumber: String) {
    try {
        Intent(Intent.ACTION_MAIN).apply {
            component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra("android.intent.extra.TEXT", "")
            // Every non-digit run is stripped before the fixed suffix is added, so "+12 345-67"
            // becomes "1234567".
            putExtra("jid", phoneNumber.replace("[^0-9]+".toRegex(), "") + "@s.whatsapp.net")
            setPackage("com.whatsapp")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this)
        }
    } catch (e: ActivityNotFoundException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
        openPlayStoreApp("com.whatsapp")
    }
}

/**
 * From API 23 the call is passed to a1.c_2.b. Below that, it returns true only when the reflective
 * invoke succeeds, and false when the method was never found or has failed before.
 */
fun setDrawableLayoutDirection(drawable: Drawable, layoutDirection: Int): Boolean {
    if (Build.VERSION.SDK_INT >= 23) {
        return a1.c_2.b(drawable, layoutDirection)
    }
    if (!setLayoutDirectionChecked) {
        try {
            (Drawable::class.java
                .getDeclaredMethod("setLayoutDirection", Int::class.javaPrimitiveType))
                .apply {
                    setLayoutDirectionMethod = this
                    isAccessible = true
                }
        } catch (e: NoSuchMethodException) {
            Log.i(
                "DrawableCompat",
                "Failed to retrieve setLayoutDirection(int) method",
                e
            )
        }
        setLayoutDirectionChecked = true
    }
    setLayoutDirectionMethod?.let { method ->
        try {
            method.invoke(drawable, layoutDirection)
            return true
        } catch (e: Exception) {
            Log.i(
                "DrawableCompat",
                "Failed to invoke setLayoutDirection(int) via reflection",
                e
            )
            // Clearing the handle stops any later reflective attempt, so from then on this returns
            // false at once.
            setLayoutDirectionMethod = null
            return false
        }
    }
    return false
}

fun adaptWhitePoint(source: z.d_2): z.d_2 {
    val targetWhite = f6.yd_2.b
    val adaptation = z.b_2.b
    // Returns source unchanged unless z.c_2.a holds for its b; only then is it cast to z.p_2.
    if (!z.c_2.a(source.b, z.c_2.a)) {
        return source
    }
    val rgb = source as z.p_2
    // No new object is built when the white d is already within 0.001 of the target in both
    // fields.
    if (isSameXy(rgb.d, targetWhite)) {
        return source
    }
    val targetXYZ = targetWhite.a()
    val sourceXYZ = rgb.d.a()
    val matrix = chromaticAdaptMatrix(adaptation.a, sourceXYZ, targetXYZ)
    val newTransform = multiplyMatrix3x3(matrix, rgb.i)
    // Copies every field of rgb except d, which becomes targetWhite, and i, which becomes the
    // adapted transform matrix × rgb.i.
    return z.p_2(
        rgb.a,
        rgb.h,
        targetWhite,
        newTransform,
        rgb.k,
        rgb.m,
        rgb.e,
        rgb.f,
        rgb.g,
        -1
    )
}

/**
 * Computes inverse(source) × diag(t/s) × source, where s and t are the two whites after source is
 * applied. Both white arrays are overwritten in place.
 */
fun chromaticAdaptMatrix(
    source: FloatArray,
    sourceWhite: FloatArray,
    targetWhite: FloatArray
): FloatArray {
    transformVectorInPlace(source, sourceWhite)
    transformVectorInPlace(source, targetWhite)
    val vector = floatArrayOf(
        targetWhite[0] / sourceWhite[0],
        targetWhite[1] / sourceWhite[1],
        targetWhite[2] / sourceWhite[2]
    )
    // Example with identity source, sourceWhite (2, 1, 4) and targetWhite (1, 1, 2): the vector is
    // (0.5, 1, 0.5) and the result is diag(0.5, 1, 0.5). A zero component in sourceWhite divides
    // by zero.
    return multiplyMatrix3x3(invert3x3(source), multiplyComponentwise(vector, source))
}

fun isSameXy(
    a: z.r_2,
    b: z.r_2
): Boolean {
    if (a === b) return true
    // Example: a values 0.4000 and 0.4008 differ by 0.0008 and count as equal; 0.4000 and 0.4012
    // do not.
    return abs(a.a - b.a) < 0.001f && abs(a.b - b.b) < 0.001f
}

/**
 * Works like setDrawableLayoutDirection; below API 23 it returns 0 when the method is missing or
 * has failed.
 */
fun getDrawableLayoutDirection(drawable: Drawable): Int {
    if (Build.VERSION.SDK_INT >= 23) {
        return a1.c_2.a(drawable)
    }
    if (!getLayoutDirectionChecked) {
        try {
            (Drawable::class.java.getDeclaredMethod("getLayoutDirection"))
                .apply {
                    getLayoutDirectionMethod = this
                    isAccessible = true
                }
        } catch (e: NoSuchMethodException) {
            Log.i(
                "DrawableCompat",
                "Failed to retrieve getLayoutDirection() method",
                e
            )
        }
        getLayoutDirectionChecked = true
    }
    getLayoutDirectionMethod?.let { method ->
        try {
            // A null or non-Int result throws inside the try, so it is caught like any invoke
            // failure, returns 0 and clears the handle.
            return method.invoke(drawable) as Int
        } catch (e: Exception) {
            Log.i(
                "DrawableCompat",
                "Failed to invoke getLayoutDirection() via reflection",
                e
            )
            getLayoutDirectionMethod = null
            return 0
        }
    }
    return 0
}

fun applyLayoutDirection(drawable: Drawable, layoutDirection: Int) {
    a1.b_2.g(drawable, layoutDirection)
}

/**
 * The message comes first and the condition second; false throws IllegalArgumentException with
 * that message.
 */
fun checkArgument(message: String, condition: Boolean) {
    if (!condition) throw IllegalArgumentException(message)
}

/**
 * Returns Unit, so unlike the standard library function of the same name it neither returns the
 * value nor smart-casts it; calls in this package resolve to this function.
 */
fun requireNotNull(obj: Any?) {
    if (obj == null) throw NullPointerException("Argument must not be null")
}

fun stringsEqual(
    a: String?,
    b: String?
): Boolean {
    // Two nulls are equal through ===; one null and one non-null are not.
    return a === b || a != null && a == b
}

fun setDrawableTint(drawable: Drawable, tint: ColorStateList?) {
    a1.b_2.h(drawable, tint)
}

fun setDrawableTintMode(drawable: Drawable, tintMode: PorterDuff.Mode?) {
    a1.b_2.i(drawable, tintMode)
}

fun clearColorFilterRecursive(drawable: Drawable) {
    // From API 23 only the drawable itself is cleared; below that, wrapped children are also
    // cleared, recursing as deep as they are nested.
    if (Build.VERSION.SDK_INT >= 23) {
        drawable.clearColorFilter()
    } else {
        drawable.clearColorFilter()
        when (drawable) {
            is InsetDrawable -> clearColorFilterRecursive(a1.a_2.c(drawable))
            is a1.i_2 -> clearColorFilterRecursive((drawable as a1.j_2).x)
            is DrawableContainer -> {
                // A container without constant state returns early, after its own filter is
                // already cleared.
                val state = drawable.constantState as DrawableContainer.DrawableContainerState?
                val child = state?.childCount ?: return
                // Each child index is read through a1.a_2.b; a null child is skipped.
                for (i in 0..<child) {
                    a1.a_2.b(state, i)
                        ?.let { clearColorFilterRecursive(it) }
                }
            }
        }
    }
}

/**
 * Only the emptiness of selectedList is read. An empty selection recomputes from all variants;
 * otherwise a null filtered list turns every option off with no message.
 */
fun updateOptionStatesFiltered(
    selectedList: ArrayList<*>,
    options: ArrayList<FilterOption>,
    variants: ArrayList<ProductVariant>,
    filteredVariants: ArrayList<ProductVariant>?,
    screenId: Int
) {
    if (selectedList.isEmpty()) {
        updateOptionStates(options, variants, screenId)
        return
    }
    if (filteredVariants != null) {
        for (option in options) {
            applyStockStatus(filteredVariants, option, screenId)
        }
    } else {
        for (option in options) {
            option.setActive(false, null)
        }
    }
}

/**
 * Settings come from the RecyclerView's context via e6.LoaderSettingsFactory.fromContext.
 */
fun wrapRecyclerView(itemLayout: Int, itemCount: Int, recyclerView: RecyclerView): z3.a_2 {
    return z3.a_2(recyclerView, itemLayout, itemCount, e6.LoaderSettingsFactory.fromContext(recyclerView.context))
}

/**
 * A null container means the wrapper is built with no inflated view.
 */
fun View.wrapView(): x3.c_2 {
    return wrapViewInContainer(null, e6.LoaderSettingsFactory.fromContext(context))
}

fun WebView.wrapWebView(container: Int?): x3.c_2 {
    return wrapViewInContainer(container, e6.LoaderSettingsFactory.fromContext(context))
}

/**
 * Puts an x3.c_2 wrapper in the view's place in its parent, at the same index and with the same
 * layout params and id, so the parent's layout and id lookups now find the wrapper.
 */
fun View.wrapViewInContainer(container: Int?, customConfig: x3.b_2): x3.c_2 {
    val parent = getParent()
    val viewGroup: ViewGroup? = if (parent is ViewGroup) parent else null
    // With no ViewGroup parent the index is 0 and is not used, since nothing is added back.
    val viewIndex = if (viewGroup != null) viewGroup.indexOfChild(this) else 0
    val oldLayoutParams = getLayoutParams()
    val oldId = getId()
    if (viewGroup != null) {
        viewGroup.removeView(this)
    }
    val cartLoader: x3.c_2
    if (container == null) {
        cartLoader = x3.c_2(getContext(), this, null, customConfig)
    } else {
        // The view has just been removed, or its parent was not a ViewGroup, so the inflate root
        // here resolves to null.
        val currentParent = getParent()
        val view = LayoutInflater.from(getContext()).inflate(
            container,
            if (currentParent is ViewGroup) currentParent else null, false
        )
        cartLoader = x3.c_2(getContext(), this, view, customConfig)
    }

    // Clipping is copied from the old parent, or true when there was none.
    cartLoader.setClipChildren(if (viewGroup != null) viewGroup.getClipChildren() else true)
    cartLoader.setClipToPadding(if (viewGroup != null) viewGroup.getClipToPadding() else true)

    if (oldLayoutParams != null) {
        // Margins move onto the view's current params and are zeroed on the old params the wrapper
        // takes next. Example: topMargin 16 leaves the view with 16 and the wrapper with 0.
        if (this.getLayoutParams() != null && this.getLayoutParams() is ViewGroup.MarginLayoutParams && oldLayoutParams is ViewGroup.MarginLayoutParams) {
            val viewMarginLayoutParams = this.getLayoutParams() as ViewGroup.MarginLayoutParams
            viewMarginLayoutParams.topMargin = oldLayoutParams.topMargin
            viewMarginLayoutParams.bottomMargin = oldLayoutParams.bottomMargin
            viewMarginLayoutParams.leftMargin = oldLayoutParams.leftMargin
            viewMarginLayoutParams.rightMargin = oldLayoutParams.rightMargin
            viewMarginLayoutParams.setMarginStart(oldLayoutParams.getMarginStart())
            viewMarginLayoutParams.setMarginEnd(oldLayoutParams.getMarginEnd())
            oldLayoutParams.setMargins(0, 0, 0, 0)
            oldLayoutParams.setMarginStart(0)
            oldLayoutParams.setMarginEnd(0)
        }
        cartLoader.setLayoutParams(oldLayoutParams)
    }

    // The view gets a fresh id and the wrapper takes the old one, so findViewById with the old id
    // returns the wrapper.
    setId(View.generateViewId())
    cartLoader.setId(oldId)

    if (viewGroup != null) {
        viewGroup.addView(cartLoader, viewIndex)
    }

    return cartLoader
}

fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
    // Below API 31 the distance is 0.
    return if (Build.VERSION.SDK_INT >= 31) k1.f_2.b(edgeEffect) else 0.0f
}

fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    // Below API 31, k1.e_2.a is called and the whole deltaDistance is reported back.
    return if (Build.VERSION.SDK_INT >= 31) {
        k1.f_2.c(edgeEffect, deltaDistance, displacement)
    } else {
        k1.e_2.a(edgeEffect, deltaDistance, displacement)
        deltaDistance
    }
}

/**
 * Recomputes every option against the full variant list; see applyStockStatus.
 */
fun updateOptionStates(options: ArrayList<FilterOption>, variants: ArrayList<ProductVariant>, screenId: Int) {
    for (option in options) {
        applyStockStatus(variants, option, screenId)
    }
}

/**
 * Starts the option inactive and walks the variants in order; only variants whose optionIds
 * contain option.id change it. The loop stops at the first variant that leaves it active, so its
 * message wins; otherwise the last matching variant's inactive result stays. A screenId other than
 * 1 or 2 leaves the option inactive.
 */
fun applyStockStatus(variants: ArrayList<ProductVariant>, option: FilterOption, screenId: Int) {
    option.setActive(false, null)
    for (variant in variants) {
        if (variant.optionIds.contains(option.id)) {
            if (screenId == 1) {
                // Product stock layouts: 1 shows no text; 2 adds texts for 1 and for 2 to 3 items;
                // 3 also labels backorder, out of stock and in stock; 4 uses only in stock or not;
                // 5 is like 3 but shows a formatted count above 3. Stock of 0 or below is active
                // only when backordered.
                when (AppHelper.getProductStockLayout()) {
                    ProductStockLayout.PRODUCT_STOCK_1 -> if (variant.inStock < 1) {
                        if (variant.isBackorder) {
                            option.setActive(true, null)
                        } else {
                            option.setActive(false, null)
                        }
                    } else {
                        option.setActive(true, null)
                    }
                    ProductStockLayout.PRODUCT_STOCK_2 -> if (variant.inStock < 1) {
                        if (variant.isBackorder) {
                            option.setActive(true, null)
                        } else {
                            option.setActive(false, null)
                        }
                    } else if (variant.inStock == 1) {
                        option.setActive(true, com.bumptech.glide.e_2.f(R.string.only_1_item_in_stock))
                    } else if (variant.inStock in 2..3) {
                        option.setActive(true, String.format(com.bumptech.glide.e_2.f(R.string.only_items_in_stock_formatted), variant.inStock))
                    } else if (variant.inStock > 3) {
                        option.setActive(true, null)
                    }
                    ProductStockLayout.PRODUCT_STOCK_3 -> if (variant.inStock < 1) {
                        if (variant.isBackorder) {
                            option.setActive(true, com.bumptech.glide.e_2.f(R.string.we_will_order_one))
                        } else {
                            option.setActive(false, com.bumptech.glide.e_2.f(R.string.variant_not_in_stock))
                        }
                    } else if (variant.inStock == 1) {
                        option.setActive(true, com.bumptech.glide.e_2.f(R.string.only_1_item_in_stock))
                    } else if (variant.inStock in 2..3) {
                        option.setActive(true, String.format(com.bumptech.glide.e_2.f(R.string.only_items_in_stock_formatted), variant.inStock))
                    } else if (variant.inStock > 3) {
                        option.setActive(true, com.bumptech.glide.e_2.f(R.string.variant_in_stock))
                    }
                    ProductStockLayout.PRODUCT_STOCK_4 -> if (variant.inStock < 1) {
                        if (variant.isBackorder) {
                            option.setActive(true, com.bumptech.glide.e_2.f(R.string.we_will_order_one))
                        } else {
                            option.setActive(false, com.bumptech.glide.e_2.f(R.string.variant_not_in_stock))
                        }
                    } else if (variant.inStock >= 1) {
                        option.setActive(true, com.bumptech.glide.e_2.f(R.string.variant_in_stock))
                    }
                    ProductStockLayout.PRODUCT_STOCK_5 -> if (variant.inStock < 1) {
                        if (variant.isBackorder) {
                            option.setActive(true, com.bumptech.glide.e_2.f(R.string.we_will_order_one))
                        } else {
                            option.setActive(false, com.bumptech.glide.e_2.f(R.string.variant_not_in_stock))
                        }
                    } else if (variant.inStock == 1) {
                        option.setActive(true, com.bumptech.glide.e_2.f(R.string.only_1_item_in_stock))
                    } else if (variant.inStock in 2..3) {
                        option.setActive(true, String.format(com.bumptech.glide.e_2.f(R.string.only_items_in_stock_formatted), variant.inStock))
                    } else if (variant.inStock > 3) {
                        option.setActive(true, String.format(com.bumptech.glide.e_2.f(R.string.product_stock_dropdown), variant.inStock))
                    }
                    else -> {}
                }
            } else if (screenId == 2) {
                // The cart layouts follow the product layouts case for case, except that layout 5
                // uses the cart dropdown string above 3 items. Example under layout 2: matching
                // variants with stock 0 without backorder and then 2 give inactive, then active
                // with the formatted two-item text.
                when (AppHelper.getCartStockLayout()) {
                    CartStockLayout.CART_STOCK_1 -> if (variant.inStock < 1) {
                        if (variant.isBackorder) {
                            option.setActive(true, null)
                        } else {
                            option.setActive(false, null)
                        }
                    } else {
                        option.setActive(true, null)
                    }
                    CartStockLayout.CART_STOCK_2 -> if (variant.inStock < 1) {
                        if (variant.isBackorder) {
                            option.setActive(true, null)
                        } else {
                            option.setActive(false, null)
                        }
                    } else if (variant.inStock == 1) {
                        option.setActive(true, com.bumptech.glide.e_2.f(R.string.only_1_item_in_stock))
                    } else if (variant.inStock in 2..3) {
                        option.setActive(true, String.format(com.bumptech.glide.e_2.f(R.string.only_items_in_stock_formatted), variant.inStock))
                    } else if (variant.inStock > 3) {
                        option.setActive(true, null)
                    }
                    CartStockLayout.CART_STOCK_3 -> if (variant.inStock < 1) {
                        if (variant.isBackorder) {
                            option.setActive(true, com.bumptech.glide.e_2.f(R.string.we_will_order_one))
                        } else {
                            option.setActive(false, com.bumptech.glide.e_2.f(R.string.variant_not_in_stock))
                        }
                    } else if (variant.inStock == 1) {
                        option.setActive(true, com.bumptech.glide.e_2.f(R.string.only_1_item_in_stock))
                    } else if (variant.inStock in 2..3) {
                        option.setActive(true, String.format(com.bumptech.glide.e_2.f(R.string.only_items_in_stock_formatted), variant.inStock))
                    } else if (variant.inStock > 3) {
                        option.setActive(true, com.bumptech.glide.e_2.f(R.string.variant_in_stock))
                    }
                    CartStockLayout.CART_STOCK_4 -> if (variant.inStock < 1) {
                        if (variant.isBackorder) {
                            option.setActive(true, com.bumptech.glide.e_2.f(R.string.we_will_order_one))
                        } else {
                            option.setActive(false, com.bumptech.glide.e_2.f(R.string.variant_not_in_stock))
                        }
                    } else if (variant.inStock >= 1) {
                        option.setActive(true, com.bumptech.glide.e_2.f(R.string.variant_in_stock))
                    }
                    CartStockLayout.CART_STOCK_5 -> if (variant.inStock < 1) {
                        if (variant.isBackorder) {
                            option.setActive(true, com.bumptech.glide.e_2.f(R.string.we_will_order_one))
                        } else {
                            option.setActive(false, com.bumptech.glide.e_2.f(R.string.variant_not_in_stock))
                        }
                    } else if (variant.inStock == 1) {
                        option.setActive(true, com.bumptech.glide.e_2.f(R.string.only_1_item_in_stock))
                    } else if (variant.inStock in 2..3) {
                        option.setActive(true, String.format(com.bumptech.glide.e_2.f(R.string.only_items_in_stock_formatted), variant.inStock))
                    } else if (variant.inStock > 3) {
                        option.setActive(true, String.format(com.bumptech.glide.e_2.f(R.string.cart_stock_dropdown), variant.inStock))
                    }
                    else -> {}
                }
            }
        }
        // Runs after every variant, matching or not, and ends the scan once any variant has made
        // the option active.
        if (option.isActive) {
            break
        }
    }
}

fun packConstraints(
    minWidth: Int,
    maxWidth: Int,
    minHeight: Int,
    maxHeight: Int
): Long {
    // Checks that each maximum is at least its minimum and that the minimums are not negative
    // before any encoding.
    require(maxWidth >= minWidth) { "maxWidth($maxWidth) must be >= than minWidth($minWidth)" }
    require(maxHeight >= minHeight) { "maxHeight($maxHeight) must be >= than minHeight($minHeight)" }
    require(minWidth >= 0 && minHeight >= 0) { "minWidth($minWidth) and minHeight($minHeight) must be >= 0" }
    // An Int.MAX_VALUE maximum means no bound, so the minimum is passed to f6.ef_2.d instead; a
    // widthBits value other than the four listed throws.
    val heightToPack = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
    val heightBits = f6.ef_2.d(heightToPack)
    val widthToPack = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
    val widthBits = f6.ef_2.d(widthToPack)
    require(heightBits + widthBits <= 31) { "Can't represent a width of $widthToPack and height of $heightToPack in Constraints" }
    // Two-bit tag chosen by the number of bits the width needs
    val focus = when (widthBits) {
        13 -> 3L
        18 -> 1L
        15 -> 2L
        16 -> 0L
        else -> throw IllegalStateException("Should only have the provided constants.")
    }
    // Bounded maximums are stored plus one so that 0 can mean unbounded. Example: maxWidth 100 is
    // stored as 101, and Int.MAX_VALUE as 0.
    val encodedMaxWidth = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
    val encodedMaxHeight = if (maxHeight == Int.MAX_VALUE) 0 else maxHeight + 1
    val typeShift = k0.a_2.b[focus.toInt()]
    // Bits 0 and 1 hold the tag, minWidth starts at bit 2 and encodedMaxWidth at bit 33; minHeight
    // starts at the shift k0.a_2.b gives for the tag, and encodedMaxHeight 31 bits above that.
    return (encodedMaxWidth.toLong() shl 33) or
           ((minWidth.toLong() shl 2) or focus) or
           (minHeight.toLong() shl typeShift) or
           (encodedMaxHeight.toLong() shl (typeShift + 31))
}

fun wrapDrawable(drawable: Drawable): Drawable {
    // From API 23 the drawable is returned as is; below that, anything that is not already an
    // a1.h_2 is wrapped in a1.k_2.
    return if (Build.VERSION.SDK_INT >= 23) {
        drawable
    } else if (drawable !is a1.h_2) {
        a1.k_2(drawable)
    } else {
        drawable
    }
}

fun Context.isWearable(): Boolean {
    // Both branches compute the same answer; the first one also fills isWatchDevice. A watch below
    // API 24 returns true. Otherwise the result needs the "cn.google" feature and either
    // f6.fd_2.c() false or API 30 or higher.
    return if (isWatchDevice == null) {
        isWatchDevice = packageManager.hasSystemFeature("android.hardware.type.watch")
        if (isWatchDevice == true && Build.VERSION.SDK_INT < 24) {
            true
        } else {
            if (isCnDevice == null) {
                isCnDevice = packageManager.hasSystemFeature("cn.google")
            }
            isCnDevice == true && 
                (!f6.fd_2.c() || Build.VERSION.SDK_INT >= 30)
        }
    } else if (isWatchDevice == true && Build.VERSION.SDK_INT < 24) {
        true
    } else {
        if (isCnDevice == null) {
            isCnDevice = packageManager.hasSystemFeature("cn.google")
        }
        isCnDevice == true && 
            (!f6.fd_2.c() || Build.VERSION.SDK_INT >= 30)
    }
}

fun computeScrollExtent(
    state: k2.e1_2,
    orientationHelper: k2.c0_2,
    startChild: View?,
    endChild: View?,
    layoutManager: k2.r0_2,
    smoothScrollbarEnabled: Boolean
): Int {
    // Returns 0 when layoutManager.w() or state.b() is 0 or either child is null; the offset and
    // range functions use the same guard.
    if (layoutManager.w() != 0 && state.b() != 0 && startChild != null && endChild != null) {
        if (!smoothScrollbarEnabled) {
            // Without smoothing, the extent is the H span. Example: H values 4 and 9 give 6.
            return Math.abs(k2.r0_2.H(startChild) - k2.r0_2.H(endChild)) + 1
        }
        // With smoothing, the extent is b(end) minus d(start), capped at orientationHelper.i().
        val extent = orientationHelper.b(endChild) - orientationHelper.d(startChild)
        return Math.min(orientationHelper.i(), extent)
    }
    return 0
}

fun computeScrollOffset(
    state: k2.e1_2,
    orientationHelper: k2.c0_2,
    startChild: View?,
    endChild: View?,
    layoutManager: k2.r0_2,
    smoothScrollbarEnabled: Boolean,
    reverseLayout: Boolean
): Int {
    if (layoutManager.w() != 0 && state.b() != 0 && startChild != null && endChild != null) {
        val minPosition = Math.min(k2.r0_2.H(startChild), k2.r0_2.H(endChild))
        val maxPosition = Math.max(k2.r0_2.H(startChild), k2.r0_2.H(endChild))
        // Example: state.b() 50 with H values 10 and 14 gives 10 items before normally and 50 − 14
        // − 1 = 35 when reversed; negative results are floored at 0.
        val itemsBefore = if (reverseLayout) {
            Math.max(0, state.b() - maxPosition - 1)
        } else {
            Math.max(0, minPosition)
        }
        if (!smoothScrollbarEnabled) {
            return itemsBefore
        }
        val laidOutArea = Math.abs(orientationHelper.b(endChild) - orientationHelper.d(startChild))
        val itemRange = Math.abs(k2.r0_2.H(startChild) - k2.r0_2.H(endChild)) + 1
        // Scales itemsBefore by the average area per item, then adds h() minus d(start). Example:
        // 10 items, area 500 over 5 items gives 1000 plus that difference, rounded.
        return Math.round(
            itemsBefore * (laidOutArea.toFloat() / itemRange) +
                (orientationHelper.h() - orientationHelper.d(startChild))
        )
    }
    return 0
}

fun computeScrollRange(
    state: k2.e1_2,
    orientationHelper: k2.c0_2,
    startChild: View?,
    endChild: View?,
    layoutManager: k2.r0_2,
    smoothScrollbarEnabled: Boolean
): Int {
    if (layoutManager.w() != 0 && state.b() != 0 && startChild != null && endChild != null) {
        if (!smoothScrollbarEnabled) {
            // Without smoothing, the range is simply state.b().
            return state.b()
        }
        val laidOutArea = orientationHelper.b(endChild) - orientationHelper.d(startChild)
        val itemRange = Math.abs(k2.r0_2.H(startChild) - k2.r0_2.H(endChild)) + 1
        // Example: area 500 over 5 items with state.b() 50 gives 5000; the float result is
        // truncated, not rounded.
        return (laidOutArea.toFloat() / itemRange * state.b()).toInt()
    }
    return 0
}

fun createMainHandler(): Handler {
    // Binds to the main looper only on a thread without a Looper; otherwise the handler uses the
    // calling thread's looper.
    return if (Looper.myLooper() == null) Handler(Looper.getMainLooper()) else Handler()
}

fun findVariantWithOptions(variants: ArrayList<ProductVariant>, selectedIds: ArrayList<String>?): ProductVariant? {
    // Returns the first variant whose option ids include every selected id, compared exactly;
    // extra ids on the variant are allowed, and duplicate selections collapse in the set. Example:
    // a selection [red, M] matches a variant with [red, M, cotton].
    if (selectedIds.isNullOrEmpty()) return null
    val selectedSet = HashSet<String>(selectedIds)
    for (variant in variants) {
        val optionIds = HashSet<String>(variant.optionIds)
        if (optionIds.containsAll(selectedSet)) {
            return variant
        }
    }
    return null
}

fun findDefaultVariant(variants: ArrayList<ProductVariant>): ProductVariant? {
    // Returns the first variant flagged isDefault, or null when none is.
    for (variant in variants) {
        if (variant.isDefault) {
            return variant
        }
    }
    return null
}

/**
 * Uses the same containment rule as findVariantWithOptions but keeps every match in list order; an
 * empty selection and no match both return null rather than an empty list.
 */
fun findVariantsWithOptions(variants: ArrayList<ProductVariant>, selectedIds: ArrayList<String>): ArrayList<ProductVariant>? {
    if (selectedIds.isEmpty()) return null
    val matchingVariants = ArrayList<ProductVariant>()
    val selectedSet = HashSet<String>(selectedIds)
    for (variant in variants) {
        val optionIds = HashSet<String>(variant.optionIds)
        if (optionIds.containsAll(selectedSet)) {
            matchingVariants.add(variant)
        }
    }
    return if (matchingVariants.size == 0) null else matchingVariants
}

fun buildOptionItems(option: ProductOption, selectedOptionId: String?, variants: ArrayList<ProductVariant>): ArrayList<FilterOption> {
    val items = ArrayList<FilterOption>()
    for (value in option.values) {
        // Each value is active when its id equals selectedOptionId ignoring case; a null id leaves
        // every item inactive.
        val isActive = selectedOptionId != null && selectedOptionId.equals(value.id, ignoreCase = true)
        val ids = ArrayList(listOf(value.id))
        // Each item gets the first variant whose ids contain this value's id, or null when none
        // does.
        val matchingVariant = findVariantWithOptions(variants, ids)
        items.add(FilterOption(value.id, value.name, isActive, matchingVariant))
    }
    return items
}

fun findOptionIdsByEan(ean: String, variants: ArrayList<ProductVariant>): ArrayList<String>? {
    // The first variant whose ean equals the given one ignoring case wins; variants with a null
    // ean are skipped.
    for (variant in variants) {
        if (variant.ean != null && variant.ean.equals(ean, ignoreCase = true)) {
            return variant.optionIds
        }
    }
    return null
}

fun createApiService(httpCacheInSeconds: Int, useDeviceIdForFree: Boolean): ShopApi {
    val builder = buildHttpClientBuilder(httpCacheInSeconds, useDeviceIdForFree)
    val shopId = ShopConfig.getShopId()
    val interceptors = builder.c
    if (shopId != null) {
        ShopConfig.loadShopId()
        val customerId = ShopConfig.customerIds
        // The auth interceptor is added only when both the shop id and customerIds[0] are
        // non-null.
        if (customerId[0] != null) {
            val user = ShopConfig.getShopId()
            ShopConfig.loadShopId()
            // Joins the user and customer id with a colon for Basic auth. Example: "shop" and
            // "key" give "shop:key" and the header "Basic c2hvcDprZXk="; NO_WRAP keeps the value
            // on one line.
            val encoded = user + ":" + customerId[0]
            interceptors.add(
                AuthInterceptor(
                    "Basic " + Base64.encodeToString(encoded.toByteArray(), Base64.NO_WRAP)
                )
            )
        }
    }
    // Appended after any interceptor buildHttpClientBuilder added to the same list c, so with
    // caching and useDeviceIdForFree the order is RequestHeaderInterceptor(1), the auth
    // interceptor if present, then RequestHeaderInterceptor(0).
    interceptors.add(RequestHeaderInterceptor(0))
    ShopConfig.loadShopId()
    val baseUrl = ShopConfig.apiUrls[0]
    val client = cf.h0_2(builder)
    val converterFactory = hg.a_2(Gson())
    val retrofitBuilder = b3.h0_2()
    // The base URL is taken from apiUrls[0]; the client built from the builder and the Gson
    // converter factory are set on b3.h0_2 before c() builds it.
    retrofitBuilder.b(baseUrl)
    retrofitBuilder.u = client
    @Suppress("UNCHECKED_CAST")
    (retrofitBuilder.w as MutableList<Any>).add(converterFactory)
    val retrofit = retrofitBuilder.c()
    if (!ShopApi::class.java.isInterface) {
        throw IllegalArgumentException("API declarations must be interfaces.")
    }
    // Reject generic service interfaces, including inherited ones
    val deque = ArrayDeque<Class<*>>(1)
    deque.add(ShopApi::class.java)
    while (!deque.isEmpty()) {
        val candidate = deque.removeFirst()
        if (candidate.typeParameters.size != 0) {
            val message = StringBuilder("Type parameters are unsupported on ")
            message.append(candidate.name)
            // For an inherited interface, the message also names ShopApi; superinterfaces are
            // queued breadth-first, so every level is checked before the proxy is made.
            if (candidate != ShopApi::class.java) {
                message.append(" which is an interface of ")
                message.append(ShopApi::class.java.name)
            }
            throw IllegalArgumentException(message.toString())
        }
        Collections.addAll(deque, *candidate.interfaces)
    }
    // When retrofit.s is set, each declared method is passed to retrofit.e at once, except static
    // methods and, when platform.a holds, default methods.
    if (retrofit.s) {
        val platform = gg.l0_2.c
        for (method in ShopApi::class.java.declaredMethods) {
            if (!(platform.a && method.isDefault) && !Modifier.isStatic(method.modifiers)) {
                retrofit.e(method)
            }
        }
    }
    // Every call on the returned ShopApi goes through the gg.q0_2 handler built around retrofit.
    return Proxy.newProxyInstance(
        ShopApi::class.java.classLoader,
        arrayOf<Class<*>>(ShopApi::class.java),
        gg.q0_2(retrofit)
    ) as ShopApi
}

fun buildHttpClientBuilder(httpCacheInSeconds: Int, useDeviceIdForFree: Boolean): cf.g0_2 {
    // Sets f to true and the three fields s, t and u from df.b_2.b(SECONDS) before any caching
    // setup.
    val builder = cf.g0_2()
    builder.f = true
    val unit = TimeUnit.SECONDS
    builder.s = df.b_2.b(unit)
    builder.t = df.b_2.b(unit)
    builder.u = df.b_2.b(unit)
    // Caching is set up only when httpCacheInSeconds is above 0: MaxAgeInterceptor goes into list
    // d and a cf.h_2 over the app's cache directory into k.
    if (httpCacheInSeconds > 0) {
        builder.d.add(MaxAgeInterceptor(httpCacheInSeconds))
        builder.k = cf.h_2(ApptonizeApplication.instance.applicationContext.cacheDir)
        // useDeviceIdForFree matters only inside the caching branch, so with a cache time of 0 or
        // less it has no effect.
        if (useDeviceIdForFree) {
            builder.c.add(RequestHeaderInterceptor(1))
        }
    }
    return builder
}
