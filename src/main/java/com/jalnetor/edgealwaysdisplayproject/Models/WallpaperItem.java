package com.jalnetor.edgealwaysdisplayproject.Models;

public final class WallpaperItem {
    public final EdgeModel bgModel;
    public final int fileType;
    public final boolean isLocal;
    public boolean isSelected;
    public final String localPath;
    public String sortNumOrder;
    public final String url;

    /**
     * Mutates the caller's model: its file path is set to filePath and its MainBackground is reset
     * to 0. A null model throws NullPointerException.
     */
    public WallpaperItem(int fileType, boolean local, String label, String filePath, String fileUrl, EdgeModel model) {

        new EdgeModel();
        this.sortNumOrder = "0";
        this.fileType = fileType;
        this.isLocal = local;
        this.localPath = filePath;
        this.url = fileUrl;
        this.bgModel = model;
        model.setWallpaperFiePath(filePath);
        model.setMainBackground(0);
    }

    public WallpaperItem(String name, int fileType, boolean local, String label, String filePath, String fileUrl, EdgeModel model) {

        new EdgeModel();
        this.sortNumOrder = "0";
        this.fileType = fileType;
        this.isLocal = local;
        this.localPath = filePath;
        this.url = fileUrl;
        this.bgModel = model;
        model.setWallpaperFiePath(filePath);
        model.setMainBackground(0);
    }


    /**
     * isLocal is true here while localPath is empty, so only url carries a location.
     */
    public WallpaperItem(int fileType, String label, String fileUrl) {

        this.bgModel = new EdgeModel();
        this.sortNumOrder = "0";
        this.fileType = fileType;
        this.isLocal = true;
        this.localPath = "";
        this.url = fileUrl;
    }

    /**
     * url is always "" for items built this way.
     */
    public WallpaperItem(int fileType, String filePath, boolean local) {

        this.bgModel = new EdgeModel();
        this.sortNumOrder = "0";
        this.fileType = fileType;
        this.isLocal = local;
        this.localPath = filePath;
        this.url = "";
    }
}
