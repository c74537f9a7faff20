// Stands in for the image-loading interface of PictureSelector's uCrop fork
// (io.github.lucksiege:ucrop, com.yalantis.ucrop.UCropImageEngine; no registry serves it): the
// app hands the cropper a loader for the picture it crops. Only the members the app calls.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {

    /** Shows the image at {@code url} in {@code imageView}. */
    void loadImage(Context context, String url, ImageView imageView);

    /** Loads the image at {@code url}, at most {@code maxWidth} x {@code maxHeight}, and hands it to {@code call}. */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    /** Receives a loaded result. */
    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}
