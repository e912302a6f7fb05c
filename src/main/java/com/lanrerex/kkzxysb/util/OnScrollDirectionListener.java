/*
 * Callback for scroll direction: ScrollDirectionDetector passes true when it saw the list move up,
 * and false otherwise.
 */
package com.lanrerex.kkzxysb.util;

public interface OnScrollDirectionListener {

    void onDirectionChanged(boolean direction);
}
