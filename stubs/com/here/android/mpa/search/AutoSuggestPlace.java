// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): a suggested place, as
// given to the run's place list (see TextAutoSuggestionRequest).
package com.here.android.mpa.search;

import com.here.android.mpa.common.GeoCoordinate;

public class AutoSuggestPlace extends AutoSuggest {
    private final String vicinity;
    private final String category;
    private final GeoCoordinate position;

    /** vicinity: address lines joined by "<br/>"; category e.g. "city-town-village". */
    public AutoSuggestPlace(String title, String vicinity, String category, GeoCoordinate position) {
        super(title, Type.PLACE);
        this.vicinity = vicinity;
        this.category = category;
        this.position = position;
    }

    public String getVicinity() {
        return vicinity;
    }

    public String getCategory() {
        return category;
    }

    public GeoCoordinate getPosition() {
        return position;
    }
}
