/*
 * Lists the ad placements a screen can ask for.
 */
package com.mivorio.dev413647.app420111;

/**
 * Where a screen keeps its ad space.
 */
public enum AdContainer {
    NONE
}
