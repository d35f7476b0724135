// Stand-in for Facebook Audience Network, which no registry here serves: what every ad is.
package com.facebook.ads;

public interface Ad {
}
