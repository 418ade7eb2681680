package com.teldenia;

/** Wrapper class that exposes the Manifest attributes
    as constants.
*/
public final class Manifest {
    public static final class permission {
        /**
         * Must equal the permission name declared in the application manifest.
         */
        public final static java.lang.String MAPS_RECEIVE="com.teldenia.permission.MAPS_RECEIVE";
    };
};
