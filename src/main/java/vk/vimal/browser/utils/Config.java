package vk.vimal.browser.utils;

import vk.vimal.browser.BuildConfig;

public class Config {

    /**
     * Base URL of the admin panel API and of its images. The system property "admin.panel.url"
     * points the app at another server, such as the local replacement in stubs/.
     */
    public static final String ADMIN_PANEL_URL = System.getProperty("admin.panel.url", BuildConfig.API_URL);
}
