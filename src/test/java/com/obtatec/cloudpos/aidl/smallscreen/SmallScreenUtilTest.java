/*
 * Checks the small screen bitmap helpers: scaling to a target size in RGB_565, rotation, and the
 * byte form of RGB_565 pixels. It also checks that null passes through all three as null.
 */
package com.obtatec.cloudpos.aidl.smallscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallScreenUtilTest {

    @Test
    public void bitmapIsStretchedToTheGivenSizeAsRgb565() {
        Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        Bitmap out = SmallScreenUtil.convertBitmapToStandardFormat(source, 8, 2);
        assertEquals(8, out.getWidth());
        assertEquals(2, out.getHeight());
        assertEquals(Bitmap.Config.RGB_565, out.getConfig());
        // Pure blue is exact in RGB_565, so the far corner pixel still compares equal after
        // conversion.
        assertEquals(Color.BLUE, out.getPixel(7, 1));

        Bitmap same = Bitmap.createBitmap(8, 2, Bitmap.Config.RGB_565);
        // A bitmap already at the target size and in RGB_565 is returned as it is, not copied.
        assertSame(same, SmallScreenUtil.convertBitmapToStandardFormat(same, 8, 2));
        Bitmap sameSize = Bitmap.createBitmap(8, 2, Bitmap.Config.ARGB_8888);
        sameSize.eraseColor(Color.RED);
        byte[] bytes = SmallScreenUtil.getBitmapData(SmallScreenUtil.convertBitmapToStandardFormat(sameSize, 8, 2));
        // Each pixel takes two bytes, so 8 × 2 pixels give 32 bytes.
        assertEquals(8 * 2 * 2, bytes.length);
        assertArrayEquals(new byte[]{(byte) 0xF8, 0x00}, Arrays.copyOf(bytes, 2));
    }

    @Test
    public void rotationSwapsWidthAndHeight() {
        Bitmap rotated = SmallScreenUtil.getRotateBitmap(Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888));
        assertEquals(2, rotated.getWidth());
        // Rotation turns the 4 by 2 bitmap on its side.
        assertEquals(4, rotated.getHeight());
    }

    @Test
    public void rgb565BytesComeHighByteFirst() {
        Bitmap red = Bitmap.createBitmap(2, 1, Bitmap.Config.RGB_565);
        red.eraseColor(Color.RED);
        // Red in RGB_565 is 0xF800, written high byte first as F8 00 for each pixel.
        assertArrayEquals(new byte[]{(byte) 0xF8, 0x00, (byte) 0xF8, 0x00}, SmallScreenUtil.getBitmapData(red));
    }

    @Test
    public void nullBitmapGivesNull() {
        assertNull(SmallScreenUtil.convertBitmapToStandardFormat(null, 8, 2));
        assertNull(SmallScreenUtil.getRotateBitmap(null));
        assertNull(SmallScreenUtil.getBitmapData(null));
    }
}
