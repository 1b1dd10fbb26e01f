/*
 * Declares the app's custom permission name as a string constant.
 */
package com.weltetor;

public final class Manifest {
    public static final class permission {
        public static final String weltetor = "com.weltetor";
    }
}
