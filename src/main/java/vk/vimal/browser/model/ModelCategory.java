/*
 * Plain serializable holder for one category, whose string fields start empty rather than null.
 */
package vk.vimal.browser.model;

import java.io.Serializable;

public class ModelCategory implements Serializable {

    public int cid;
    public int active;
    public int channel_count;
    public String category_name = "";
    public String category_image = "";
    public String item_count = "";

}
