// Stand-in for an obfuscated value class of Play services measurement's script interpreter (R8
// name i_2): a value that ends the evaluation of a list of statements.
package com.google.android.gms.internal.measurement;

public class i_2 extends o_2 {
}
