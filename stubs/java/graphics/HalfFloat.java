// Stands in for androidx.compose.ui.graphics.Float16 (Compose UI graphics) under its renamed name:
// IEEE 754 half-precision values.
package graphics;

public final class HalfFloat {
    public static float toFloat(short half) {
        int bits = half & 0xffff;
        int sign = bits & 0x8000;
        int exponent = (bits >>> 10) & 0x1f;
        int mantissa = bits & 0x3ff;
        int out;
        if (exponent == 0) {
            if (mantissa == 0) {
                out = sign << 16;
            } else {
                // subnormal: normalise the mantissa
                int e = 127 - 15 + 1;
                while ((mantissa & 0x400) == 0) {
                    mantissa <<= 1;
                    e--;
                }
                mantissa &= 0x3ff;
                out = (sign << 16) | (e << 23) | (mantissa << 13);
            }
        } else if (exponent == 0x1f) {
            out = (sign << 16) | 0x7f800000 | (mantissa << 13);
        } else {
            out = (sign << 16) | ((exponent - 15 + 127) << 23) | (mantissa << 13);
        }
        return Float.intBitsToFloat(out);
    }

    public static short fromFloat(float value) {
        int bits = Float.floatToRawIntBits(value);
        int sign = (bits >>> 16) & 0x8000;
        int exponent = ((bits >>> 23) & 0xff) - 127 + 15;
        int mantissa = bits & 0x7fffff;
        if (exponent >= 0x1f) {
            return (short) (sign | 0x7c00 | (Float.isNaN(value) ? 0x200 : 0));
        }
        if (exponent <= 0) {
            if (exponent < -10) {
                return (short) sign;
            }
            mantissa = (mantissa | 0x800000) >> (1 - exponent);
            return (short) (sign | ((mantissa + 0x1000) >> 13));
        }
        return (short) (sign | (exponent << 10) | ((mantissa + 0x1000) >> 13));
    }
}
