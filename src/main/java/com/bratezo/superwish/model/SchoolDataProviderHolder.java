/*
 * Holds the shared SchoolDataProvider, created on first class load, and lets reset replace it.
 */
package com.bratezo.superwish.model;

class SchoolDataProviderHolder {
    public static SchoolDataProvider instance = new SchoolDataProvider();

    private SchoolDataProviderHolder() {
    }

    public static void reset() {
        if (instance != null) {
            instance = new SchoolDataProvider();
        }
    }
}
