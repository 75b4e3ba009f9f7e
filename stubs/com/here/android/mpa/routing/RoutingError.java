// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): outcome of a route
// calculation.
package com.here.android.mpa.routing;

public enum RoutingError { NONE, INVALID_PARAMETERS, ROUTING_CANCELLED }
