/*
 * Callback through which loaders such as LoadFoldersTask return a loaded list.
 */
package app.picker.ui;

import java.util.ArrayList;

public interface ImagesLoadedListener {
    void onImagesLoaded(ArrayList imageItems);
}
