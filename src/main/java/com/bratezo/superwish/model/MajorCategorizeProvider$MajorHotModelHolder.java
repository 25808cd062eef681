package com.bratezo.superwish.model;

class MajorCategorizeProvider$MajorHotModelHolder {

        public static MajorCategorizeProvider instance =
                new MajorCategorizeProvider();

        private MajorCategorizeProvider$MajorHotModelHolder() {
        }

        /**
         * Cancels pending requests and empties the cache before replacing the instance, so the old
         * provider's queued requests deliver no callbacks.
         */
        public static void reset() {
            if (instance != null) {
                instance.cancel();
                instance.clear();
                instance = new MajorCategorizeProvider();
            }
        }
    }
