package com.renvotix.common.util;

/**
 * Splits a path or URL into its parts: with '/' and '.', "https://h/a/b/123xg.jpg" has the
 * filename "123xg" and the extension "jpg".
 */
public class Filename {
    private final char pathSeparator;
    private final char extensionSeparator;
    private String path = "";

    public Filename(char pathSeparator, char extensionSeparator) {
        this.pathSeparator = pathSeparator;
        this.extensionSeparator = extensionSeparator;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path != null ? path : "";
    }

    /**
     * The last part of the path without its extension; "" when the path ends with the separator.
     */
    public String filename() {
        String name = path.substring(path.lastIndexOf(pathSeparator) + 1);
        int dot = name.lastIndexOf(extensionSeparator);
        return dot >= 0 ? name.substring(0, dot) : name;
    }

    public String extension() {
        String name = path.substring(path.lastIndexOf(pathSeparator) + 1);
        int dot = name.lastIndexOf(extensionSeparator);
        return dot >= 0 ? name.substring(dot + 1) : "";
    }
}
