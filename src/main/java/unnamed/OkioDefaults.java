/*
 * Zero constant whose class initializer also fetches the okio.Okio logger.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class OkioDefaults {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
    Logger.getLogger("okio.Okio");
  }
}
