package com.renvotix.riachat.util;

/**
 * Builds photo addresses from the paths the chat service sends.
 */
public class ChatPhotoOutputFormatter {

    private static final String PHOTO_HOST = "https://cdn.static-host.example/photos/";

    /**
     * A relative path gets the photo host, and ".jpg" becomes size + ".jpg": "a/1.jpg" with "b"
     * gives ".../photos/a/1b.jpg". Null or empty gives "".
     */
    public static String changePhotoQuality(String photoLink, String size) {
        if (photoLink == null || photoLink.isEmpty()) {
            return "";
        }
        boolean relative = !photoLink.startsWith("http://") && !photoLink.startsWith("https://");
        return (relative ? PHOTO_HOST : "") + photoLink.replace(".jpg", size + ".jpg");
    }

    /**
     * A user's avatar in the "b" size, or the empty-avatar picture when there is none.
     */
    public static String photoAutoUserOutput(String photoLink) {
        if (photoLink == null || photoLink.isEmpty() || photoLink.equals("null") || photoLink.contains("user-photo")) {
            return "http://realty-portal.example/img/no_photo/user-photo.png";
        }
        return changePhotoQuality(photoLink, "b");
    }
}
