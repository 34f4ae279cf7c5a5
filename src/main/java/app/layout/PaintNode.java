/*
 * Concrete draw node that NodeHolder creates for each LayoutNode. Each instance owns one
 * PaintState, which the holder stores in both its owner and extra slots. When the class loads, it
 * configures a paint holder's paint from a 64-bit packed color. Before use, the color is converted
 * through a color-space connector whenever its space differs from the default one.
 */
package app.layout;

import android.graphics.Paint;

import base.Unsigned;
import checks.Checks;

public final class PaintNode extends BaseDrawNode {
  public final PaintState state = new PaintState();

  // Builds a one-pixel stroke paint, converting the color into the default color space first.
  static {
    graphics.PaintHolder paintHolder = new graphics.PaintHolder();
    long color = graphics.Colors.defaultColor;
    Paint paint = paintHolder.paint;
    Checks.requireParameter(paint, "$this$setNativeColor");
    colorspace.RgbSpace target = colorspace.ColorSpaces.defaultSpace;
    Checks.requireParameter(target, "colorSpace");
    // The low 6 bits of the packed color index ColorSpaces.all; index 0 uses the 8-bit channel
    // layout below.
    long spaceId = 0x3fL & color;
    colorspace.ColorSpace source = colorspace.ColorSpaces.all[(int) spaceId];
    if (!Checks.areEqual(target, source)) {
      Checks.requireParameter(source, "$this$connect");
      colorspace.Connector connector;
      if (source == target) {
        connector = colorspace.Connector.identity;
      } else if (source == colorspace.ColorSpaces.referenceSpace) {
        connector = colorspace.Connector.fromReference;
      } else if (source == target) {
        colorspace.IdentityConnector identity = colorspace.Connector.identity;
        connector = new colorspace.IdentityConnector(source);
      } else {
        long rgbModel = colorspace.ColorModels.rgb;
        connector =
          colorspace.ColorModels.matches(source.model, rgbModel)
              && colorspace.ColorModels.matches(target.model, rgbModel)
            ? new colorspace.RgbConnector((colorspace.RgbSpace) source, target, 0)
            : new colorspace.Connector(source, target, 0);
      }
      float divisor = 255.0F;
      // In space 0, alpha, red, green and blue are 8-bit values at bits 56, 48, 40 and 32, scaled
      // to 0..1. For example, 0xFF336699 in the top half gives alpha 1.0, red 0.2, green 0.4 and
      // blue 0.6. Other spaces hold 16-bit half floats at bits 48, 32 and 16.
      float red = spaceId == 0L ? (float) Unsigned.convert(color >>> 48 & 0xffL) / 255.0F
        : graphics.HalfFloat.toFloat((short) (int) (color >>> 48 & 0xffffL));
      float green = spaceId == 0L ? (float) Unsigned.convert(color >>> 40 & 0xffL) / 255.0F
        : graphics.HalfFloat.toFloat((short) (int) (color >>> 32 & 0xffffL));
      float blue = spaceId == 0L ? (float) Unsigned.convert(color >>> 32 & 0xffL) / 255.0F
        : graphics.HalfFloat.toFloat((short) (int) (0xffffL & color >>> 16));
      float alpha;
      if (spaceId == 0L) {
        alpha = (float) Unsigned.convert(color >>> 56 & 0xffL);
      } else {
        // Non-zero spaces keep a 10-bit alpha at bits 6 to 15, so it is divided by 1023 instead of
        // 255.
        alpha = (float) Unsigned.convert(color >>> 6 & 0x3ffL);
        divisor = 1023.0F;
      }
      color = connector.transform(red, green, blue, alpha / divisor);
    }
    // Takes the upper 32 bits, which in the space-0 layout are alpha, red, green and blue in that
    // order.
    paint.setColor((int) (color >>> 32));
    paint.setStrokeWidth(1.0F);
    paint.setStyle(Paint.Style.STROKE);
  }

  public PaintNode(LayoutNode layoutNode) {
    super(layoutNode);
    Checks.requireParameter(layoutNode, "layoutNode");
  }
}
