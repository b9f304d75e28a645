package app.rpc;

/**
 * An object that provides a descriptor of itself.
 */
public interface DescriptorProvider {

  /**
   * Implementations return their ObjectDescriptor. Its toString gives the type name, id and
   * optional description.
   */
  ObjectDescriptor getDescriptor();
}
