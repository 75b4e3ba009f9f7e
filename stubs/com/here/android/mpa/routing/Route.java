// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): a route is the straight
// line through its waypoints; its length is the sum of the great-circle legs and its duration
// follows from the transport mode's speed. Maneuvers: START, a turn at each inner waypoint, END.
// Serialized with Java serialization.
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class Route implements Serializable {
    public static final int WHOLE_ROUTE = 0x0FFFFFFF;

    public interface SerializationCallback {
        void onSerializationComplete(SerializationResult result);
    }

    public interface DeserializationCallback {
        void onDeserializationComplete(DeserializationResult result);
    }

    public static class SerializationResult {
        public final byte[] data;

        SerializationResult(byte[] data) {
            this.data = data;
        }
    }

    public static class DeserializationResult {
        public final Route route;

        DeserializationResult(Route route) {
            this.route = route;
        }
    }

    private final ArrayList<GeoCoordinate> waypoints;
    private final RouteOptions.TransportMode transportMode;
    /** Metres from the start to each waypoint. */
    private final double[] distances;
    private final ArrayList<Maneuver> maneuvers = new ArrayList<>();

    public Route(List<GeoCoordinate> waypoints, RouteOptions.TransportMode transportMode) {
        this.waypoints = new ArrayList<>(waypoints);
        this.transportMode = transportMode;
        int last = waypoints.size() - 1;
        distances = new double[waypoints.size()];
        maneuvers.add(new Maneuver(Maneuver.Icon.START, waypoints.get(0), 0));
        for (int i = 1; i <= last; i++) {
            distances[i] = distances[i - 1] + waypoints.get(i - 1).distanceTo(waypoints.get(i));
            if (i < last) {
                double turn = bearing(waypoints.get(i), waypoints.get(i + 1)) - bearing(waypoints.get(i - 1), waypoints.get(i));
                maneuvers.add(new Maneuver(turnIcon((turn + 540) % 360 - 180), waypoints.get(i), distances[i]));
            }
        }
        maneuvers.add(new Maneuver(Maneuver.Icon.END, getDestination(), distances[last]));
    }

    public RouteOptions.TransportMode getTransportMode() {
        return transportMode;
    }

    public GeoCoordinate getDestination() {
        return waypoints.get(waypoints.size() - 1);
    }

    /** Metres. */
    public int getLength() {
        return (int) Math.round(distances[distances.length - 1]);
    }

    /** The whole route, or the leg from waypoint {@code subleg} to the next; null for another index. */
    public RouteTta getTtaExcludingTraffic(int subleg) {
        double metres;
        if (subleg == WHOLE_ROUTE) {
            metres = distances[distances.length - 1];
        } else if (subleg >= 0 && subleg < distances.length - 1) {
            metres = distances[subleg + 1] - distances[subleg];
        } else {
            return null;
        }
        return new RouteTta((int) Math.round(metres / transportMode.getMetresPerSecond()));
    }

    public GeoBoundingBox getBoundingBox() {
        double north = -90, south = 90, west = 180, east = -180;
        for (GeoCoordinate point : waypoints) {
            north = Math.max(north, point.getLatitude());
            south = Math.min(south, point.getLatitude());
            west = Math.min(west, point.getLongitude());
            east = Math.max(east, point.getLongitude());
        }
        return new GeoBoundingBox(new GeoCoordinate(north, west), new GeoCoordinate(south, east));
    }

    public List<Maneuver> getManeuvers() {
        return maneuvers;
    }

    /** The point that lies the given metres along the route, clamped to its ends. */
    public GeoCoordinate positionAt(double metres) {
        for (int i = 1; i < waypoints.size(); i++) {
            if (metres <= distances[i]) {
                double leg = distances[i] - distances[i - 1];
                double fraction = leg == 0 ? 1 : Math.max(0, metres - distances[i - 1]) / leg;
                return between(waypoints.get(i - 1), waypoints.get(i), fraction);
            }
        }
        return getDestination();
    }

    /**
     * The nearest point of the route to the given one: {metres along the route, metres away from it}.
     */
    public double[] project(GeoCoordinate point) {
        double[] best = {0, point.distanceTo(waypoints.get(0))};
        for (int i = 1; i < waypoints.size(); i++) {
            GeoCoordinate a = waypoints.get(i - 1);
            GeoCoordinate b = waypoints.get(i);
            // Flat projection around a: longitude degrees shrink with the cosine of the latitude.
            double scale = Math.cos(Math.toRadians(a.getLatitude()));
            double bx = (b.getLongitude() - a.getLongitude()) * scale;
            double by = b.getLatitude() - a.getLatitude();
            double px = (point.getLongitude() - a.getLongitude()) * scale;
            double py = point.getLatitude() - a.getLatitude();
            double lengthSquared = bx * bx + by * by;
            double fraction = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / lengthSquared));
            double away = point.distanceTo(between(a, b, fraction));
            if (away < best[1]) {
                best = new double[]{distances[i - 1] + fraction * (distances[i] - distances[i - 1]), away};
            }
        }
        return best;
    }

    /**
     * In this stub the route is serialized at once on the caller's thread, and the callback runs
     * before this method returns. In the HERE SDK the work is done in the background and the
     * callback comes later.
     */
    public static void serializeAsync(Route route, SerializationCallback callback) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(route);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        callback.onSerializationComplete(new SerializationResult(bytes.toByteArray()));
    }

    /** Bytes that do not hold a route give a null route. */
    public static void deserializeAsync(byte[] data, DeserializationCallback callback) {
        // As in serializeAsync, this stub reads the bytes at once and calls back before returning,
        // unlike the asynchronous HERE SDK call.
        Route route;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            route = (Route) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            route = null;
        }
        callback.onDeserializationComplete(new DeserializationResult(route));
    }

    private static GeoCoordinate between(GeoCoordinate a, GeoCoordinate b, double fraction) {
        return new GeoCoordinate(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * fraction,
                a.getLongitude() + (b.getLongitude() - a.getLongitude()) * fraction);
    }

    /** Initial great-circle bearing in degrees, clockwise from north. */
    private static double bearing(GeoCoordinate from, GeoCoordinate to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
        return Math.toDegrees(Math.atan2(Math.sin(dLng) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng)));
    }

    /** A turn in degrees, positive to the right. */
    private static Maneuver.Icon turnIcon(double turn) {
        double size = Math.abs(turn);
        boolean right = turn > 0;
        if (size < 15) return Maneuver.Icon.GO_STRAIGHT;
        if (size < 45) return right ? Maneuver.Icon.LIGHT_RIGHT : Maneuver.Icon.LIGHT_LEFT;
        if (size < 135) return right ? Maneuver.Icon.QUITE_RIGHT : Maneuver.Icon.QUITE_LEFT;
        if (size < 170) return right ? Maneuver.Icon.HEAVY_RIGHT : Maneuver.Icon.HEAVY_LEFT;
        return right ? Maneuver.Icon.UTURN_RIGHT : Maneuver.Icon.UTURN_LEFT;
    }
}
