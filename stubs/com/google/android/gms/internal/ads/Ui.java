// Stand-in for an internal listener interface of the Google Mobile Ads SDK taking a boolean state.
package com.google.android.gms.internal.ads;

public interface Ui {
  void R0(boolean value);

  void s(boolean value);
}
