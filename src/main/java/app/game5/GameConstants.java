/*
 * Holds one shared ServiceFactory constant.
 */
package app.game5;

import app.promo.ServiceFactory;

public abstract class GameConstants {
	/**
	 * Built once at class load, built with argument 9.
	 */
	public static final ServiceFactory BOARD = new ServiceFactory(9);
}
