package com.telnono.arch.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;

/**
 * Image files: saving bitmaps and stamping a watermark on a picture.
 */
public final class BitmapUtils {

    /** The watermark text is drawn at this angle, like the on-screen watermark. */
    private static final float WATERMARK_DEGREES = -30f;

    private BitmapUtils() {
        // static helpers only
    }

    /** Writes the bitmap to the path, creating the folders; {@code false} for an empty bitmap or a write error. */
    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        return ImageUtils.save(src, filePath, format);
    }

    /**
     * Draws {@code lines} as a block of text, tiled over the whole picture at -30 degrees, and saves the
     * result beside the picture as {@code <name>_watermark.<ext>}.
     *
     * @param textSizeSp text size in sp
     * @param textColor  colour of the text; its own alpha is replaced by {@code alpha}
     * @param alpha      0 (invisible) .. 255 (opaque)
     * @param columnGap  free space between two blocks of a row, in dp
     * @param rowGap     free space between two rows of blocks, in dp
     * @return the new file's path, or {@code null} when the picture can't be read or written
     */
    @Nullable
    public static String addMultiLinesWatermark(String path, List<String> lines, int textSizeSp,
                                                @ColorInt int textColor, int alpha, int columnGap, int rowGap) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        source.recycle();
        if (result == null) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(alpha, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
        paint.setTextSize(SizeUtils.sp2px(textSizeSp));

        int blockWidth = 1;
        Rect bounds = new Rect();
        for (String line : lines) {
            if (line == null) continue;
            paint.getTextBounds(line, 0, line.length(), bounds);
            blockWidth = Math.max(blockWidth, bounds.width());
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float blockHeight = Math.max(1f, lineHeight * lines.size());
        float stepX = blockWidth + SizeUtils.dp2px(columnGap);
        float stepY = blockHeight + SizeUtils.dp2px(rowGap);

        Canvas canvas = new Canvas(result);
        int w = result.getWidth();
        int h = result.getHeight();
        canvas.save();
        canvas.rotate(WATERMARK_DEGREES, w / 2f, h / 2f);
        // The rotated canvas must still cover every corner: tile over the picture's diagonal.
        float diagonal = (float) Math.hypot(w, h);
        float left = (w - diagonal) / 2f;
        float top = (h - diagonal) / 2f;
        for (float y = top; y < top + diagonal; y += stepY) {
            for (float x = left; x < left + diagonal; x += stepX) {
                float baseline = y - fm.ascent;
                for (String line : lines) {
                    if (line != null) {
                        canvas.drawText(line, x, baseline, paint);
                    }
                    baseline += lineHeight;
                }
            }
        }
        canvas.restore();

        File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : ".png";
        Bitmap.CompressFormat format = ext.equalsIgnoreCase(".png") ? Bitmap.CompressFormat.PNG
                : ext.equalsIgnoreCase(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        String outPath = new File(file.getParentFile(), base + "_watermark" + ext).getAbsolutePath();
        boolean saved = ImageUtils.save(result, outPath, format);
        result.recycle();
        return saved ? outPath : null;
    }
}
