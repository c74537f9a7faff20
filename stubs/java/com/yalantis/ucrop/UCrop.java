// Stands in for PictureSelector's uCrop fork (io.github.lucksiege:ucrop, com.yalantis.ucrop.UCrop;
// no registry serves it), with only the members the app calls: of(source, destination, list),
// setImageEngine and start(context, fragment, requestCode). The crop screen is UCropActivity of
// this package, which keeps the whole picture (a crop with no change) and returns it the way uCrop
// does: RESULT_OK with the destination Uri under EXTRA_OUTPUT_URI.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final String EXTRA_DATA_SOURCE = "com.yalantis.ucrop.DataSource";

    /**
     * The loader uCrop's crop screen shows the picture with; kept as given (this stand-in's screen
     * shows nothing, as it keeps the whole picture).
     */
    static UCropImageEngine imageEngine;

    private final Uri source;
    private final Uri destination;
    private final ArrayList<?> dataSource;

    private UCrop(Uri source, Uri destination, ArrayList<?> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    /** A crop of {@code source} written to {@code destination}; {@code dataSource} lists the picked paths. */
    public static UCrop of(Uri source, Uri destination, ArrayList<?> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    /** Opens the crop screen; its result comes back to {@code fragment} under {@code requestCode}. */
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
        if (dataSource != null) {
            ArrayList<String> paths = new ArrayList<>();
            for (Object path : dataSource) {
                paths.add(String.valueOf(path));
            }
            intent.putStringArrayListExtra(EXTRA_DATA_SOURCE, paths);
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
