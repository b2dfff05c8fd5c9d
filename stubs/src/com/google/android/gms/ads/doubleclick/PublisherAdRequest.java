/*
 * Stand-in for the ad service's PublisherAdRequest (the ads SDK is not served here and ads are
 * not rebuilt): a request that carries nothing.
 */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

	public static class Builder {

		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
