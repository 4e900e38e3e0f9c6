/*
 * One image in the picker, identified by its file path.
 */
package app.picker.ui;

public final class ImageItem {

    public String path;
}
