package unnamed;

import java.util.logging.Logger;

public final class b2 {
  public static final Logger a = Logger.getLogger(TinkAeadWrapper.class.getName());
}
