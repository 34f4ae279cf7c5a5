/*
 * Caches Parcelable values, typed lists and long arrays under string keys in two tiers. The first
 * tier is a 100-entry LruCache on a lazily created singleton; behind it a database helper stores
 * the Parcel-marshalled bytes, reads fall back from memory to the database, and misses are
 * reported to Crashlytics. Apart from caching, the constructor that runs fixes kind and what
 * first, second and third hold, giving roles such as view-model lookup, object pooling, drawable
 * transcoding, image decoding and type sniffing, layout measuring, builder-style checks,
 * option-selection callbacks and location lookup. Methods cast the three fields to the types their
 * role expects, so calling one on an instance built for another role can throw a
 * ClassCastException or NullPointerException. The singleton's third field must hold a Context
 * before any database access.
 */
package app.cachehelper

import analyzer.Measure
import analyzer.Measurer
import android.content.ClipDescription
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.util.Log
import android.util.LruCache
import androidx.lifecycle.i_2
import androidx.lifecycle.n0
import androidx.lifecycle.p0_2
import androidx.lifecycle.s0_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.u0_2
import app.productoption.VariantViewHolder as ProductOptionAdapter
import app.data.*
import app.ui.SpinnerItemsDialog as OptionPickerFragment
import text.StringUtils
import app.ui.adapter.CheckoutMethodAdapter as AllOptHolder
import app.ui.adapter.DeliveryViewHolder
import app.briritia.briritia.app.model.FilterOption
import app.briritia.briritia.app.model.gson.startup.GiftDisplayMode
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as BufferedStream
import bytes.ByteBufferStream
import bytes.ByteBuffers
import java.io.InputStream as SourceInputStream
import app.checkout.BadgeCounter as CacheDatabase
import cache.CacheTracker
import com.bumptech.glide.f_2
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.m_2
import com.google.android.gms.internal.measurement.d_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import compat.CompatListener
import config.ConfigSource
import defaults.ExtrasDefaults
import defaults.FactoryDefaults
import defaults.TransportSettings
import defaults.TransportSupplier
import destinations.CctDestination
import com.bumptech.glide.load.engine.Resource
import engine.TextBuilder
import checkout.DeliveryMethod as AllOptionsFilter
import checkout.DeliveryOption as BoolFilter
import com.bumptech.glide.load.resource.gif.GifDrawable
import app.core.AppConfigHelper as AppHelper
import helpers.ExtrasKey
import inputcontent.InputContentInfoImpl
import lazyinit.LazyValue
import com.bumptech.glide.load.Options as LoadOptions
import androidx.core.util.Pools.Pool
import com.bumptech.glide.util.pool.FactoryPools.Factory as PoolFactory
import pooling.Poolable
import com.bumptech.glide.util.pool.FactoryPools.Resetter
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import catalog.ProductOption
import readers.TypeReader
import runtime.TransportContextValue
import com.google.android.datatransport.runtime.TransportRuntime
import savedstate.HandleAttacher
import scheduling.ConfigValue
import filters.FilterListener as OptionSelectionListener
import solver.GoalRow
import m0.Variable as SolverVariable
import state.StateHolder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder as Transcoder
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Priority
import twilight.TwilightState
import viewmodelextras.CustomFactory
import viewmodelextras.EmptyExtras
import viewmodel.CreationExtras as Extras
import viewmodel.ExtrasCopy as MutableExtras
import o0.Widget
import o0.WidgetContainer
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Multi-purpose holder; [kind] selects the role an instance plays and how
 * [first], [second] and [third] are interpreted.
 */
@Suppress("UNCHECKED_CAST")
open class CacheHelper : InputContentInfoImpl, CompatListener, OptionSelectionListener, Transcoder<Drawable, Any>, Pool<Any> {

    /**
     * Role selector set by the constructors; onItemSelected, runPayloadUpdate, clone,
     * decodeBitmap, getImageType and toString branch on it.
     */
    @JvmField var kind = 0
    /**
     * Role-dependent slot; on the singleton it holds the LruCache that getMemoryCache creates on
     * first use.
     */
    @JvmField var first: Any? = null
    /**
     * On the singleton this must hold the Context before the first getDatabase call, or that call
     * throws.
     */
    @JvmField var third: Any? = null
    /**
     * On the singleton this holds the database helper, built on the first getDatabase call and
     * returned on every later one.
     */
    @JvmField var second: Any? = null

