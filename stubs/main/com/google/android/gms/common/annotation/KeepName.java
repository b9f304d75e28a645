// Stand-in for Google Play services' KeepName: marks a member whose name must be kept.
package com.google.android.gms.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepName {
}
