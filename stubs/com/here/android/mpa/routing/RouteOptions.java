// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): route preferences.
// Each transport mode carries the average speed that a stand-in route's duration is computed from.
package com.here.android.mpa.routing;

public class RouteOptions {
    public enum TransportMode {
        CAR(50), PEDESTRIAN(5), PUBLIC_TRANSPORT(25), TRUCK(40), SCOOTER(30), BICYCLE(15), UNDEFINED(50);

        private final double kilometresPerHour;

        TransportMode(double kilometresPerHour) {
            this.kilometresPerHour = kilometresPerHour;
        }

        public double getMetresPerSecond() {
            return kilometresPerHour / 3.6;
        }
    }

    public enum Type { SHORTEST }

    private TransportMode transportMode = TransportMode.CAR;
    private Type routeType = Type.SHORTEST;

    public TransportMode getTransportMode() {
        return transportMode;
    }

    public void setTransportMode(TransportMode transportMode) {
        this.transportMode = transportMode;
    }

    public Type getRouteType() {
        return routeType;
    }

    public void setRouteType(Type routeType) {
        this.routeType = routeType;
    }
}
