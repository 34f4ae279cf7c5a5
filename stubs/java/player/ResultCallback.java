// Stands in for the callback of the YouTube player view (android-youtube-player's
// YouTubePlayerCallback) under the name the app's build gave it; that library is not part of the
// build, and nothing in the app hands one over yet.
package player;

public interface ResultCallback {
}
