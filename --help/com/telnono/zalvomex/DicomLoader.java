package com.telnono.zalvomex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes the frames of a DICOM file into bitmaps off the main thread. Reads uncompressed pixel data in the
 * implicit and explicit little-endian and explicit big-endian transfer syntaxes (8/16-bit grey with
 * rescale and window, 8-bit RGB), and JPEG-compressed frames through {@link BitmapFactory}. Other
 * compressions end in {@link OnLoaderProcessListener#onLoadError}.
 */
public final class DicomLoader {

    private static final String IMPLICIT_LE = "1.2.840.10008.1.2";
    private static final String EXPLICIT_BE = "1.2.840.10008.1.2.2";
    private static final String JPEG_PREFIX = "1.2.840.10008.1.2.4.5";
    private static final int UNDEFINED = -1;

    private static volatile DicomLoader instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "dicom-loader");
        t.setDaemon(true);
        return t;
    });

    private DicomLoader() {
    }

    public static DicomLoader getInstance() {
        if (instance == null) {
            synchronized (DicomLoader.class) {
                if (instance == null) {
                    instance = new DicomLoader();
                }
            }
        }
        return instance;
    }

    /** Decodes {@code uri} on a worker thread; files are decoded one after another. */
    public void loaderAsync(Context context, Uri uri, OnLoaderProcessListener listener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        executor.execute(() -> {
            List<Bitmap> frames;
            try (InputStream in = app.getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    throw new FileNotFoundException(String.valueOf(uri));
                }
                frames = decode(readAll(in), listener);
            } catch (FileNotFoundException e) {
                listener.onLoadError(e);
                return;
            } catch (IOException | RuntimeException e) {
                FileNotFoundException error = new FileNotFoundException(uri + ": " + e.getMessage());
                error.initCause(e);
                listener.onLoadError(error);
                return;
            }
            listener.onLoadAll(frames);
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64 * 1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- parsing ------------------------------------------------------------------------------

    /** The image attributes and pixel data found in the file. */
    private static final class Image {
        int rows, columns, samples = 1, bitsAllocated = 16, bitsStored, pixelRepresentation, planar;
        int frames = 1;
        String photometric = "MONOCHROME2";
        double slope = 1, intercept, windowCenter = Double.NaN, windowWidth = Double.NaN;
        int pixelOffset = -1, pixelLength;
        List<int[]> fragments; // offset/length of encapsulated fragments
    }

    private static final class Reader {
        final byte[] data;
        int pos;
        boolean explicitVr = true, bigEndian;

        Reader(byte[] data, int pos) {
            this.data = data;
            this.pos = pos;
        }

        int u16() {
            int a = data[pos] & 0xFF, b = data[pos + 1] & 0xFF;
            pos += 2;
            return bigEndian ? (a << 8) | b : (b << 8) | a;
        }

        int u32() {
            int lo = u16(), hi = u16();
            return bigEndian ? (lo << 16) | hi : (hi << 16) | lo;
        }

        String text(int length) {
            String s = new String(data, pos, length, StandardCharsets.US_ASCII).trim();
            pos += length;
            return s.replace("\0", "");
        }
    }

    private static List<Bitmap> decode(byte[] data, OnLoaderProcessListener listener) throws IOException {
        if (data.length < 132 || data[128] != 'D' || data[129] != 'I' || data[130] != 'C' || data[131] != 'M') {
            throw new IOException("not a DICOM file");
        }
        Reader r = new Reader(data, 132);
        String transferSyntax = IMPLICIT_LE;
        // File meta group 0002 is always explicit VR little endian.
        while (r.pos + 8 <= data.length && peekGroup(r) == 0x0002) {
            int tag = (r.u16() << 16) | r.u16();
            int length = elementLength(r);
            if (tag == 0x00020010) {
                transferSyntax = r.text(length);
            } else {
                r.pos += length;
            }
        }
        r.explicitVr = !IMPLICIT_LE.equals(transferSyntax);
        r.bigEndian = EXPLICIT_BE.equals(transferSyntax);
        Image image = new Image();
        readDataSet(r, data.length, image, true);
        if (image.rows <= 0 || image.columns <= 0 || (image.pixelOffset < 0 && image.fragments == null)) {
            throw new IOException("no image in file");
        }
        List<Bitmap> frames = new ArrayList<>();
        if (image.fragments != null) {
            if (!transferSyntax.startsWith(JPEG_PREFIX)) {
                throw new IOException("unsupported compression " + transferSyntax);
            }
            for (int[] fragment : image.fragments) {
                Bitmap frame = BitmapFactory.decodeByteArray(data, fragment[0], fragment[1]);
                if (frame != null) {
                    addFrame(frames, frame, listener);
                }
            }
        } else {
            int frameBytes = image.rows * image.columns * image.samples * (image.bitsAllocated / 8);
            for (int i = 0; i < image.frames; i++) {
                int offset = image.pixelOffset + i * frameBytes;
                if (frameBytes <= 0 || offset + frameBytes > data.length) break;
                addFrame(frames, toBitmap(data, offset, image, r.bigEndian), listener);
            }
        }
        if (frames.isEmpty()) {
            throw new IOException("no frame could be decoded");
        }
        return frames;
    }

    private static void addFrame(List<Bitmap> frames, Bitmap frame, OnLoaderProcessListener listener) {
        frames.add(frame);
        if (frames.size() == 1) {
            listener.onPreLoader(frame);
        }
    }

    private static int peekGroup(Reader r) {
        int a = r.data[r.pos] & 0xFF, b = r.data[r.pos + 1] & 0xFF;
        return (b << 8) | a; // the meta group is little endian
    }

    /** Reads VR (when explicit) and length; {@link #UNDEFINED} for an undefined length. */
    private static int elementLength(Reader r) {
        if (!r.explicitVr) {
            return r.u32();
        }
        String vr = new String(r.data, r.pos, 2, StandardCharsets.US_ASCII);
        r.pos += 2;
        switch (vr) {
            case "OB": case "OW": case "OF": case "OD": case "OL": case "SQ": case "UN": case "UT":
            case "UC": case "UR": case "OV": case "SV": case "UV":
                r.pos += 2; // reserved
                return r.u32();
            default:
                return r.u16();
        }
    }

    /**
     * Reads elements until {@code end} or an item delimiter; only the top level ({@code top}) fills
     * {@code image}, nested sequences are skipped.
     */
    private static void readDataSet(Reader r, int end, Image image, boolean top) throws IOException {
        while (r.pos + 8 <= end) {
            int group = r.u16();
            int element = r.u16();
            int tag = (group << 16) | element;
            if (group == 0xFFFE) {
                int length = r.u32();
                if (element == 0xE00D || element == 0xE0DD) return; // item / sequence delimiter
                if (length != UNDEFINED) r.pos += length; // stray item
                continue;
            }
            int length = elementLength(r);
            if (tag == 0x7FE00010 && top) {
                if (length == UNDEFINED) {
                    image.fragments = readFragments(r);
                } else {
                    image.pixelOffset = r.pos;
                    image.pixelLength = length;
                    r.pos += length;
                }
                continue;
            }
            if (length == UNDEFINED) {
                skipSequence(r);
                continue;
            }
            if (r.pos + length > r.data.length) {
                throw new IOException("truncated element " + Integer.toHexString(tag));
            }
            if (top && group == 0x0028) {
                readImageAttribute(r, element, length, image);
            } else {
                r.pos += length;
            }
        }
    }

    private static void readImageAttribute(Reader r, int element, int length, Image image) {
        int start = r.pos;
        switch (element) {
            case 0x0002: image.samples = r.u16(); break;
            case 0x0004: image.photometric = r.text(length); break;
            case 0x0006: image.planar = r.u16(); break;
            case 0x0008: image.frames = Math.max(1, (int) firstNumber(r.text(length), 1)); break;
            case 0x0010: image.rows = r.u16(); break;
            case 0x0011: image.columns = r.u16(); break;
            case 0x0100: image.bitsAllocated = r.u16(); break;
            case 0x0101: image.bitsStored = r.u16(); break;
            case 0x0103: image.pixelRepresentation = r.u16(); break;
            case 0x1050: image.windowCenter = firstNumber(r.text(length), Double.NaN); break;
            case 0x1051: image.windowWidth = firstNumber(r.text(length), Double.NaN); break;
            case 0x1052: image.intercept = firstNumber(r.text(length), 0); break;
            case 0x1053: image.slope = firstNumber(r.text(length), 1); break;
            default: break;
        }
        r.pos = start + length;
    }

    private static double firstNumber(String text, double fallback) {
        try {
            return Double.parseDouble(text.split("\\\\")[0].trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Skips a sequence of undefined length: items, each a data set, up to the sequence delimiter. */
    private static void skipSequence(Reader r) throws IOException {
        while (r.pos + 8 <= r.data.length) {
            int group = r.u16();
            int element = r.u16();
            int length = r.u32();
            if (group != 0xFFFE || element == 0xE0DD) return;
            if (length == UNDEFINED) {
                readDataSet(r, r.data.length, null, false);
            } else {
                r.pos += length;
            }
        }
    }

    /** The fragments of encapsulated pixel data, without the offset table; one JPEG frame each. */
    private static List<int[]> readFragments(Reader r) {
        List<int[]> fragments = new ArrayList<>();
        boolean first = true;
        while (r.pos + 8 <= r.data.length) {
            int group = r.u16();
            int element = r.u16();
            int length = r.u32();
            if (group != 0xFFFE || element == 0xE0DD) break;
            if (!first && length > 0 && r.pos + length <= r.data.length) {
                fragments.add(new int[]{r.pos, length});
            }
            first = false;
            r.pos += length;
        }
        return fragments;
    }

    // ---- pixels -------------------------------------------------------------------------------

    private static Bitmap toBitmap(byte[] data, int offset, Image image, boolean bigEndian) {
        int count = image.rows * image.columns;
        int[] argb = new int[count];
        if (image.samples == 3 && image.bitsAllocated == 8) {
            for (int i = 0; i < count; i++) {
                int red, green, blue;
                if (image.planar == 1) {
                    red = data[offset + i] & 0xFF;
                    green = data[offset + count + i] & 0xFF;
                    blue = data[offset + 2 * count + i] & 0xFF;
                } else {
                    red = data[offset + 3 * i] & 0xFF;
                    green = data[offset + 3 * i + 1] & 0xFF;
                    blue = data[offset + 3 * i + 2] & 0xFF;
                }
                argb[i] = 0xFF000000 | (red << 16) | (green << 8) | blue;
            }
        } else {
            double[] values = new double[count];
            double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
            int bitsStored = image.bitsStored > 0 ? image.bitsStored : image.bitsAllocated;
            for (int i = 0; i < count; i++) {
                int raw;
                if (image.bitsAllocated == 8) {
                    raw = data[offset + i] & 0xFF;
                } else {
                    int a = data[offset + 2 * i] & 0xFF, b = data[offset + 2 * i + 1] & 0xFF;
                    raw = bigEndian ? (a << 8) | b : (b << 8) | a;
                    raw &= (1 << bitsStored) - 1;
                    if (image.pixelRepresentation == 1 && (raw & (1 << (bitsStored - 1))) != 0) {
                        raw -= 1 << bitsStored; // two's complement
                    }
                }
                double v = raw * image.slope + image.intercept;
                values[i] = v;
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
            double low, high;
            if (!Double.isNaN(image.windowCenter) && !Double.isNaN(image.windowWidth) && image.windowWidth > 0) {
                low = image.windowCenter - image.windowWidth / 2;
                high = image.windowCenter + image.windowWidth / 2;
            } else {
                low = min;
                high = max;
            }
            double range = Math.max(high - low, 1e-9);
            boolean inverted = "MONOCHROME1".equals(image.photometric);
            for (int i = 0; i < count; i++) {
                int grey = (int) Math.round(Math.min(1, Math.max(0, (values[i] - low) / range)) * 255);
                if (inverted) grey = 255 - grey;
                argb[i] = 0xFF000000 | (grey << 16) | (grey << 8) | grey;
            }
        }
        return Bitmap.createBitmap(argb, image.columns, image.rows, Bitmap.Config.ARGB_8888);
    }
}
