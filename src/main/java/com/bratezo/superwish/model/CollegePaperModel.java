/*
 * Holds the single shared CollegePaperModel, which is created when the holder class is first used.
 */
package com.bratezo.superwish.model;

public class CollegePaperModel extends PaperDataModel {

    private static class CollegePaperModelHolder {

        public static CollegePaperModel instance = new CollegePaperModel();

        private CollegePaperModelHolder(){}

        /**
         * Cancels and clears the old instance before replacing it, so later getInstance calls see
         * a new, empty model.
         */
        public static void reset(){

            if(instance != null){

                instance.cancel();
                instance.clear();
                instance = new CollegePaperModel();
            }
        }
    }

    public static PaperDataModel getInstance(){

        return CollegePaperModelHolder.instance;
    }

    public static void reset(){

        CollegePaperModelHolder.reset();
    }
}
