/*
 * Plain serializable holder for one notification, with its timestamps kept as strings.
 */
package vk.vimal.browser.model;

import java.io.Serializable;

public class ModelNotification implements Serializable {

    public int id;
    public String title;
    public String message;
    public String image;
    public String updatedAt;
    public String createdAt;
}
