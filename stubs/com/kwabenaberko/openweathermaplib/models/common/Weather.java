// Stand-in for openweathermaplib's Weather (com.kwabenaberko.openweathermaplib, not served by any registry): a condition's description and icon code, as in the server's "weather".
package com.kwabenaberko.openweathermaplib.models.common;

public class Weather {
    private String description;
    private String icon;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
