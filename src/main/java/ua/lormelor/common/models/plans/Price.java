/*
 * Holds one purchasable price of a plan, keeping amounts as strings and parsing them on demand
 * into floats and rounded ints for discount and period maths. Store prices arrive later through
 * the setPriceGoogle overloads and setBasePlanPrice, which turn a comma decimal separator into a
 * dot before storing. The parse helpers return 0 on null, empty or unparseable text instead of
 * throwing, so a missing special price makes the discount equal the whole rounded value.
 * getProductId falls back to pgPriceId until setProductId supplies a separate id.
 */
package ua.lormelor.common.models.plans;

import unnamed.Logger3;

public class Price {

    public final int id;
    public String value;
    public String specialValue;
    public String currencyCode;
    public String currencyDisplay;
    public final String periodDisplay;
    public final String periodDisplayShort;
    public final String description;
    private final String pgPriceId;
    private final int periodInDays;
    private final boolean isTopSales;
    private String productId;
    // Цена в формате float, 19.99
    private String priceGoogle;
    private String basePlanPrice;

    private boolean canBuy;

    private String offerToken;

    public Price(int id, String value, String specialValue, String currencyCode, String currencyDisplay, String periodDisplay,
                 String periodDisplayShort, String description, String pgPriceId, int periodInDays, boolean isTopSales,
                 boolean canBuy) {
        this.id = id;
        this.value = value;
        this.specialValue = specialValue;
        this.currencyCode = currencyCode;
        this.currencyDisplay = currencyDisplay;
        this.periodDisplay = periodDisplay;
        this.periodDisplayShort = periodDisplayShort;
        this.description = description;
        this.pgPriceId = pgPriceId;
        this.periodInDays = periodInDays;
        this.isTopSales = isTopSales;
        this.canBuy = canBuy;
    }

    public String getBasePlanPrice() {
        return basePlanPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyDisplay() {
        return currencyDisplay;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Works on rounded whole amounts, not exact decimals: value "19.99" and specialValue "14.99"
     * round to 20 and 15, giving 5. A missing or unparseable specialValue counts as 0, so the
     * result is then the whole rounded value.
     */
    public int getDiscount() {
        int special = getSpecialInt();
        int normal = getValueInt();
        int discount = normal - special;
        Logger3.d(new Object[]{id, discount});
        return discount;
    }

    /**
     * Returns 0 unless both strings are non-empty; the int discount is divided by a float
     * hundredth of the unrounded value, e.g. 5 / 0.1999 ≈ 25.01, rounded to 25. Unlike
     * getValueFloat this parse is not wrapped in a try, so non-numeric value text throws
     * NumberFormatException here.
     */
    public int getDiscountPercent() {
        int discount = 0;
        if (specialValue != null && value != null) {
            if (specialValue.length() > 0 && value.length() > 0) {
                float value_f = Float.parseFloat(value);
                discount = Math.round(getDiscount() / (value_f / 100));
                Logger3.d(new Object[]{id, discount});
            }
        }
        return discount;
    }

    public int getId() {
        return id;
    }

    public boolean getIsTop() {
        return false;
    }

    public boolean getIsTopSales() {
        return isTopSales;
    }

    public String getOfferToken() {
        return offerToken;
    }

    public String getPeriodDisplay() {
        return periodDisplay;
    }

    public String getPeriodDisplayShort() {
        return periodDisplayShort;
    }

    public int getPeriodInDays() {
        return periodInDays;
    }

    /**
     * Maps days to months by 31-day steps up to a year (28 to 31 gives 1, 90 gives 3, 365 gives
     * 12), then by whole years of up to 366 days each (400 gives 24), and beyond 2196 days divides
     * by 30 (3000 gives 100); under 28 days yields 0.
     */
    public int getPeriodInMonth() {
        if (periodInDays < 28) return 0;
        else if (periodInDays <= 31) return 1;
        else if (periodInDays <= 61) return 2;
        else if (periodInDays <= 93) return 3;
        else if (periodInDays <= 124) return 4;
        else if (periodInDays <= 155) return 5;
        else if (periodInDays <= 186) return 6;
        else if (periodInDays <= 217) return 7;
        else if (periodInDays <= 248) return 8;
        else if (periodInDays <= 279) return 9;
        else if (periodInDays <= 310) return 10;
        else if (periodInDays <= 341) return 11;
        else if (periodInDays <= 366) return 12;
        else if (periodInDays <= 732) return 24;
        else if (periodInDays <= 1098) return 36;
        else if (periodInDays <= 1464) return 48;
        else if (periodInDays <= 1830) return 60;
        else if (periodInDays <= 2196) return 72;
        else return periodInDays / 30;
    }

    public String getPgPriceId() {
        return pgPriceId;
    }

    public String getPriceGoogle() {
        return priceGoogle;
    }

    /**
     * Null or unparseable text yields 0, so only hasGooglePrice tells a missing store price apart
     * from a zero one.
     */
    public float getPriceGoogleFloat() {
        if (priceGoogle == null) {
            return 0;
        } else {
            try {
                return Float.parseFloat(priceGoogle);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    public String getProductId() {
        if (productId == null) return pgPriceId;
        else return productId;
    }

    /**
     * Leaves f at 0 when the text is null, empty or fails to parse; the exception is printed, not
     * rethrown.
     */
    public float getSpecialFloat() {
        float f = 0;
        if (specialValue != null) {
            if (specialValue.length() > 0) {
                try {
                    f = Float.parseFloat(specialValue);
                    Logger3.d(new Object[]{id, f});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return f;
    }

    /**
     * Math.round on a float rounds halves up, so "14.5" gives 15.
     */
    public int getSpecialInt() {
        return Math.round(getSpecialFloat());
    }

    public String getSpecialValue() {
        return specialValue;
    }

    public String getValue() {
        return value;
    }

    public float getValueFloat() {
        float f = 0;
        if (value != null) {
            if (value.length() > 0) {
                try {
                    f = Float.parseFloat(value);
                    Logger3.d(new Object[]{id, f});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return f;
    }

    public int getValueInt() {
        return Math.round(getValueFloat());
    }

    public boolean hasGooglePrice() {
        return priceGoogle != null;
    }

    /**
     * A null argument throws NullPointerException from replace; "19,99" is stored as "19.99".
     */
    public void setBasePlanPrice(String basePlanPrice) {
        this.basePlanPrice = basePlanPrice.replace(",", ".");
    }

    public void setOfferToken(String offerToken) {
        this.offerToken = offerToken;
    }

    public void setPriceGoogle(Long priceGoogle) {
        // Divides by one million in total, dropping anything below two decimals
        int value = (int) (priceGoogle / 10000);
        // For 19990000 the integer step gives 1999, which formats as "19.99"; the replace is
        // needed because String.format uses the default locale, which may print "19,99". A null
        // argument throws NullPointerException when unboxed.
        this.priceGoogle = String.format("%.02f", (float) value / 100).replace(",", ".");
        Logger3.d(new Object[]{id, priceGoogle, this.priceGoogle});
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Same comma-to-dot normalisation as setBasePlanPrice; a null argument throws
     * NullPointerException.
     */
    public void setPriceGoogle(String priceGoogle) {
        this.priceGoogle = priceGoogle.replace(",", ".");
    }

}
