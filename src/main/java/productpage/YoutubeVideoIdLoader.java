/*
 * Pulls a YouTube video ID out of the URL from product.getExtraData().getData2() and passes it to
 * the callback, which must be a VideoIdCallback. When nothing matches, the callback gets an empty
 * ID.
 */
package productpage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import text.StringUtils;

import catalog.Product;

import player.ResultCallback;

import playerview.VideoIdCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class YoutubeVideoIdLoader {

    public final Product product;

    public YoutubeVideoIdLoader(Product product) {
        this.product = product;
    }

    public final void fetchVideoId(ResultCallback callback) {
        String url = this.product.getExtraData().getData2();
        String videoId = "";

        // A lookbehind on known path forms, plain or percent-encoded, then takes characters up to
        // #, &, ? or a newline. For example, youtu.be/abc123?t=5 yields abc123.
        Matcher matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/|/e/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#&?\\n]*",
                Pattern.CASE_INSENSITIVE).matcher(url);
        if (matcher.find()) {
            videoId = matcher.group();
        } else {
            // When nothing matches, the URL is reported to Crashlytics and the callback still runs
            // with an empty string.
            FirebaseCrashlytics.getInstance().recordException(new Exception(StringUtils.concat("getVideoIdFromYoutubeUrl() error: ", url)));
        }

        ((VideoIdCallback) callback).onResult(videoId, 0.0f);
    }
}
