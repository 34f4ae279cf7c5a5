// Stands in for the app's generated GlideRequest (a Glide 4.12 RequestBuilder) as the R8 build
// renamed it (m_2). The renamed methods hand on to RequestBuilder: k = dontTransform(),
// O_2 = apply, R = into(ImageView), S = into(target), T = listener, W = load(String),
// Z = thumbnail.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

public class m_2<TranscodeType> extends RequestBuilder<TranscodeType> {

    public m_2(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public m_2<TranscodeType> k() {
        return (m_2<TranscodeType>) dontTransform();
    }

    public m_2<TranscodeType> O_2(BaseRequestOptions<?> options) {
        return (m_2<TranscodeType>) apply(options);
    }

    public ViewTarget<ImageView, TranscodeType> R(ImageView view) {
        return into(view);
    }

    /**
     * Starts the load into target. The options are those the request was built with: every
     * caller passes this builder itself.
     */
    public <Y extends Target<TranscodeType>> Y S(Y target, BaseRequestOptions<?> options) {
        return into(target);
    }

    @SuppressWarnings("unchecked")
    public m_2<TranscodeType> T(RequestListener<?> listener) {
        return (m_2<TranscodeType>) listener((RequestListener<TranscodeType>) listener);
    }

    public m_2<TranscodeType> W(String url) {
        return (m_2<TranscodeType>) load(url);
    }

    public m_2<TranscodeType> Z(RequestBuilder<TranscodeType> thumbnailRequest) {
        return (m_2<TranscodeType>) thumbnail(thumbnailRequest);
    }
}
