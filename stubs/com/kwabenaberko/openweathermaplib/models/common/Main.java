// Stand-in for openweathermaplib's Main (com.kwabenaberko.openweathermaplib, not served by any registry): temperature and humidity, as the server's "main".
package com.kwabenaberko.openweathermaplib.models.common;

public class Main {
    private double temp;
    private double humidity;

    public double getTemp() {
        return temp;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }

    public double getHumidity() {
        return humidity;
    }
}
