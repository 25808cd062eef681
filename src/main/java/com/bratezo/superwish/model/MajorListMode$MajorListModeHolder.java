package com.bratezo.superwish.model;

class MajorListMode$MajorListModeHolder {

        public static MajorListMode instance =
                new MajorListMode();

        private MajorListMode$MajorListModeHolder() {
        }

        /**
         * Cancels pending requests and clears the cache, then replaces the shared instance.
         */
        public static void reset() {
            if (instance != null) {
                instance.cancel();
                instance.clear();
                instance = new MajorListMode();
            }
        }
    }
