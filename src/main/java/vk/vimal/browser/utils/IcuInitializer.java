/*
 * Provides a preparation hook with an empty body, which Utils.dateToString calls before building
 * an ICU formatter.
 */
package vk.vimal.browser.utils;

public abstract class IcuInitializer {

	public static void prepare()
	{

	}
}
