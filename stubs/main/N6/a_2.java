// Stand-in for the Kotlin runtime's Function0 under its shrunk name: a function of no arguments.
package N6;

public interface a_2 {
    Object b();
}
