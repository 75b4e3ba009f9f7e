/*
 * States an app can be in: in control, running or idle.
 */
package com.belrevia.bto.toozos.common;

public enum RunningState {
    IN_CONTROL, RUNNING, IDLE
}
