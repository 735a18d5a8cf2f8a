/*
 * Starts the camera or the album for a result and tracks the image in the shared photo field. For
 * album picks, it copies the chosen content into a cache file so that every path points to a real
 * file. When crop is on and a crop screen exists, it starts a second request whose output file
 * replaces photo. Each failure path ends in photoResult(null).
 */
package com.lc.kaozhengtong.base;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera or picks one from the album, crops it when setCrop() was
 * called and the phone has a crop screen, and hands the file's path to photoResult.
 */
public abstract class BasePictureActivity extends BaseActivity {

    /**
     * These three request codes let onActivityResult tell its own results apart from any others.
     */
    private static final int CAMERA = 7101;
    private static final int ALBUM = 7102;
    private static final int CROP = 7103;

    private boolean crop;

    /**
     * The current image file: the camera's target, then the album copy, then the crop output once
     * a crop has started.
     */
    private File photo;

    public abstract void photoResult(String path);

    public void setCrop() {
        crop = true;
    }

    private File newFile() {
        // Uses the external cache when there is one, else the internal cache. The name comes from
        // the current time in milliseconds, so two calls within the same millisecond give the same
        // file.
        return new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), System.currentTimeMillis() + ".jpg");
    }

    private Uri uriOf(File file) {
        // FileProvider throws unless the manifest declares a provider with this exact authority
        // and a path that covers the cache dirs.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }

    public void showCamera() {
        // photo must be set before the launch, because the camera writes to this file and
        // onActivityResult later reads it.
        photo = newFile();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uriOf(photo))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), CAMERA);
    }

    public void showAlbum() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*"), ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled, failed or unrelated result returns here without calling photoResult at all.
        if (resultCode != RESULT_OK || (requestCode != CAMERA && requestCode != ALBUM && requestCode != CROP)) {
            return;
        }
        try {
            if (requestCode == ALBUM) {
                // Copies the picked content into a new cache file, so the crop and the final path
                // both work on a file that this app owns.
                photo = newFile();
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(photo);
                byte[] buffer = new byte[8192];
                // The copy stops when read returns 0 or -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
            }
            // A CROP result skips this block and reports photo directly, since photo already
            // points at the cropped file.
            if (crop && requestCode != CROP) {
                File cropped = newFile();
                // aspectX and aspectY of 1 ask for a square crop.
                Intent intent = new Intent("com.android.camera.action.CROP")
                        .setDataAndType(uriOf(photo), "image/*")
                        .putExtra("crop", "true")
                        .putExtra("aspectX", 1)
                        .putExtra("aspectY", 1)
                        .putExtra(MediaStore.EXTRA_OUTPUT, uriOf(cropped))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // When no app handles the crop intent, control falls through and the uncropped
                // photo is reported instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, CROP);
                    // Set after the launch so that the CROP result, which arrives later, reports
                    // the cropped file.
                    photo = cropped;
                    return;
                }
            }
            photoResult(photo.getAbsolutePath());
        } catch (Exception e) {
            photoResult(null);
        }
    }
}
