/*
 * Single-method contract mapping a transformation name to an untyped object that the caller must
 * cast.
 */
package unnamed;

public interface EngineFactory {
  Object getCipherInstance(String transformation);
}
