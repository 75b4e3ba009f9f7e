// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): a route placed on a
// map, kept with its colour and render type; nothing is drawn.
package com.here.android.mpa.mapping;

import com.here.android.mpa.routing.Route;

public class MapRoute extends MapObject {
    public enum RenderType { USER_DEFINED, SECONDARY }

    private final Route route;
    private int color;
    private RenderType renderType;

    public MapRoute(Route route) {
        this.route = route;
    }

    public Route getRoute() {
        return route;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public RenderType getRenderType() {
        return renderType;
    }

    public void setRenderType(RenderType renderType) {
        this.renderType = renderType;
    }
}
