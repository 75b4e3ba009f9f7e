// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): one suggestion of a
// text search.
package com.here.android.mpa.search;

public class AutoSuggest {
    public enum Type { PLACE }

    private final String title;
    private final Type type;

    AutoSuggest(String title, Type type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }
}
