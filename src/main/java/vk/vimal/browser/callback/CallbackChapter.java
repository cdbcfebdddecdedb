package vk.vimal.browser.callback;

import java.util.ArrayList;

import vk.vimal.browser.model.ModelChapter;

/**
 * Answer of getCategoryDetailsByPage and getSearchByChannel; status "0" is success.
 */
public class CallbackChapter {

    public String status = "";
    public ArrayList<ModelChapter> posts = new ArrayList<>();

}
