/*
 * Plain serializable holder for one tip article, with timestamps kept as strings.
 */
package vk.vimal.browser.model;

import java.io.Serializable;

public class ModelTips implements Serializable {

    public int id;
    public String article_name;
    public String article_sub_title;
    public String article_description;
    public String article_image;
    public String createdAt;
    public String updatedAt;
    public int view_count;
}
