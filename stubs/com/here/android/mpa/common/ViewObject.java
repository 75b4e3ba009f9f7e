// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): base of what a map
// shows.
package com.here.android.mpa.common;

public abstract class ViewObject {
}
