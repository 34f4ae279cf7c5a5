/*
 * Application subclass that stores itself in the static instance field during onCreate, gives
 * itself as context to three helper singletons, and registers a notification channel on Android O
 * and later. The static clearDiskCache and the network check used by FilterActivity both read
 * instance, so they rely on onCreate having run first.
 */
package app.briritia.briritia;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import application.BaseApplication;

import app.cachehelper.CacheHelper;

import app.checkout.GuestCheckoutStore;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.e_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import diskcache.CacheEntry;
import diskcache.LruDiskCache;

import fonts.FontUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import notifications.NotificationChannels;
import notifications.SystemServices;

import scheduling.TaskScheduler;

public class ApptonizeApplication extends BaseApplication {

  /**
   * Set in onCreate and null until then, so static callers such as clearDiskCache need the
   * application to have been created.
   */
  public static ApptonizeApplication instance;

  // Evicts every entry of the on-disk cache and forgets when featured products were loaded.
  public static void clearDiskCache() {
    CacheEntry[] entries;
    try {
      // Lets the IOException handler compile when no call in this block declares it.
      if (false) {
        throw (IOException) null;
      }
      // Builds a new LruDiskCache over the app cache directory on every call.
      File directory = instance.getApplicationContext().getCacheDir();
      Intrinsics.checkNotNullParameter(directory, "directory");
      LruDiskCache cache = new LruDiskCache(directory, TaskScheduler.INSTANCE);
      synchronized (cache) {
        cache.initialize();
        Collection collection = cache.lruEntries.values();
        Intrinsics.checkNotNullExpressionValue(collection, "lruEntries.values");
        // Copies the entries into an array first, so removeEntry can alter lruEntries without
        // changing the collection the loop walks over.
        Object[] array = collection.toArray(new CacheEntry[0]);
        entries = (CacheEntry[]) array;
        for (CacheEntry entry : entries) {
          Intrinsics.checkNotNullExpressionValue(entry, "entry");
          cache.removeEntry(entry);
        }   
        cache.trimFailed = false;
      }
    } catch (IOException e) {
      // Failures are reported to Crashlytics and printed, and the method carries on.
      FirebaseCrashlytics.getInstance().recordException(e);
      e.printStackTrace();
    }
    // Runs after the try block even when an IOException was caught, so the featured-products
    // timestamp is dropped either way.
    GuestCheckoutStore.remove("featured_products_loaded_time");
  }

  public final boolean isNetworkConnected() {
    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    // getActiveNetworkInfo gives null when there is no active network, which counts as offline; a
    // network that is still connecting counts as connected.
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    return networkInfo != null && networkInfo.isConnectedOrConnecting();
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // Set straight after super.onCreate so that helpers reading instance find it before anything
    // else runs.
    instance = this;
    
    GuestCheckoutStore.getInstance().context = this;
    CacheHelper.getInstance().third = this;
    FontUtils.getInstance().context = this;
    
    // NotificationChannel exists only from API 26, so older devices skip channel creation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String channelId = e_2.n(this, R.string.default_notification_channel_id);
      String channelName = e_2.n(this, R.string.channel_name);
      
      NotificationChannel channel = NotificationChannels.create(channelId, channelName);
      ((NotificationManager) SystemServices.getNotificationManager(this)).createNotificationChannel(channel);
    }
  }
}
