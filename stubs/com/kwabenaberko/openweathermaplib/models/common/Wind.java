// Stand-in for openweathermaplib's Wind (com.kwabenaberko.openweathermaplib, not served by any registry): wind speed, as the server's "wind".
package com.kwabenaberko.openweathermaplib.models.common;

public class Wind {
    private double speed;

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
