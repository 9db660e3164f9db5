package com.obtatec.cloudpos.aidl.smallscreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.nio.ShortBuffer;

/**
 * 主要用于处理图片适配，增加相关的开发便利
 */
public class SmallScreenUtil {
    /**
     * 将图片转换为标准宽高
     *
     * @param bitmap 原始待转换图片
     * @param width  宽
     * @param height 高
     * @return 转换后的图片
     */
    public static Bitmap convertBitmapToStandardFormat(Bitmap bitmap, int width, int height) {
        if (bitmap == null) return null;
        //如果指定的宽高与原来的图片宽高一样，且已是RGB_565，则不进行处理
        if (bitmap.getWidth() == width && bitmap.getHeight() == height
                && bitmap.getConfig() == Bitmap.Config.RGB_565) {
            // On this return and the negative-size return the input comes back as is and is not
            // recycled. A bitmap of the target size in another format is still redrawn as RGB_565.
            return bitmap;
        }

        // A zero width or height passes this check and reaches createBitmap, which rejects it.
        if (width < 0 || height < 0) return bitmap;

        // 创建一个指定大小的位图
        Bitmap resizedBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);

        // 创建一个画布
        Canvas canvas = new Canvas(resizedBitmap);
        // 将原始图片绘制到画布上
        Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect dstRect = new Rect(0, 0, width, height);
        // The whole source is stretched to fill the target, so the aspect ratio is not kept. The
        // output is always RGB_565.
        canvas.drawBitmap(bitmap, srcRect, dstRect, null);
        // 清理资源
        bitmap.recycle();
        bitmap = null;

        return resizedBitmap;
    }

    /**
     * 将图片旋转90度
     */
    public static Bitmap getRotateBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        // The input is recycled. Only the returned rotated bitmap may be used afterwards.
        bitmap.recycle();
        bitmap = null;
        return rotatedBitmap;
    }

    /**
     * 将图片转换为Rgb 565 字节码
     */
    public static byte[] getBitmapData(Bitmap bitmap) {
        if (bitmap == null) return null;
        int bytes = bitmap.getByteCount();
        // Each pixel is read as one short, which matches RGB_565. For example, a 2×2 bitmap has 8
        // bytes, giving 4 shorts and 8 output bytes.
        ShortBuffer buf = ShortBuffer.allocate(bytes / 2);
        bitmap.copyPixelsToBuffer(buf);
        short[] shortArray = buf.array();
        byte[] pixelBytes = toBytesHighByteFirst(shortArray);
        bitmap.recycle();
        bitmap = null;
        return pixelBytes;
    }

    private static byte[] toBytesHighByteFirst(short[] data) {
        byte[] resultData = new byte[2 * data.length];
        int index = 0;
        for (short pixel : data) {
            // Each short is written high byte first.
            resultData[index++] = (byte) ((pixel >> 8) & 0xFF);
            resultData[index++] = (byte) (pixel & 0xFF);
        }
        return resultData;
    }
}
