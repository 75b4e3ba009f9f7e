// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): a marker image, kept
// as its drawable resource id since nothing is drawn.
package com.here.android.mpa.common;

import java.io.IOException;

public class Image {
    private int imageResource;

    public void setImageResource(int imageResource) throws IOException {
        this.imageResource = imageResource;
    }

    public int getImageResource() {
        return imageResource;
    }
}
