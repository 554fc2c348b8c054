/*
 * Holds one public, mutable message string set at construction.
 */
package ua.lormelor.common.models;

public class PromoCodeResponse {
    public String message;

    public PromoCodeResponse(String message) {
        this.message = message;
    }
}
