// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): suggestions come from
// the run's place list, set with setPlaces or else read from the file named by the system property
// "here.places" (one place a line: title;vicinity;category;latitude;longitude; '#' starts a
// comment). A place matches when its title and vicinity contain every word of the text, ignoring
// case; matches come nearest to the search center first, at most collectionSize of them, delivered
// on the main looper. Every stand-in place is a place, so the type filters and the viewport do not
// narrow the result.
package com.here.android.mpa.search;

import android.os.Handler;
import android.os.Looper;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

public class TextAutoSuggestionRequest {
    public enum AutoSuggestFilterType { ADDRESS, PLACE, CHAIN, CATEGORY, QUERY }

    private static List<AutoSuggestPlace> places;

    private final String text;
    private GeoCoordinate searchCenter;
    private int collectionSize = Integer.MAX_VALUE;
    private GeoBoundingBox mapViewport;
    private EnumSet<AutoSuggestFilterType> filters;

    public TextAutoSuggestionRequest(String text) {
        this.text = text;
    }

    /** The places searched from now on; null reads the "here.places" file again. */
    public static synchronized void setPlaces(List<AutoSuggestPlace> places) {
        TextAutoSuggestionRequest.places = places;
    }

    public GeoCoordinate getSearchCenter() {
        return searchCenter;
    }

    public TextAutoSuggestionRequest setSearchCenter(GeoCoordinate searchCenter) {
        this.searchCenter = searchCenter;
        return this;
    }

    public int getCollectionSize() {
        return collectionSize;
    }

    public TextAutoSuggestionRequest setCollectionSize(int collectionSize) {
        this.collectionSize = collectionSize;
        return this;
    }

    public GeoBoundingBox getMapViewport() {
        return mapViewport;
    }

    public TextAutoSuggestionRequest setMapViewport(GeoBoundingBox mapViewport) {
        this.mapViewport = mapViewport;
        return this;
    }

    public EnumSet<AutoSuggestFilterType> getFilters() {
        return filters;
    }

    public TextAutoSuggestionRequest setFilters(EnumSet<AutoSuggestFilterType> filters) {
        this.filters = filters;
        return this;
    }

    public ErrorCode execute(ResultListener<List<AutoSuggest>> listener) {
        String[] words = text.toLowerCase(Locale.ROOT).trim().split("[\\s,]+");
        List<AutoSuggestPlace> found = new ArrayList<>();
        for (AutoSuggestPlace place : places()) {
            String searched = (place.getTitle() + " " + place.getVicinity()).toLowerCase(Locale.ROOT);
            boolean matches = true;
            for (String word : words) {
                matches &= searched.contains(word);
            }
            if (matches) {
                found.add(place);
            }
        }
        if (searchCenter != null) {
            found.sort(Comparator.comparingDouble(place -> place.getPosition().distanceTo(searchCenter)));
        }
        List<AutoSuggest> result = new ArrayList<>(found.subList(0, Math.min(collectionSize, found.size())));
        new Handler(Looper.getMainLooper()).post(() -> listener.onCompleted(result, ErrorCode.NONE));
        return ErrorCode.NONE;
    }

    private static synchronized List<AutoSuggestPlace> places() {
        if (places == null) {
            places = new ArrayList<>();
            String file = System.getProperty("here.places");
            if (file != null) {
                try {
                    for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
                        String[] fields = line.split(";");
                        if (!line.trim().isEmpty() && !line.startsWith("#")) {
                            places.add(new AutoSuggestPlace(fields[0], fields[1], fields[2],
                                    new GeoCoordinate(Double.parseDouble(fields[3]), Double.parseDouble(fields[4]))));
                        }
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return places;
    }
}
