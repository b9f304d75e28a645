/*
 * Single-value enum naming the region, BURMA, that a board state is built for.
 */
package com.rensalix.sittuyin;

public enum Region
{
    BURMA;
}
