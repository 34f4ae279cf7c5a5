// Stands in for the app's generated GlideRequests (a Glide 4.12 RequestManager) as the R8 build
// renamed it (p_2). Every request builder it makes is the renamed m_2; the renamed methods hand on
// to RequestManager: v = load(String), t = load(Uri), q = clear(View), p = asGif(), n = asBitmap().
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class p_2 extends RequestManager {

    public p_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> m_2<ResourceType> as(Class<ResourceType> resourceClass) {
        return new m_2<>(glide, this, resourceClass, context);
    }

    public m_2<Drawable> v(String url) {
        return (m_2<Drawable>) load(url);
    }

    public m_2<Drawable> t(Uri uri) {
        return (m_2<Drawable>) load(uri);
    }

    public void q(View view) {
        clear(view);
    }

    public m_2<GifDrawable> p() {
        return (m_2<GifDrawable>) asGif();
    }

    public m_2<Bitmap> n() {
        return (m_2<Bitmap>) asBitmap();
    }
}
