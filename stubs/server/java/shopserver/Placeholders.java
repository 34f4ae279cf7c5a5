// Part of the stand-in shop backend (ShopServer): the placeholder images it serves.
package shopserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Placeholder pictures for the image URLs of the data (/images/NAME.png): a PNG in a colour taken
 * from NAME, with a darker band and square so that it reads as a picture. A name ending in _s or
 * _t gives a smaller one; names starting with banner, header, strip, logo, splash or icon get
 * their shape.
 */
final class Placeholders {

    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Placeholders() {
    }

    static byte[] png(String name) {
        return CACHE.computeIfAbsent(name, Placeholders::draw);
    }

    private static byte[] draw(String name) {
        String base = name.replaceAll("_[st]$", "");
        int w = 480;
        int h = 480;
        if (base.startsWith("banner") || base.startsWith("header")) {
            w = 960;
            h = 540;
        } else if (base.startsWith("strip")) {
            w = 960;
            h = 240;
        } else if (base.startsWith("logo")) {
            w = 480;
            h = 160;
        } else if (base.startsWith("splash")) {
            w = 360;
            h = 640;
        } else if (base.startsWith("icon")) {
            w = 96;
            h = 96;
        }
        int div = name.endsWith("_s") ? 2 : name.endsWith("_t") ? 4 : 1;
        w /= div;
        h /= div;
        float hue = Math.floorMod(base.hashCode(), 360) / 360f;
        int light = hsv(hue, 0.30f, 0.93f);
        int dark = hsv(hue, 0.55f, 0.62f);
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        int side = Math.min(w, h) / 3;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0; // no filter
            for (int x = 0; x < w; x++) {
                boolean band = Math.abs((x - y * w / h)) < w / 12;
                boolean square = Math.abs(x - w / 2) < side / 2 && Math.abs(y - h / 2) < side / 2;
                int c = band ^ square ? dark : light;
                raw[i++] = (byte) (c >> 16);
                raw[i++] = (byte) (c >> 8);
                raw[i++] = (byte) c;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", header.array());
        chunk(out, "IDAT", deflate(raw));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            out.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static int hsv(float h, float s, float v) {
        int i = (int) (h * 6);
        float f = h * 6 - i;
        float p = v * (1 - s);
        float q = v * (1 - f * s);
        float t = v * (1 - (1 - f) * s);
        float r;
        float g;
        float b;
        switch (i % 6) {
            case 0: r = v; g = t; b = p; break;
            case 1: r = q; g = v; b = p; break;
            case 2: r = p; g = v; b = t; break;
            case 3: r = p; g = q; b = v; break;
            case 4: r = t; g = p; b = v; break;
            default: r = v; g = p; b = q; break;
        }
        return (Math.round(r * 255) << 16) | (Math.round(g * 255) << 8) | Math.round(b * 255);
    }
}
