// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): the stand-in keeps no
// map data on disk, so the cache path is only recorded.
package com.here.android.mpa.common;

public class MapSettings {
    private static String diskCacheRootPath;

    public static void setDiskCacheRootPath(String path) {
        diskCacheRootPath = path;
    }
}
