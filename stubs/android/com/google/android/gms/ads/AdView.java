// Stand-in for Google Mobile Ads, which is not served here: a field type only.
package com.google.android.gms.ads;

public class AdView {
}
