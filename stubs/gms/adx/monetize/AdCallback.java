// Stand-in for the ad SDK, which can't be had here: it shows no ads.
package gms.adx.monetize;

public interface AdCallback {
    void onAdReady();
}
