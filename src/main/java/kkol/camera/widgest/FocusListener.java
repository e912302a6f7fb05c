package kkol.camera.widgest;

/**
 * Told when FocusImageView shows a focus result: onFocusStart for a success, onFocusEnd for a
 * failure.
 */
public interface FocusListener {
    void onFocusStart();

    void onFocusEnd();
}
