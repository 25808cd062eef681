/*
 * Gives ranking screens one shared PaperDataModel, with all loading behaviour inherited. reset
 * calls cancel and clear on the old instance and swaps in a new one.
 */
package com.bratezo.superwish.model;

public class RankingModel extends PaperDataModel {
    public static PaperDataModel getInstance() {
        return RankingModelHolder.instance;
    }

    public static void reset() {
        RankingModelHolder.reset();
    }

    static class RankingModelHolder {
        public static RankingModel instance = new RankingModel();

        private RankingModelHolder() {
        }

        public static void reset() {
            if (instance != null) {
                instance.cancel();
                instance.clear();
                instance = new RankingModel();
            }
        }
    }
}
