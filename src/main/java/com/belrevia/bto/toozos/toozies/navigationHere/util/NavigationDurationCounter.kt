/*
 * Measures the elapsed wall-clock milliseconds between calls to start and end.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.util

class NavigationDurationCounter {
    private var startTimeOfNavigation: Long = 0
    private var finishTimeOfNavigation: Long = 0

    fun start(){
        startTimeOfNavigation = System.currentTimeMillis()
    }

    fun end(){
        finishTimeOfNavigation = System.currentTimeMillis()
    }

    fun reset(){
        startTimeOfNavigation = 0
        finishTimeOfNavigation = 0
    }

    /**
     * Valid only after start and then end: a start at 1000 and an end at 4500 give 3500. After
     * reset the result is 0.
     */
    fun getResult(): Long {
        return finishTimeOfNavigation - startTimeOfNavigation
    }
}
