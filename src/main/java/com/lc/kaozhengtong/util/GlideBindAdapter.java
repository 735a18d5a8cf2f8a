/*
 * Loads an image URL into an ImageView with Glide, using one resource as both the placeholder and
 * the error image. The rounded variants all go through load, which center-crops the image first
 * and then applies Corners. Corners paints the cropped bitmap through a shader into a rounded
 * rectangle, with the radius capped at half the shorter side.
 */
package com.lc.kaozhengtong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Loads a picture by its URL, with the placeholder shown until it arrives or when it fails.
 */
public class GlideBindAdapter {

    public static void loadRectResImage(ImageView imageView, int placeholder, String url) {
        // The application context ties the Glide request to the app's lifetime rather than to the
        // screen that holds the view.
        Context context = imageView.getContext().getApplicationContext();
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, int placeholder, String url) {
        // Integer.MAX_VALUE is capped in Corners to half the shorter side, so a 200x200 bitmap
        // gets radius 100 and becomes a circle.
        load(imageView, placeholder, url, Integer.MAX_VALUE, false);
    }

    public static void loadCircleCornersAllImage(ImageView imageView, int placeholder, String url, int radius) {
        load(imageView, placeholder, url, radius, false);
    }

    public static void loadCircleCornersTopImage(ImageView imageView, int placeholder, String url) {
        // Fixed radius of 10 pixels, with only the top two corners rounded.
        load(imageView, placeholder, url, 10, true);
    }

    private static void load(ImageView imageView, int placeholder, String url, int radius, boolean top) {
        Context context = imageView.getContext().getApplicationContext();
        // Transformations run in the order given, so Corners receives the bitmap after it has been
        // cropped to the target size.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(context), new Corners(context, radius, top)).into(imageView);
    }

    private static class Corners extends BitmapTransformation {

        private final int radius;
        private final boolean top;

        Corners(Context context, int radius, boolean top) {
            super(context);
            this.radius = radius;
            this.top = top;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // For example, radius 10 on a 300x100 bitmap gives min(10, 50) = 10. This cap also
            // keeps the top-only square-off below within the lower half.
            float r = Math.min(radius, Math.min(width, height) / 2f);
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Canvas canvas = new Canvas(result);
            canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            if (top) {
                // Repaints the lower half as a plain rectangle, which squares off the two bottom
                // corners.
                canvas.drawRect(0, height / 2f, width, height, paint);
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this as part of the cache key. Including radius and top keeps differently
            // shaped results from sharing a cached entry.
            return "Corners" + radius + top;
        }
    }
}
