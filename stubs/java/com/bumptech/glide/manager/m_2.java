// Stands in for Glide 4.12's RequestManagerRetriever.RequestManagerFactory as the R8 build renamed
// it (manager.m_2): the app's factory implements b(...); the default build(...) hands Glide's call
// on to it.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.p_2;

public interface m_2 extends RequestManagerRetriever.RequestManagerFactory {

    p_2 b(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context);

    @Override
    default RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return b(glide, lifecycle, treeNode, context);
    }
}
