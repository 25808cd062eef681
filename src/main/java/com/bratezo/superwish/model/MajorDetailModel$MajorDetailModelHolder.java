package com.bratezo.superwish.model;

class MajorDetailModel$MajorDetailModelHolder {

        public static MajorDetailModel instance =
                new MajorDetailModel();

        private MajorDetailModel$MajorDetailModelHolder() {
        }

        /**
         * Cancels pending requests and clears cached data before a fresh model replaces the shared
         * one.
         */
        public static void reset() {
            if (instance != null) {
                instance.cancel();
                instance.clear();
                instance = new MajorDetailModel();
            }
        }
    }
