package com.example.taodousdk;

/**
 * Package-private with no members; only this package can refer to it.
 */
class UnusedMarker {
}
