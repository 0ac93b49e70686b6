// Stand-in for the ads SDK's service registry: a process-wide instance holding its utilities.
package adsinternal;

import adsutil.AdsUtil;

public final class AdsServices {
  public static final AdsServices instance = new AdsServices();
  public final AdsUtil util = new AdsUtil();
}
