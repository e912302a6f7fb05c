/*
 * Callback that receives a new float level through onLevelChanged.
 */
package com.lanrerex.photopick.widgets;

public interface LevelListener {
    void onLevelChanged(float level);
}
