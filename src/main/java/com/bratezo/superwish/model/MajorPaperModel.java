package com.bratezo.superwish.model;

public class MajorPaperModel extends PaperDataModel
{
    MajorPaperModel()
    {
    }

    /**
     * Typed as PaperDataModel; the object is the holder's MajorPaperModel.
     */
    public static PaperDataModel getInstance()
    {
        return MajorPaperModel$MajorPaperModelHolder.instance;
    }

    public static void reset()
    {
        MajorPaperModel$MajorPaperModelHolder.reset();
    }
}
