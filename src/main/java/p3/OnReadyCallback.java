package p3;

/**
 * Told when a view has been laid out (LayoutedTextView), so its measured state (line count,
 * size) can be read.
 */
public interface OnReadyCallback {

    void onReady();
}
