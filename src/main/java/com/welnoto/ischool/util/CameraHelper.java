/*
 * Prepares a camera capture. newPictureFile picks a fresh .jpg path under the app's files/pictures
 * directory without creating the file. captureIntent wraps that path in a FileProvider content uri
 * that the camera app is allowed to write and read.
 */
package com.welnoto.ischool.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/** Taking a picture with the camera app, into a file of the app's. */
public class CameraHelper {
    public static File newPictureFile(Context context) {
        File dir = new File(context.getFilesDir(), "pictures");
        dir.mkdirs();
        // Named by the current millisecond, so two calls within the same millisecond return the
        // same path.
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    public static Intent captureIntent(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
