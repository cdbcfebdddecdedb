/*
 * Declares an empty abstract class with no fields or methods.
 */
package vk.vimal.browser.utils;

public abstract class DateFormatBase {
}
