// Stand-in for Banner 1.4.x (com.youth.banner), not served: ImageLoaderInterface, which makes a page view
// and shows an image path in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
