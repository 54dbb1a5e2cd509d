// Stand-in for RichLinkPreview's io.github.ponnamkarthik.richlinkpreview.MetaData: what a page says of itself.
package io.github.ponnamkarthik.richlinkpreview;

/**
 * Only code in this package fills these fields; the library's class also has public setters.
 */
public class MetaData {
    String url;
    String imageurl;
    String title;
    String description;
    String sitename;
    String favicon;

    public String getUrl() {
        return url;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSitename() {
        return sitename;
    }

    public String getFavicon() {
        return favicon;
    }
}
