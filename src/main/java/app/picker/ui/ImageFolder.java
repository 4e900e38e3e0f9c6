/*
 * One media bucket: its id, display name and cover image path.
 */
package app.picker.ui;

public final class ImageFolder {

    public String bucketId;
    public String name;
    public String coverPath;
}
