/*
 * Creates two shared helper objects once, when the class is loaded, for static use.
 */
package app.util;

import base.SharedHelper;

import shared.PairHolder;

public abstract class Constants {

	public static final SharedHelper sharedHelper = new SharedHelper();
	public static final PairHolder pairHolder = new PairHolder(2);
}
