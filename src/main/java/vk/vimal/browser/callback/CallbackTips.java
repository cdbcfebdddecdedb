package vk.vimal.browser.callback;

import java.util.List;

import vk.vimal.browser.model.ModelTips;

/**
 * Reply of getTips: status "0" on success, with the tips in data.
 */
public class CallbackTips {

    public String status;
    public List<ModelTips> data;
}
