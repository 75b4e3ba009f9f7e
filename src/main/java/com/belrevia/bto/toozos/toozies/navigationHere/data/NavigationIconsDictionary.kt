/*
 * Maps HERE SDK maneuver icons to pairs of drawable resource ids so that each supported maneuver
 * can be drawn. Each value pairs an ic_navigation_ drawable first with an ic_nav_ drawable second,
 * and the second slot holds NO_ICON for seven maneuvers that have no such drawable. Lookups go
 * through getResourceFromIcon, which returns null for any maneuver the map does not list. Callers
 * therefore face two absent cases: a null pair, and a NO_ICON in the second slot.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.data

import com.here.android.mpa.routing.Maneuver
import com.belrevia.bto.toozos.R

object NavigationIconsDictionary {
    /**
     * Marks a missing drawable. Generated Android resource ids are never -1, so a caller can
     * compare against this value before loading a resource. In this map only the second element of
     * a pair ever holds it.
     */
    const val NO_ICON = -1

    /**
     * Covers 33 maneuvers: straight, U-turns, keep and turn variants, highway entry, exit and
     * keep, roundabouts 1 to 12, start, end and ferry. The first drawable is set for every entry,
     * and some are shared; UTURN_RIGHT and QUITE_RIGHT, for example, both use
     * ic_navigation_turn_right. The second slot is NO_ICON for KEEP_MIDDLE, START and roundabouts
     * 3, 5, 7, 9 and 11. The map is public and mutable, so any code can add or replace entries,
     * and later lookups see the change.
     */
    val map: MutableMap<Maneuver.Icon, Pair<Int, Int>> = mutableMapOf(
        Pair(
            Maneuver.Icon.GO_STRAIGHT,
            Pair(R.drawable.ic_navigation_straight, R.drawable.ic_nav_go_straight)
        ),
        Pair(
            Maneuver.Icon.UTURN_RIGHT,
            Pair(R.drawable.ic_navigation_turn_right, R.drawable.ic_nav_uturn_right)
        ),
        Pair(
            Maneuver.Icon.UTURN_LEFT,
            Pair(R.drawable.ic_navigation_turn_left, R.drawable.ic_nav_uturn_left)
        ),
        Pair(
            Maneuver.Icon.KEEP_RIGHT,
            Pair(R.drawable.ic_navigation_keep_right, R.drawable.ic_nav_keep_right)
        ),
        Pair(
            Maneuver.Icon.LIGHT_RIGHT,
            Pair(R.drawable.ic_navigation_light_right, R.drawable.ic_nav_light_right)
        ),
        Pair(
            Maneuver.Icon.QUITE_RIGHT,
            Pair(R.drawable.ic_navigation_turn_right, R.drawable.ic_nav_quite_right)
        ),
        Pair(
            Maneuver.Icon.HEAVY_RIGHT,
            Pair(R.drawable.ic_navigation_heavy_right, R.drawable.ic_nav_heavy_right)
        ),
        Pair(
            Maneuver.Icon.KEEP_MIDDLE,
            Pair(R.drawable.ic_navigation_keep_middle, NO_ICON)
        ),
        Pair(
            Maneuver.Icon.KEEP_LEFT,
            Pair(R.drawable.ic_navigation_keep_left, R.drawable.ic_nav_keep_left)
        ),
        Pair(
            Maneuver.Icon.LIGHT_LEFT,
            Pair(R.drawable.ic_navigation_light_left, R.drawable.ic_nav_light_left)
        ),
        Pair(
            Maneuver.Icon.QUITE_LEFT,
            Pair(R.drawable.ic_navigation_turn_left, R.drawable.ic_nav_quite_left)
        ),
        Pair(
            Maneuver.Icon.HEAVY_LEFT,
            Pair(R.drawable.ic_navigation_heavy_left, R.drawable.ic_nav_heavy_left)
        ),
        Pair(
            Maneuver.Icon.ENTER_HIGHWAY_RIGHT_LANE,
            Pair(R.drawable.ic_navigation_enter_highway_right, R.drawable.ic_nav_enter_highway_right_lane)
        ),
        Pair(
            Maneuver.Icon.ENTER_HIGHWAY_LEFT_LANE,
            Pair(R.drawable.ic_navigation_enter_highway_left, R.drawable.ic_nav_enter_highway_left_lane)
        ),
        Pair(
            Maneuver.Icon.LEAVE_HIGHWAY_RIGHT_LANE,
            Pair(R.drawable.ic_navigation_leave_highway_right, R.drawable.ic_nav_leave_highway_right_lane)
        ),
        Pair(
            Maneuver.Icon.LEAVE_HIGHWAY_LEFT_LANE,
            Pair(R.drawable.ic_navigation_leave_highway_left, R.drawable.ic_nav_leave_highway_left_lane)
        ),
        Pair(
            Maneuver.Icon.HIGHWAY_KEEP_RIGHT,
            Pair(R.drawable.ic_navigation_highway_keep_right, R.drawable.ic_nav_highway_keep_right)
        ),
        Pair(
            Maneuver.Icon.HIGHWAY_KEEP_LEFT,
            Pair(R.drawable.ic_navigation_highway_keep_left, R.drawable.ic_nav_highway_keep_left)
        ),
        Pair(
            Maneuver.Icon.ROUNDABOUT_1,
            Pair(R.drawable.ic_navigation_roundabout_1, R.drawable.ic_nav_roundabout_1)
        ),
        Pair(
            Maneuver.Icon.ROUNDABOUT_2,
            Pair(R.drawable.ic_navigation_roundabout_2, R.drawable.ic_nav_roundabout_2)
        ),
        Pair(
            Maneuver.Icon.ROUNDABOUT_3,
            Pair(R.drawable.ic_navigation_roundabout_3, NO_ICON)
        ),
        Pair(
            Maneuver.Icon.ROUNDABOUT_4,
            Pair(R.drawable.ic_navigation_roundabout_4, R.drawable.ic_nav_roundabout_4)
        ),
        Pair(
            Maneuver.Icon.ROUNDABOUT_5,
            Pair(R.drawable.ic_navigation_roundabout_5, NO_ICON)
        ),
        Pair(
            Maneuver.Icon.ROUNDABOUT_6,
            Pair(R.drawable.ic_navigation_roundabout_6, R.drawable.ic_nav_roundabout_6)
        ),
        Pair(
            Maneuver.Icon.ROUNDABOUT_7,
            Pair(R.drawable.ic_navigation_roundabout_7, NO_ICON)
        ),
        Pair(
            Maneuver.Icon.ROUNDABOUT_8,
            Pair(R.drawable.ic_navigation_roundabout_8, R.drawable.ic_nav_roundabout_8)
        ),
        Pair(
            Maneuver.Icon.ROUNDABOUT_9,
            Pair(R.drawable.ic_navigation_roundabout_9, NO_ICON)
        ),
        Pair(
            Maneuver.Icon.ROUNDABOUT_10,
            Pair(R.drawable.ic_navigation_roundabout_10, R.drawable.ic_nav_roundabout_10)
        ),
        Pair(
            Maneuver.Icon.ROUNDABOUT_11,
            Pair(R.drawable.ic_navigation_roundabout_11, NO_ICON)
        ),
        Pair(
            Maneuver.Icon.ROUNDABOUT_12,
            Pair(R.drawable.ic_navigation_roundabout_12, R.drawable.ic_nav_roundabout_12)
        ),
        Pair(
            Maneuver.Icon.START,
            Pair(R.drawable.ic_navigation_start, NO_ICON)
        ),
        Pair(
            Maneuver.Icon.END,
            Pair(R.drawable.ic_navigation_end, R.drawable.ic_nav_end)
        ),
        Pair(
            Maneuver.Icon.FERRY,
            Pair(R.drawable.ic_navigation_ferry, R.drawable.ic_nav_ferry)
        )
    )

    /**
     * Performs a plain map lookup. ROUNDABOUT_4 gives both roundabout_4 drawables, ROUNDABOUT_3
     * gives its first drawable paired with NO_ICON, and any Maneuver.Icon missing from the map
     * gives null. Callers must handle both of these cases before using the second id.
     */
    fun getResourceFromIcon(icon: Maneuver.Icon): Pair<Int, Int>? {
        return NavigationIconsDictionary.map[icon]
    }
}
