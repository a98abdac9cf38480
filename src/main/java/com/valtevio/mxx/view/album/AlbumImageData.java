package com.valtevio.mxx.view.album;

/**
 * One photo of the device album: media id, display name, file path, size and album name.
 */
public class AlbumImageData {

    private int id;
    private String name;
    private String url;
    private String size;
    private String fileName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
