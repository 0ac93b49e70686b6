// Stand-in for an internal listener-dispatch interface of the Google Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public interface Xi {
  void k(Object listener);
}
