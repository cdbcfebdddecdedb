/*
 * Serializable holder of an id and a view count, which start at -1 and 0.
 */
package vk.vimal.browser.model;

import java.io.Serializable;

public class ModelWebView implements Serializable {

    public int id = -1;
    public int view_count = 0;

}
