// Stand-in for androidx.lifecycle's ViewModel under its own name: J_2 is the same class under
// its obfuscated name, so this one only extends it.
package androidx.lifecycle;

public abstract class ViewModel extends J_2 {
}
