/*
 * Pairs an EdgeModel with wallpaper file details: type, local flag, path, URL, selection flag and
 * a sort key that always starts as "0". The two constructors that take a model write filePath into
 * it and set its MainBackground to 0. The other two create a fresh EdgeModel instead.
 */
package com.jalnetor.edgealwaysdisplayproject.Models;

public final class WallpaperItem {
    public final EdgeModel model;
    public final int fileType;
    public final boolean local;
    public boolean selected;
    public final String filePath;
    public String sortKey;
    public final String fileUrl;

    public WallpaperItem(int fileType, boolean local, String label, String filePath, String fileUrl, EdgeModel model) {

        new EdgeModel();
        this.sortKey = "0";
        this.fileType = fileType;
        this.local = local;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
        this.model = model;
        // These writes change the caller's model object, which the caller may also hold. A null
        // model throws NullPointerException here.
        model.setWallpaperFiePath(filePath);
        model.setMainBackground(0);
    }

    public WallpaperItem(String name, int fileType, boolean local, String label, String filePath, String fileUrl, EdgeModel model) {

        new EdgeModel();
        this.sortKey = "0";
        this.fileType = fileType;
        this.local = local;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
        this.model = model;
        // This constructor changes the shared model in the same way as the first one, and the same
        // NullPointerException applies to a null model.
        model.setWallpaperFiePath(filePath);
        model.setMainBackground(0);
    }


    /**
     * local is true here while filePath is empty, so only fileUrl carries a location.
     */
    public WallpaperItem(int fileType, String label, String fileUrl) {

        // The model here is a new EdgeModel with default values, and its wallpaper file path is
        // left unset.
        this.model = new EdgeModel();
        this.sortKey = "0";
        this.fileType = fileType;
        this.local = true;
        this.filePath = "";
        this.fileUrl = fileUrl;
    }

    /**
     * fileUrl is always "" for items built this way.
     */
    public WallpaperItem(int fileType, String filePath, boolean local) {

        // The model here is a new EdgeModel with default values. filePath is stored only on this
        // item, not on the model.
        this.model = new EdgeModel();
        this.sortKey = "0";
        this.fileType = fileType;
        this.local = local;
        this.filePath = filePath;
        this.fileUrl = "";
    }
}
