/*
 * Single callback that receives the Ad whose display is done.
 */
package ua.lormelor.common.ads;

public interface AdsDisplayListener {
    void displayDone(Ad ad);
}
