// Stand-in for the ENOVIA host: messages from resource bundles.
package com.matrixone.apps.domain.util;

import java.util.Locale;
import java.util.ResourceBundle;

import matrix.db.Context;

public class MessageUtil
{
	public static String getMessage(Context vContext, String objectId, String key, Object[] arguments, String language, Locale locale, String bundle)
	{
		return ResourceBundle.getBundle(bundle, locale).getString(key);
	}
}
