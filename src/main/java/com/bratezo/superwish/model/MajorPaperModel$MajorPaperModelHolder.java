package com.bratezo.superwish.model;

class MajorPaperModel$MajorPaperModelHolder {
        public static MajorPaperModel instance =
                new MajorPaperModel();

        private MajorPaperModel$MajorPaperModelHolder() {
        }

        /**
         * Cancels pending requests and clears cached data before a fresh model replaces the shared
         * one.
         */
        public static void reset() {
            if (instance != null) {

                instance.cancel();
                instance.clear();
                instance = new MajorPaperModel();
            }
        }
    }
