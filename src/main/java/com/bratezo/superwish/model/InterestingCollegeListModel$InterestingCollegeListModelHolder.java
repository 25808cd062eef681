package com.bratezo.superwish.model;

/**
 * 感兴趣的大学
 */
class InterestingCollegeListModel$InterestingCollegeListModelHolder {

        public static InterestingCollegeListModel instance =
                new InterestingCollegeListModel();

        private InterestingCollegeListModel$InterestingCollegeListModelHolder() {
        }


        /**
         * Swaps in a fresh model. getInstance returns it from then on, while earlier references
         * keep the old one.
         */
        public static void reset()
        {
            if (instance != null) {

                instance = new InterestingCollegeListModel();
            }
        }
    }
