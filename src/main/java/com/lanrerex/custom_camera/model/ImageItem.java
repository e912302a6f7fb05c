package com.lanrerex.custom_camera.model;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private String path;
    private String name;
    /**
     * Unchecked by default. The grid adapter copies this flag into each cell's check box on every
     * bind.
     */
    private boolean checked = false;

    public String getPath() {
        return path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }
}
