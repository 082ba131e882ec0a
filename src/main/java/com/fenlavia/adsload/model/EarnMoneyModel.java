package com.fenlavia.adsload.model;

/**
 * One entry of the wallet history, stored as JSON with Gson.
 */
public class EarnMoneyModel {
    /**
     * Gson uses these field names as the JSON keys of the stored history, so renaming one changes
     * the stored format.
     */
    private String date;
    private String title;
    private String description;
    private boolean credit;
    private String amount;

    public EarnMoneyModel(String date, String title, String description, boolean credit, String amount) {
        this.date = date;
        this.title = title;
        this.description = description;
        this.credit = credit;
        this.amount = amount;
    }
}
