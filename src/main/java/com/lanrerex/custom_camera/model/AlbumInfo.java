/*
 * A serializable album record with a count, a name and the album's images. The fields are public
 * and are assigned directly, and count is kept separately from images.size().
 */
package com.lanrerex.custom_camera.model;

import java.io.Serializable;
import java.util.List;

public class AlbumInfo implements Serializable {
    public int count = 0;
    public String name;
    public List<ImageItem> images;

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public List<ImageItem> getImages() {
        return images;
    }
}
