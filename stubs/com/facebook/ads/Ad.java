// Stand-in for the ad service's SDK (an ad service is not rebuilt): an ad as its listeners see it.
package com.facebook.ads;

public interface Ad {
}
