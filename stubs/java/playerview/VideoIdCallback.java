// Stands in for the player of the YouTube player view (android-youtube-player's YouTubePlayer,
// loadVideo(videoId, startSeconds)) under the name the app's build gave it.
package playerview;

public interface VideoIdCallback {

    void onResult(String videoId, float startSeconds);
}
