/*
 * Contract for showing an Ad, passing along the listener to notify when it is done.
 */
package ua.lormelor.common.ads;

public interface AdsDisplay {
    void displayAd(Ad ad, AdsDisplayListener listener);
}
