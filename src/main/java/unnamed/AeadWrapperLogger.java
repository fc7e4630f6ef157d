/*
 * Holds one shared java.util.logging logger, named after TinkAeadWrapper's class.
 */
package unnamed;

import java.util.logging.Logger;

public final class AeadWrapperLogger {
  public static final Logger logger = Logger.getLogger(TinkAeadWrapper.class.getName());
}
