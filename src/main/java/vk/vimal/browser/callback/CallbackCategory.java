package vk.vimal.browser.callback;

import java.util.ArrayList;
import java.util.List;

import vk.vimal.browser.model.ModelCategory;

/**
 * Answer of getAllCategories; status "0" is success.
 */
public class CallbackCategory {

    public String status = "";
    public List<ModelCategory> categories = new ArrayList<>();

}
