package collections;

/**
 * A PackedMap that other maps extend.
 */
public class PackedHashMap extends PackedMap {
}
