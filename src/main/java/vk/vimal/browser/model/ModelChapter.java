/*
 * Plain serializable holder for one channel and its category; no defaults are set, so unset
 * strings stay null.
 */
package vk.vimal.browser.model;

import java.io.Serializable;

public class ModelChapter implements Serializable {

    public int channel_id;
    public int category_id;
    public int category_count;
    public String category_name;
    public String channel_name;
    public String channel_description;
    public String channel_image;
    public int view_count;
}
