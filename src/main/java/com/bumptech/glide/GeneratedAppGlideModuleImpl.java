package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Set;

import app.core.AppServices;

/**
 * The app's Glide module, which Glide looks up by this name when it starts: request managers come
 * from the app's factory (so Glide hands out the app's p_2), and the app's GIF encoder and
 * byte-array loader factory are put ahead of Glide's own.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(GifDrawable.class, (ResourceEncoder<GifDrawable>) (ResourceEncoder) AppServices.firstInstance);
        registry.prepend(byte[].class, ByteBuffer.class, (ModelLoaderFactory) AppServices.firstInstance);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return AppServices.firstInstance;
    }
}
