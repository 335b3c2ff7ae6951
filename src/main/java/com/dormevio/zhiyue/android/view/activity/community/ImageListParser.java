/*
 * Splits a comma-separated image list into trimmed entries and skips the blank ones. The input
 * must not be null, because split is called on it directly.
 */
package com.dormevio.zhiyue.android.view.activity.community;

import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageListParser {

    /** "a, b,,c" gives [a, b, c]. */
    public static List<String> parseImages(String images) {
        List<String> list = new ArrayList<>();
        for (String image : images.split(",")) {
            if (StringUtils.isNotBlank(image)) {
                list.add(image.trim());
            }
        }
        return list;
    }
}
