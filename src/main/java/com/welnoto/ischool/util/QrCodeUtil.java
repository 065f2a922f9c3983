/*
 * Reads a barcode's text from an image file. The file is decoded to a bitmap, and its pixels are
 * copied into a ZXing luminance source. That source is binarized and handed to MultiFormatReader.
 */
package com.welnoto.ischool.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class QrCodeUtil {
    /** The text of the QR code in the picture, or null when it holds none. */
    public static String decode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A missing or unreadable file decodes to null, and the method then returns null as well.
        if (bitmap == null) {
            return null;
        }
        // One int per pixel, so a 640 x 480 picture takes 307200 ints, all held in memory at once.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
