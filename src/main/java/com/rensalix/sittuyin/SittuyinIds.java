/*
 * Shared static executor factories, each made from one of four consecutive numbers, 23 to 26; the
 * class is abstract and holds no instance state.
 */
package com.rensalix.sittuyin;

import app.factory.ExecutorFactory;

public abstract class SittuyinIds {

    public static final ExecutorFactory ID_ONE = new ExecutorFactory(23);
    public static final ExecutorFactory ID_TWO = new ExecutorFactory(24);
    public static final ExecutorFactory ID_THREE = new ExecutorFactory(25);
    public static final ExecutorFactory ID_FOUR = new ExecutorFactory(26);

}
