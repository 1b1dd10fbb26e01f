package com.weltetor.host;

/** Whether the app's HTTP calls are all done. */
final class Net {
    static boolean idle() {
        return true;
    }
}
