package vk.vimal.browser.utils;

/**
 * Style for a TemplateView. The app builds it with no overrides, so the template keeps the look
 * its layout gives it.
 */
public class NativeTemplateStyle {

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
