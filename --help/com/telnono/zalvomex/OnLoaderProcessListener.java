package com.telnono.zalvomex;

import android.graphics.Bitmap;

import java.io.FileNotFoundException;
import java.util.List;

/** Progress of {@link DicomLoader#loaderAsync}; called on the loader's worker thread. */
public interface OnLoaderProcessListener {

    /** The first frame, as soon as it is decoded. */
    void onPreLoader(Bitmap first);

    /** Every frame in order, the first one included. */
    void onLoadAll(List<Bitmap> frames);

    /** The file can't be opened or holds no image this loader can decode. */
    void onLoadError(FileNotFoundException e);
}
