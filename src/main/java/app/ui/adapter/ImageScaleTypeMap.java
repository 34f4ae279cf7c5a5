/*
 * Gives each ImageResizing constant a switch case number by its ordinal: FIT_CENTER is 1,
 * CENTER_CROP is 2, and any other constant stays 0.
 */
package app.ui.adapter;

import app.briritia.briritia.app.model.gson.startup.ImageResizing;

/**
 * Maps ImageScaleType constants to the case numbers of switch statements over that enum.
 */
public abstract class ImageScaleTypeMap
{
    public static final int[] $SwitchMap$app$briritia$briritia$app$model$gson$startup$ImageScaleType = new int[ImageResizing.values().length];

    static
    {
        // A constant missing at run time raises NoSuchFieldError, which is ignored, so its entry
        // stays 0.
        try
        {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ImageScaleType[ImageResizing.FIT_CENTER.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$app$briritia$briritia$app$model$gson$startup$ImageScaleType[ImageResizing.CENTER_CROP.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