    companion object {
        /**
         * Created by getInstance; its fields carry the shared memory cache, database helper and
         * context for all static cache calls.
         */
        @JvmField var instance: CacheHelper? = null
        @JvmField var otherInstance: CacheHelper? = null

        @JvmStatic
        fun <T : Parcelable> putArrayList(key: String?, list: ArrayList<T>?) {
            if (key != null && list != null) {
                getMemoryCache().put(key, list)
                val database = getDatabase()
                // The pooled Parcel is recycled as soon as marshall has returned its bytes, since
                // only the byte array is kept.
                val parcel = Parcel.obtain()
                parcel.writeTypedList(list)
                val data = parcel.marshall()
                parcel.recycle()
                database.putBytes(key, data)
            }
        }

        @JvmStatic
        fun <T : Parcelable> putTypedList(key: String?, list: ArrayList<T>?) = putArrayList(key, list)

        @JvmStatic
        fun putLongArray(key: String, values: LongArray?) {
            if (values != null) {
                getMemoryCache().put(key, values)
                val database = getDatabase()
                val parcel = Parcel.obtain()
                parcel.writeLongArray(values)
                val data = parcel.marshall()
                parcel.recycle()
                database.putBytes(key, data)
            }
        }

        @JvmStatic
        fun putObject(key: String?, parcelable: Parcelable?) {
            if (key != null && parcelable != null) {
                getMemoryCache().put(key, parcelable)
                val database = getDatabase()
                val parcel = Parcel.obtain()
                parcelable.writeToParcel(parcel, 0)
                val data = parcel.marshall()
                parcel.recycle()
                database.putBytes(key, data)
            }
        }

        /** Records a missing cache entry as a non-fatal crash report. */
        @JvmStatic
        fun reportMissing(message: String?) {
            // The exception is created and thrown here only so Crashlytics records it with a stack
            // trace reaching the caller; it is always caught and never leaves this method.
            try {
                throw NullPointerException(message)
            } catch (e: NullPointerException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
                return
            }
        }

        @JvmStatic
        fun remove(key: String?) {
            if (key == null) {
                return
            }
            getMemoryCache().remove(key)
            val helper: SQLiteOpenHelper = getDatabase()
            synchronized(helper) {
                val writableDatabase: SQLiteDatabase = helper.writableDatabase
                writableDatabase.delete("cache_table", String.format("%s = ?", "cache_key"), arrayOf(key))
                CacheTracker.onDeleted()
                writableDatabase.close()
            }
        }

        @JvmStatic
        fun clear() {
            // A null where clause makes delete drop every row of cache_table, so both tiers end up
            // empty.
            getMemoryCache().evictAll()
            val helper: SQLiteOpenHelper = getDatabase()
            synchronized(helper) {
                val writableDatabase: SQLiteDatabase = helper.writableDatabase
                writableDatabase.delete("cache_table", null, null)
                CacheTracker.onDeleted()
                writableDatabase.close()
            }
        }

        @JvmStatic
        fun <T> getArrayList(key: String?, creator: Parcelable.Creator<T>, removeAfterRead: Boolean, defaultValue: ArrayList<T>?): ArrayList<T>? {
            // A null key is reported and yields defaultValue without touching either tier.
            if (key == null) {
                reportMissing("CacheUtils:getArrayList key == null")
                return defaultValue
            }
            val cached = getMemoryCache().get(key)
            var result: ArrayList<T>? = null
            // Only the ArrayList class is checked at runtime; a LongArray or other object stored
            // under the same key throws ClassCastException, so a key must keep one value type
            // across writers and readers.
            val cachedList: ArrayList<T>? = if (cached == null) null else cached as ArrayList<T>
            if (cachedList == null) {
                val data = getDatabase().getBytes(key)
                if (data == null) {
                    reportMissing("CacheUtils:getArrayList key == " + key + ", arr == null")
                    return defaultValue
                }
                try {
                    // unmarshall leaves the data position at the end of the copied bytes, so
                    // setDataPosition(0) is needed before createTypedArrayList can read from the
                    // start.
                    val parcel = Parcel.obtain()
                    parcel.unmarshall(data, 0, data.size)
                    parcel.setDataPosition(0)
                    val list = parcel.createTypedArrayList(creator)
                    parcel.recycle()
                    result = list
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
                if (result != null) {
                    // On a database hit, removeAfterRead deletes the row and does not put the list
                    // in memory, so the next read misses; otherwise the decoded list is promoted
                    // to memory.
                    if (removeAfterRead) {
                        remove(key)
                    } else {
                        getMemoryCache().put(key, result)
                    }
                    return result
                }
                reportMissing("CacheUtils:getArrayList key == " + key + ", result == null")
                return defaultValue
            }
            // A memory hit with removeAfterRead still returns the cached list after both tiers
            // drop the key; e.g. getArrayList("k", c, true, null) returns the list once, and the
            // next call reports a miss and returns null.
            if (removeAfterRead) {
                remove(key)
            }
            return cachedList
        }

        @JvmStatic
        fun <T> getTypedList(key: String?, creator: Parcelable.Creator<T>, removeAfterRead: Boolean, defaultValue: ArrayList<T>?) = getArrayList(key, creator, removeAfterRead, defaultValue)

        /** Lazily opens the cache database; the context in [third] must have been set before. */
        @JvmStatic
        fun getDatabase(): CacheDatabase {
            // The check-then-create is not locked, and the helper is built from the singleton's
            // third field.
            if (getInstance().second == null) {
                val helper = getInstance()
                if (getInstance().third == null) {
                    throw NullPointerException("Call init() first")
                }
                val context = getInstance().third as Context
                helper.second = CacheDatabase(context)
            }
            return getInstance().second as CacheDatabase
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): CacheHelper {
            // @Synchronized makes the null check and creation atomic, so concurrent first calls
            // share one instance; it starts as kind 0 with all fields null until the other static
            // methods fill them.
            if (instance == null) {
                instance = CacheHelper(0, 0)
            }
            return instance!!
        }

        @JvmStatic
        fun getLongArray(key: String): LongArray? {
            val cached = getMemoryCache().get(key)
            val values: LongArray? = if (cached == null) null else cached as LongArray
            if (values == null) {
                val data = getDatabase().getBytes(key)
                if (data == null) {
                    reportMissing("CacheUtils:getLongArray key == " + key + ", arr == null")
                    return null
                }
                var result: LongArray?
                try {
                    val parcel = Parcel.obtain()
                    parcel.unmarshall(data, 0, data.size)
                    parcel.setDataPosition(0)
                    result = parcel.createLongArray()
                    parcel.recycle()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                    result = null
                }
                if (result != null) {
                    getMemoryCache().put(key, result)
                    return result
                }
                reportMissing("CacheUtils:getLongArray key == " + key + ", result == null")
                return null
            }
            return values
        }

        @JvmStatic
        fun getMemoryCache(): LruCache<String, Any> {
            if (getInstance().first == null) {
                // LruCache without a sizeOf override counts each entry as 1, so at most 100 keys
                // stay in memory; evicted keys are read back from the database.
                getInstance().first = LruCache<String, Any>(100)
            }
            return getInstance().first as LruCache<String, Any>
        }

        @JvmStatic
        fun <T> getObject(key: String?, creator: Parcelable.Creator<T>, removeAfterRead: Boolean): Any? {
            if (key == null) {
                reportMissing("CacheUtils:getObject key == null")
                return null
            }
            val cached = getMemoryCache().get(key)
            if (cached == null) {
                val data = getDatabase().getBytes(key)
                if (data == null) {
                    reportMissing("CacheUtils:getObject key == " + key + ", arr == null")
                    return null
                }
                var result: Any?
                try {
                    val parcel = Parcel.obtain()
                    parcel.unmarshall(data, 0, data.size)
                    parcel.setDataPosition(0)
                    result = creator.createFromParcel(parcel)
                    parcel.recycle()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                    result = null
                }
                if (result != null) {
                    if (removeAfterRead) {
                        remove(key)
                    } else {
                        getMemoryCache().put(key, result)
                    }
                    return result
                }
                reportMissing("CacheUtils:getObject key == " + key + ", result == null")
                return null
            }
            if (removeAfterRead) {
                remove(key)
            }
            return cached
        }
    }

    /**
     * Builder setter for buildTransportContext; a null name throws at once instead of at build
     * time.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        first = backendName
    }

    /**
     * The priority goes into third, the slot buildTransportContext checks and casts to Priority.
     */
    fun setPriority(priority: Priority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        third = priority
    }

    /**
     * The minimum sizes are cleared while the new width and height are applied, then restored with
     * negative values raised to 0; e.g. a minWidth of -5 comes back as 0 and 40 as 40. The layout
     * then runs on the container in third with the given pass, which need not be the container
     * argument.
     */
    fun solveLinearSystem(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val target = third as WidgetContainer
        target.pass = pass
        target.layout()
    }

    /**
     * The list in first is rebuilt from scratch with each child whose horizontal or vertical
     * dimension behaviour equals 3, and the container's dependency graph is flagged for rebuild
     * afterwards.
     */
    fun updateHierarchy(container: WidgetContainer) {
        (first as ArrayList<Any>).clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as Widget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                (first as ArrayList<Any>).add(widget)
            }
        }
        container.dependencyGraph.needsRebuild = true
    }

    /**
     * Content-info accessors read first as the content Uri, second as the ClipDescription and
     * third as the link Uri; getInfo returns null and requestPermission does nothing.
     */
    final override fun getContentUri(): Uri? {return first as Uri?}
    final override fun getDescription(): ClipDescription? {return second as ClipDescription?}
    final override fun getInfo(): Any? {return null}
    final override fun requestPermission() {}
    final override fun getLinkUri(): Uri? {return third as Uri?}

    final override fun onItemSelected(item: FilterOption?) {
        // Kind 11 stores the picked id as payload, toggles the option on and opens the option
        // dialog while not every option is selected; kind 12 does the same toggle through the
        // holder's adapter, but only when c() on the holder in third is not -1.
        when (kind) {
            11 -> {
                (first as BoolFilter).setPayload(item!!.id)
                AllOptHolder.onDeliveryOptionToggled(third as AllOptHolder, first as BoolFilter, second as AllOptionsFilter, true)
                if (!(second as AllOptionsFilter).isAllOptionsSelected) {AllOptHolder.showOptionDialog(third as AllOptHolder, second as AllOptionsFilter)}
            }
            12 -> if ((third as DeliveryViewHolder).c() != -1) { (first as BoolFilter).setPayload(item!!.id); AllOptHolder.onDeliveryOptionToggled((third as DeliveryViewHolder).adapter, first as BoolFilter, second as AllOptionsFilter, true) }
            else -> {
                // Other kinds treat third as a product-option holder. The candidate is the current
                // ids minus the id in first plus the picked id, and both lists are sorted in place
                // so the comparison ignores order. E.g. selected [b, a], first "a", picked "c"
                // gives [b, c] against [a, b] and replaces the selection; picking "a" again gives
                // [a, b] and nothing changes.
                if ((third as ProductOptionAdapter).c() == -1) return
                val curSelected = ArrayList((third as ProductOptionAdapter).adapter.selectedIds)
                val items = ArrayList((third as ProductOptionAdapter).adapter.selectedIds)
                if (first != null) items.remove(first as String)
                items.add(item!!.id)
                items.sort()
                (third as ProductOptionAdapter).adapter.selectedIds.sort()
                if (items != (third as ProductOptionAdapter).adapter.selectedIds) {

                    (third as ProductOptionAdapter).adapter.selectedIds.clear()
                    (third as ProductOptionAdapter).adapter.selectedIds.addAll(items)
                    (third as ProductOptionAdapter).adapter.d()

                    // onVariantSelected fires only once every option has a selection, and
                    // onOptionsChanged always follows with the ids of the variants found for the
                    // old and new lists, using "" when no variant matches.
                    if ((third as ProductOptionAdapter).adapter.hasAllSelections()) {
                        (third as ProductOptionAdapter).adapter.listener.onVariantSelected(
                            (third as ProductOptionAdapter).adapter.findVariantByIds(
                                (third as ProductOptionAdapter).adapter.selectedIds
                            ), false
                        )
                    }

                    val oldVariant = (third as ProductOptionAdapter).adapter.findVariantByIds(curSelected)
                    val old = if (oldVariant == null) "" else oldVariant.id
                    val newVariant = (third as ProductOptionAdapter).adapter.findVariantByIds((third as ProductOptionAdapter).adapter.selectedIds)
                    val option = if (newVariant != null) newVariant.id else ""
                    (third as ProductOptionAdapter).adapter.listener.onOptionsChanged(
                        newVariant,
                        old, option,
                        curSelected,
                        (third as ProductOptionAdapter).adapter.selectedIds,
                        (third as ProductOptionAdapter).adapter.getAvailableOptions(),
                        false
                    )

                }
            }
        }
    }

    final override fun runPayloadUpdate() {
        // Kinds 11 and 12 clear the payload and toggle the option off, kind 12 again only when c()
        // is not -1.
        when (kind) {
            11 -> { (first as BoolFilter).setPayload(null); AllOptHolder.onDeliveryOptionToggled(third as AllOptHolder, first as BoolFilter, second as AllOptionsFilter, false) }
            12 -> if ((third as DeliveryViewHolder).c() != -1) { (first as BoolFilter).setPayload(null); AllOptHolder.onDeliveryOptionToggled((third as DeliveryViewHolder).adapter, first as BoolFilter, second as AllOptionsFilter, false) }
            else -> {
                // Other kinds snapshot and then clear the whole selection. When allValuesSingle
                // holds for the options and the mode from AppHelper.getShowSingleVariant2() is
                // HIDE or PREVIEW, the ids from collectSingleOptionIds are put back into the
                // emptied list.
                val position = (third as ProductOptionAdapter).c()
                if (position == -1) return
                val curSelected = ArrayList((third as ProductOptionAdapter).adapter.selectedIds)
                (third as ProductOptionAdapter).adapter.selectedIds.clear()

                if (allValuesSingle((third as ProductOptionAdapter).adapter.options, (third as ProductOptionAdapter).adapter.selectedOptions)
                    && (AppHelper.getShowSingleVariant2() == GiftDisplayMode.HIDE || AppHelper.getShowSingleVariant2() == GiftDisplayMode.PREVIEW)
                ) (third as ProductOptionAdapter).adapter.selectedIds.addAll(
                    collectSingleOptionIds(
                        (third as ProductOptionAdapter).adapter.options,
                        (third as ProductOptionAdapter).adapter.selectedOptions
                    )
                )

                (third as ProductOptionAdapter).adapter.d()

                // The picker in second is refilled with items rebuilt for the option at the
                // holder's position, which must be non-null because of the !!. After the listener
                // hears of the reset, x0() is called on the picker in single mode.
                val selectedOption = (third as ProductOptionAdapter).adapter.visibleOptions[position] as ProductOption?
                val options = buildOptionItems(selectedOption!!, null, (third as ProductOptionAdapter).adapter.selectedOptions as ArrayList<catalog.ProductVariant>)
                updateOptionStates(options, (third as ProductOptionAdapter).adapter.selectedOptions as ArrayList<catalog.ProductVariant>, (third as ProductOptionAdapter).adapter.mode)
                (second as OptionPickerFragment).items.clear()
                (second as OptionPickerFragment).items.addAll(options)
                (second as OptionPickerFragment).adapter.d()

                val oldVariant = (third as ProductOptionAdapter).adapter.findVariantByIds(curSelected)
                val old = if (oldVariant == null) "" else oldVariant.id
                val newVariant = (third as ProductOptionAdapter).adapter.findVariantByIds((third as ProductOptionAdapter).adapter.selectedIds)
                val option = if (newVariant == null) "" else newVariant.id
                (third as ProductOptionAdapter).adapter.listener.onSelectionReset(old, option, curSelected, (third as ProductOptionAdapter).adapter.selectedIds, (third as ProductOptionAdapter).adapter.getAvailableOptions())

                if (((third as ProductOptionAdapter).adapter.singleMode)) (second as OptionPickerFragment).x0()
            }
        }
    }

    /**
     * A Poolable is marked released before the Resetter in second resets it, and the result is
     * whatever the Pool in third answers. acquire sets the flag back to false, so the flag stays
     * true from release until the next acquire.
     */
    final override fun release(pooled: Any): Boolean {
        if (pooled is Poolable) {
            pooled.getVerifier().released = true
        }
        (second as Resetter<Any?>).reset(pooled)
        return (third as Pool<Any?>).release(pooled)
    }

    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        // Only kind 24 copies. The new instance is built from a clone of the event in first, so
        // its constructor stores a further clone in second and a fresh list in third. Each element
        // of this instance's list is then cloned into the copy's list.
        when (kind) {
            24 -> {
                val copy = CacheHelper((first as d_2).clone() as d_2)
                for (event in third as List<d_2>) {
                    (copy.third as MutableList<Any?>).add(event.clone() as d_2)
                }
                return copy
            }
            // the class is not Cloneable, so other kinds fail like Object.clone()
            else -> throw CloneNotSupportedException()
        }
    }

    /**
     * Bitmap drawables are wrapped with the BitmapPool in first and passed to the bitmap
     * transcoder in second. GIF drawables go unchanged to the transcoder in third, and any other
     * drawable gives null. The !! throws if BitmapResource.obtain returns null, which it does for
     * a null bitmap.
     */
    final override fun transcode(resource: Resource<Drawable>, options: LoadOptions): Resource<Any>? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            return (second as Transcoder<Bitmap, Any>).transcode(BitmapResource.obtain(drawable.bitmap, first as BitmapPool)!!, options)
        }
        if (drawable is GifDrawable) {
            return (third as Transcoder<Drawable, Any>).transcode(resource, options)
        }
        return null
    }

    /**
     * An empty Pool in third returns null; the factory in first then builds a new object, and its
     * class is logged when the FactoryPools tag is loggable at verbose level.
     */
    final override fun acquire(): Any? {
        var pooled = (third as Pool<Any>).acquire()
        if (pooled == null) {
            val created = (first as PoolFactory<Any>).create()
            pooled = created
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + created.javaClass)
            }
        }
        if (pooled is Poolable) {
            pooled.getVerifier().released = false
        }
        return pooled
    }

    /**
     * Collects the name of each unset field so one exception lists them all; e.g. with only first
     * set the message is "Missing required properties: maxAllowedDelay flags". first and second
     * must hold Long values and third a Set.
     */
    fun buildConfigValue(): ConfigValue {
        var missing: String
        if (first == null) {
            missing = " delta"
        } else {
            missing = ""
        }
        if (second == null) {
            missing = missing + " maxAllowedDelay"
        }
        if (third == null) {
            missing = StringUtils.concat(missing, " flags")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ConfigValue(first as Long, second as Long, third as Set<*>)
    }

    /**
     * Same check for backendName in first and priority in third; second is optional and passed on
     * as a nullable byte array. With both required fields unset, the message ends in " backendName
     * priority".
     */
    fun buildTransportContext(): TransportContextValue {
        var missing: String
        if (first == null) {
            missing = " backendName"
        } else {
            missing = ""
        }
        if (third == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return TransportContextValue(first as String, second as ByteArray?, third as Priority)
    }

    fun decodeBitmap(bitmapFactoryOptions: BitmapFactory.Options?): Bitmap? {
        // The source location differs by kind: kind 15 keeps a ByteBuffer in first, kind 16 a
        // stream holder in first, and other kinds (17 from its constructor) a descriptor holder in
        // third.
        return when (kind) {
            15 -> {
                val buffer = ByteBuffers.rewind(first as ByteBuffer)
                BitmapFactory.decodeStream(ByteBufferStream(buffer), null, bitmapFactoryOptions)
            }
            16 -> {
                val stream = (first as m_2).t as BufferedStream
                // reset returns the buffered stream to its mark before BitmapFactory reads it, so
                // earlier reads by getImageType or a previous decode do not shift where this
                // decode starts.
                stream.reset()
                BitmapFactory.decodeStream(stream, null, bitmapFactoryOptions)
            }
            else -> BitmapFactory.decodeFileDescriptor((third as m_2).a().fileDescriptor, null, bitmapFactoryOptions)
        }
    }

    fun getViewModel(modelClass: Class<*>): p0_2 {
        // The default key is a fixed prefix plus the canonical name; e.g. a.b.Foo maps to
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Foo". Local and anonymous classes
        // have no canonical name and are rejected.
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getViewModelByKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
    }

    fun getViewModelByKey(modelClass: Class<*>, key: String): p0_2 {
        // isInstance is false for null, so a missing key and a key holding a model of another
        // class both fall through to creation.
        val viewModel = (first as t0_2).a.get(key) as p0_2?
        if (modelClass.isInstance(viewModel)) {
            val factory = second as s0_2
            // HandleAttacher runs on a reused model only when the factory is an n0 with a non-null
            // v; the !! then requires its w to be non-null too.
            val savedStateFactory = if (factory is n0) factory else null
            if (savedStateFactory != null) {
                val lifecycle = savedStateFactory.v
                if (lifecycle != null) {
                    HandleAttacher.attachIfNeeded(viewModel!!, savedStateFactory.w!!, lifecycle)
                }
            }
            return viewModel as p0_2
        }
        // The extras passed to the factory start from the defaults in third and carry the lookup
        // key under VIEW_MODEL_KEY.
        val extras = MutableExtras(third as Extras)
        extras.map.put(ExtrasKey.VIEW_MODEL_KEY, key)
        // If calling d ends in AbstractMethodError, which the JVM raises when the runtime class
        // has no body for the called method, c(modelClass) is used instead.
        val created: p0_2 = try {
            (second as s0_2).d(modelClass, extras)
        } catch (e: AbstractMethodError) {
            (second as s0_2).c(modelClass)
        } as p0_2
        // The new model replaces any entry under the key, and b() is called on the displaced one.
        val previous = (first as t0_2).a.put(key, created) as p0_2?
        previous?.b()
        return created
    }

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        // Fields follow decodeBitmap's layout per kind, with the parsers in second for kinds 15
        // and 17 and in third for kind 16. The kind 16 stream is reset first for the same reason
        // as in decodeBitmap, and the remaining kinds pass TypeReader(rewinder, 11, arrayPool) to
        // f_2.G.
        return when (kind) {
            15 -> f_2.F(second as List<*>, ByteBuffers.rewind(first as ByteBuffer))
            16 -> {
                val parsers = third as List<*>
                val stream = (first as m_2).t as BufferedStream
                stream.reset()
                f_2.E(second as ArrayPool, stream, parsers)
            }
            else -> {
                val parsers = second as List<*>
                val rewinder = third as m_2
                val arrayPool = first as ArrayPool
                f_2.G(parsers, TypeReader(rewinder, 11, arrayPool))
            }
        }
    }

    override fun toString(): String {
        // Kind 5 appends the first nine goalStrengths of the variable in first, each followed by a
        // space, then the variable itself; with first null the result is "[ ] null". Other kinds
        // use Object.toString.
        when (kind) {
            5 -> {
                val variable = first as SolverVariable?
                var text = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        text = TextBuilder.from(text).append((first as SolverVariable).goalStrengths[i]).append(" ").toString()
                    }
                }
                return text + "] " + first as SolverVariable?
            }
            else -> return super.toString()
        }
    }

    /**
     * Returns null when the provider is disabled or when anything throws. That includes the
     * NullPointerException from a null provider or a null manager in first, and the
     * SecurityException getLastKnownLocation raises without location permission; failures are
     * logged at debug level.
     */
    fun getLastKnownLocation(provider: String?): Location? {
        try {
            if ((first as LocationManager).isProviderEnabled(provider!!)) {
                return (first as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    fun measure(strategy: Int, widget: Widget, measurer: Measurer): Boolean {
        // The single Measure in second is reused by every call, so its outputs must be read before
        // the next measure call.
        val measure = second as Measure
        val behaviors = widget.dimensionBehaviors
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.getWidth()
        (second as Measure).verticalDimension = widget.getHeight()
        val spec = second as Measure
        spec.needsSolverPass = false
        spec.strategy = strategy
        val horizontalMatch = spec.horizontalBehavior == 3
        val verticalMatch = spec.verticalBehavior == 3
        // An axis with behaviour 3, a positive dimension ratio and resolved default 4 reaches the
        // measurer as behaviour 1; e.g. behaviours [3, 2] with ratio 1.5 and resolved [4, 0] are
        // sent as horizontal 1 and vertical 2.
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val resolved = widget.resolvedMatchDefaults
        if (horizontalRatio && resolved[0] == 4) {
            spec.horizontalBehavior = 1
        }
        if (verticalRatio && resolved[1] == 4) {
            spec.verticalBehavior = 1
        }
        measurer.measure(widget, spec)
        // Measured size and baseline are copied back to the widget; hasBaseline ends up true only
        // when baselineDistance is positive, whatever the measurer reported.
        widget.setWidth((second as Measure).measuredWidth)
        widget.setHeight((second as Measure).measuredHeight)
        val result = second as Measure
        widget.hasBaseline = result.measuredHasBaseline
        widget.baselineDistance = result.measuredBaseline
        widget.hasBaseline = widget.baselineDistance > 0
        // strategy is reset to 0, and the needsSolverPass value that was cleared before the call
        // is returned as the measurer left it.
        result.strategy = 0
        return result.needsSolverPass
    }

    /**
     * Sets only kind and leaves all three fields null; getInstance builds the singleton this way.
     */
    constructor(kind: Int, extra: Int) {
        this.kind = kind
    }

    constructor(store: t0_2, factory: androidx.fragment.app.t0_2, mode: Int) : this(store, factory)

    /**
     * View-model role (kind 9): getViewModelByKey reads the store's map in first, creates models
     * with the factory in second and builds extras from the defaults in third.
     */
    constructor(store: t0_2, factory: s0_2, defaultCreationExtras: Extras) {
        this.kind = 9
        this.first = store
        this.second = factory
        this.third = defaultCreationExtras
    }

    /**
     * The factory is the owner's l() when the owner is an i_2, otherwise
     * FactoryDefaults.instance(); the extras come from ExtrasDefaults.forOwner.
     */
    constructor(owner: u0_2) : this(
        owner.t(),
        if (owner is i_2) owner.l() else FactoryDefaults.instance(),
        ExtrasDefaults.forOwner(owner)
    )

    constructor(owner: u0_2, factory: CustomFactory) : this(owner.t(), factory, ExtrasDefaults.forOwner(owner))

    /**
     * The parameter order is third, first, second, kind, unlike the five-argument form below,
     * which takes first, second, third.
     */
    constructor(thirdValue: Any?, firstValue: Any?, secondValue: Any?, kind: Int) {
        this.kind = kind
        this.third = thirdValue; this.first = firstValue; this.second = secondValue
    }

    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, kind: Int, extra: Int) { this.kind = kind; this.first = firstValue; this.second = secondValue; this.third = thirdValue }

    /**
     * Transport role (kind 25): TransportRuntime is initialized with the context before a factory
     * for CctDestination is requested. first is set only when CctDestination lists JSON among its
     * supported encodings and otherwise stays null, while second is always set.
     */
    constructor(context: Context?, settings: TransportSettings?) {
        kind = 25
        third = settings
        val destination = CctDestination.INSTANCE
        TransportRuntime.initialize(context)
        val factory = TransportRuntime.getInstance().newFactory(destination)
        if (CctDestination.SUPPORTED_ENCODINGS.contains(Encoding.of("json"))) {
            first = LazyValue(TransportSupplier(factory, 0))
        }
        second = LazyValue(TransportSupplier(factory, 1))
    }

    /**
     * Kind 22 keeps the name in third, the source in first and the key in second.
     */
    constructor(name: String?, source: ConfigSource?, key: ExtrasKey?) {
        kind = 22
        third = name
        first = source
        second = key
    }

    /**
     * Kind 24 keeps the given event in first, a clone of it in second and an empty list in third
     * that clone() fills on copies.
     */
    constructor(event: d_2) {
        kind = 24
        first = event
        second = event.clone() as d_2
        third = ArrayList<Any>()
    }

    /**
     * Kind 5 keeps the rows in third and second; first stays null, which toString prints as "[ ]
     * null".
     */
    constructor(row: GoalRow?, otherRow: GoalRow?) {
        kind = 5
        third = row
        second = otherRow
    }

    /**
     * Delegates with EmptyExtras.INSTANCE as the default creation extras.
     */
    constructor(store: t0_2, factory: androidx.fragment.app.t0_2) : this(store, factory, EmptyExtras.INSTANCE)

    /**
     * Kind 7 keeps the runnable in first, a CopyOnWriteArrayList in second and a HashMap in third.
     */
    constructor(runnable: Runnable?) {
        kind = 7
        second = CopyOnWriteArrayList<Any>()
        third = HashMap<Any, Any>()
        first = runnable
    }

    /**
     * Kind 4 stores the manager in first, the slot getLastKnownLocation casts to LocationManager,
     * plus a new TwilightState in second and the context in third.
     */
    constructor(context: Context?, locationManager: LocationManager?) {
        kind = 4
        second = TwilightState()
        third = context
        first = locationManager
    }

    /**
     * Layout role (kind 6): updateHierarchy fills the list in first, measure reuses the Measure in
     * second, and solveLinearSystem lays out the container in third.
     */
    constructor(container: WidgetContainer?) {
        kind = 6
        first = ArrayList<Any>()
        second = Measure()
        third = container
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // these kinds keep all fields empty
            20, 21 -> {}
            // Kind 24 starts with two separate placeholder events and an empty list, so clone()
            // has an event and a list to copy.
            24 -> {
                first = d_2("", 0L, null)
                second = d_2("", 0L, null)
                third = ArrayList<Any>()
            }
            // Kind 28 gets a fresh StateHolder in first; any other kind leaves every field null.
            28 -> first = StateHolder()
            else -> {
                first = null
                third = null
                second = null
            }
        }
    }

    /**
     * Kind 16: requireNotNull throws IllegalArgumentException for a null pool or parser list
     * before the stream is wrapped; the stream itself is not checked and is wrapped together with
     * the pool in first.
     */
    constructor(arrayPool: ArrayPool?, stream: SourceInputStream?, parsers: List<*>?) {
        kind = 16
        requireNotNull(arrayPool)
        second = arrayPool
        requireNotNull(parsers)
        third = parsers
        first = m_2(stream, arrayPool)
    }

    /**
     * Kind 17: same checks on pool and parsers, stored in first and second, with the descriptor
     * holder in third as decodeBitmap and getImageType read for this kind; the descriptor itself
     * is not checked.
     */
    constructor(descriptor: ParcelFileDescriptor?, parsers: List<*>?, arrayPool: ArrayPool?) {
        kind = 17
        requireNotNull(arrayPool)
        first = arrayPool
        requireNotNull(parsers)
        second = parsers
        third = m_2(descriptor)
    }
}
