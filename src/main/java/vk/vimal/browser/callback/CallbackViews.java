package vk.vimal.browser.callback;

/**
 * Reply of updateViewCount: only its status is read.
 */
public class CallbackViews {

    public String status;
}
