/*
 * A table indexed by ImageResizing ordinal: FIT_CENTER gives 1, CENTER_CROP gives 2, and any other
 * constant stays 0, which falls to a switch's default. Catching NoSuchFieldError lets class
 * loading continue when a constant is absent at runtime.
 */
package app.clicks;

import app.briritia.briritia.app.model.gson.startup.ImageResizing;

// Maps ImageScaleType ordinals to switch case indices.
public abstract class ScaleTypeSwitchMap {
	public static final int[]	$SwitchMap$app$briritia$briritia$app$model$gson$startup$ImageScaleType = new int[ImageResizing.values().length];

	static {
		try {
			$SwitchMap$app$briritia$briritia$app$model$gson$startup$ImageScaleType[ImageResizing.FIT_CENTER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$briritia$briritia$app$model$gson$startup$ImageScaleType[ImageResizing.CENTER_CROP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
	}
}
