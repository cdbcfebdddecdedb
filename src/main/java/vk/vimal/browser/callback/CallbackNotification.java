package vk.vimal.browser.callback;

import java.util.List;

import vk.vimal.browser.model.ModelNotification;

/**
 * Reply of getApiNotification: status "0" on success, with the notifications in data.
 */
public class CallbackNotification {

    public String status;
    public List<ModelNotification> data;
}
