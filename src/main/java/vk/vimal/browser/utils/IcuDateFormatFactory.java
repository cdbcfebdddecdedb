/*
 * Builds an ICU SimpleDateFormat from a pattern and locale; Utils.dateToString uses it on API 24
 * and above.
 */
package vk.vimal.browser.utils;

import android.icu.text.SimpleDateFormat;

import java.util.Locale;

public abstract class IcuDateFormatFactory {

	public static SimpleDateFormat createFormat(String pattern, Locale locale)
	{
		return new SimpleDateFormat(pattern, locale);
	}
}
