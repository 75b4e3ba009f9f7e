// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): guidance along a
// stand-in Route. A simulation moves along the route on a one-second main-looper timer at the
// given speed; real navigation follows the device's GPS fixes from Android's LocationManager and,
// when a fix lies more than 50 m off the route, reroutes in a straight line to the destination.
// Each step reports a new instruction when the next maneuver changes, then the position; reaching
// the destination (within 10 m on real fixes) or stop() ends the session.
package com.here.android.mpa.guidance;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RoutingError;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class NavigationManager {
    public enum NavigationState { IDLE, RUNNING, PAUSED }

    public enum NavigationMode { NAVIGATION, SIMULATION }

    public enum MapUpdateMode { NONE, ROADVIEW }

    public abstract static class PositionListener {
        public void onPositionUpdated(GeoPosition position) {
        }
    }

    public abstract static class NewInstructionEventListener {
        public void onNewInstructionEvent() {
        }
    }

    public abstract static class NavigationManagerEventListener {
        public void onRunningStateChanged() {
        }

        public void onEnded(NavigationMode mode) {
        }
    }

    public abstract static class RerouteListener {
        public void onRerouteEnd(RouteResult routeResult, RoutingError error) {
        }
    }

    private static final long STEP_MILLIS = 1000;
    private static final double ARRIVAL_METRES = 10;
    private static final double OFF_ROUTE_METRES = 50;
    private static NavigationManager instance;

    private final List<WeakReference<PositionListener>> positionListeners = new ArrayList<>();
    private final List<WeakReference<NewInstructionEventListener>> instructionListeners = new ArrayList<>();
    private final List<WeakReference<NavigationManagerEventListener>> eventListeners = new ArrayList<>();
    private final List<WeakReference<RerouteListener>> rerouteListeners = new ArrayList<>();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationListener deviceListener = this::onDeviceLocation;
    private Map map;
    private MapUpdateMode mapUpdateMode = MapUpdateMode.NONE;
    private NavigationState runningState = NavigationState.IDLE;
    private NavigationMode mode;
    private Route route;
    private double travelled;
    private int nextManeuverIndex;
    private long speed;

    private final Runnable simulationStep = new Runnable() {
        @Override
        public void run() {
            double along = travelled + speed * STEP_MILLIS / 1000.0;
            step(route.positionAt(along), along, along >= route.getLength());
            if (runningState == NavigationState.RUNNING) {
                handler.postDelayed(this, STEP_MILLIS);
            }
        }
    };

    /** One per application (that of the context MapEngine.init was last given), as one per process. */
    public static synchronized NavigationManager getInstance() {
        // A different context from MapEngine builds a new manager, which starts idle with no
        // listeners, map or route, so anything registered on the old one is lost; the HERE SDK
        // keeps the same single manager.
        Context context = MapEngine.getInstance().getContext();
        if (instance == null || instance.context != context) {
            instance = new NavigationManager(context);
        }
        return instance;
    }

    private NavigationManager(Context context) {
        this.context = context;
    }

    public void setMap(Map map) {
        this.map = map;
    }

    public MapUpdateMode getMapUpdateMode() {
        return mapUpdateMode;
    }

    public void setMapUpdateMode(MapUpdateMode mapUpdateMode) {
        this.mapUpdateMode = mapUpdateMode;
    }

    public void addPositionListener(WeakReference<PositionListener> listener) {
        positionListeners.add(listener);
    }

    public void addNewInstructionEventListener(WeakReference<NewInstructionEventListener> listener) {
        instructionListeners.add(listener);
    }

    public void addNavigationManagerEventListener(WeakReference<NavigationManagerEventListener> listener) {
        eventListeners.add(listener);
    }

    public void addRerouteListener(WeakReference<RerouteListener> listener) {
        rerouteListeners.add(listener);
    }

    public void removePositionListener(PositionListener listener) {
        remove(positionListeners, listener);
    }

    public void removeNewInstructionEventListener(NewInstructionEventListener listener) {
        remove(instructionListeners, listener);
    }

    public void removeNavigationManagerEventListener(NavigationManagerEventListener listener) {
        remove(eventListeners, listener);
    }

    public NavigationState getRunningState() {
        return runningState;
    }

    /** Null while no guidance runs. */
    public Maneuver getNextManeuver() {
        return runningState == NavigationState.IDLE ? null : route.getManeuvers().get(nextManeuverIndex);
    }

    /** Metres along the route to the next maneuver; 0 while no guidance runs. */
    public long getNextManeuverDistance() {
        Maneuver next = getNextManeuver();
        return next == null ? 0 : Math.round(Math.max(0, next.getDistanceFromStart() - travelled));
    }

    /** Speed in metres per second. */
    public void simulate(Route route, long speed) {
        // In the HERE SDK, simulate and startNavigation return a NavigationManager.Error for the
        // caller to check. These stub methods return nothing and always enter the running state,
        // even when startNavigation lacks location permission and no fix will ever arrive.
        this.speed = speed;
        start(route, NavigationMode.SIMULATION);
        step(route.positionAt(0), 0, false);
        handler.postDelayed(simulationStep, STEP_MILLIS);
    }

    public void startNavigation(Route route) {
        start(route, NavigationMode.NAVIGATION);
        LocationManager locationManager = locationManager();
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, STEP_MILLIS, 0f, deviceListener, Looper.getMainLooper());
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                onDeviceLocation(last);
            }
        } catch (SecurityException e) {
            // Without location permission no fix arrives and guidance waits.
        }
    }

    /** Replaces the route being followed; the new one is followed from its start. */
    public void setRoute(Route route) {
        this.route = route;
        travelled = 0;
        setNextManeuver(1);
    }

    public void stop() {
        if (runningState == NavigationState.IDLE) {
            return;
        }
        handler.removeCallbacks(simulationStep);
        if (mode == NavigationMode.NAVIGATION) {
            locationManager().removeUpdates(deviceListener);
        }
        runningState = NavigationState.IDLE;
        for (NavigationManagerEventListener listener : live(eventListeners)) {
            listener.onRunningStateChanged();
        }
        for (NavigationManagerEventListener listener : live(eventListeners)) {
            listener.onEnded(mode);
        }
    }

    private void start(Route route, NavigationMode mode) {
        stop();
        this.route = route;
        this.mode = mode;
        travelled = 0;
        nextManeuverIndex = 1;
        runningState = NavigationState.RUNNING;
        for (NavigationManagerEventListener listener : live(eventListeners)) {
            listener.onRunningStateChanged();
        }
        setNextManeuver(1);
    }

    private void onDeviceLocation(Location location) {
        GeoCoordinate position = new GeoCoordinate(location.getLatitude(), location.getLongitude());
        double[] alongAndAway = route.project(position);
        if (alongAndAway[1] > OFF_ROUTE_METRES) {
            setRoute(new Route(Arrays.asList(position, route.getDestination()), route.getTransportMode()));
            for (RerouteListener listener : live(rerouteListeners)) {
                listener.onRerouteEnd(new RouteResult(route), RoutingError.NONE);
            }
            alongAndAway = route.project(position);
        }
        step(position, alongAndAway[0], position.distanceTo(route.getDestination()) <= ARRIVAL_METRES);
    }

    private void step(GeoCoordinate position, double along, boolean arrived) {
        travelled = along;
        List<Maneuver> maneuvers = route.getManeuvers();
        int next = 1;
        while (next < maneuvers.size() - 1 && maneuvers.get(next).getDistanceFromStart() <= along) {
            next++;
        }
        if (next != nextManeuverIndex) {
            setNextManeuver(next);
        }
        if (map != null && mapUpdateMode == MapUpdateMode.ROADVIEW) {
            // In this stub, ROADVIEW only recentres the map on each position, without animation.
            // The HERE SDK's road view also turns and tilts the map to follow the direction of
            // travel.
            map.setCenter(position, Map.Animation.NONE);
        }
        for (PositionListener listener : live(positionListeners)) {
            listener.onPositionUpdated(new GeoPosition(position));
        }
        if (arrived) {
            stop();
        }
    }

    private void setNextManeuver(int index) {
        nextManeuverIndex = index;
        for (NewInstructionEventListener listener : live(instructionListeners)) {
            listener.onNewInstructionEvent();
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static <T> void remove(List<WeakReference<T>> references, T listener) {
        references.removeIf(reference -> reference.get() == listener);
    }

    /** The listeners still referenced; cleared references are dropped. */
    private static <T> List<T> live(List<WeakReference<T>> references) {
        List<T> listeners = new ArrayList<>();
        for (Iterator<WeakReference<T>> iterator = references.iterator(); iterator.hasNext(); ) {
            T listener = iterator.next().get();
            if (listener == null) {
                iterator.remove();
            } else {
                listeners.add(listener);
            }
        }
        return listeners;
    }
}
