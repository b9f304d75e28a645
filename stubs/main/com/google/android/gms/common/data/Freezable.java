// Stand-in for Google Play services' Freezable: a data-buffer view that can give a lasting copy.
package com.google.android.gms.common.data;

public interface Freezable {
    Object freeze();
}
