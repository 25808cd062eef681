/*
 * Provides a single shared PaperDataModel instance for majors, held in a holder class. The static
 * reset() cancels and clears that instance and installs a fresh one.
 */
package com.bratezo.superwish.model;

public class MajorPaperModel extends PaperDataModel
{
    MajorPaperModel()
    {
    }

    /**
     * Declared to return the base type, so callers get a PaperDataModel rather than a
     * MajorPaperModel.
     */
    public static PaperDataModel getInstance()
    {
        return MajorPaperModelHolder.instance;
    }

    public static void reset()
    {
        MajorPaperModelHolder.reset();
    }

    static class MajorPaperModelHolder {
        public static MajorPaperModel instance =
                new MajorPaperModel();

        private MajorPaperModelHolder() {
        }

        public static void reset() {
            if (instance != null) {

                instance.cancel();
                instance.clear();
                instance = new MajorPaperModel();
            }
        }
    }
}
